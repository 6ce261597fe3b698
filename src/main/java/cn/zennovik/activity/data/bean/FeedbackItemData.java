/*
 * Carries one feedback entry mapped by Gson: an id, a category as both code and display text, the
 * content, and the creation time in raw and formatted string forms.
 */
package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

public class FeedbackItemData {
	/**
	 * This key is lowercase "id", while every other key in this class starts with a capital. It
	 * must match the payload's spelling exactly or mId stays 0.
	 */
	@SerializedName("id")
	private int mId;
	@SerializedName("CategoryCode")
	private String mCategoryCode;
	@SerializedName("CategoryStr")
	private String mCategoryStr;
	@SerializedName("Content")
	private String mContent;
	/**
	 * CreateTime and CreateTimeStr are separate fields, and nothing here derives one from the
	 * other.
	 */
	@SerializedName("CreateTime")
	private String mCreateTime;
	@SerializedName("CreateTimeStr")
	private String mCreateTimeStr;

	public int getId() {
		return mId;
	}

	public void setId(int mId) {
		this.mId = mId;
	}

	public String getCategoryCode() {
		return mCategoryCode;
	}

	public void setCategoryCode(String mCategoryCode) {
		this.mCategoryCode = mCategoryCode;
	}

	public String getCategoryStr() {
		return mCategoryStr;
	}

	public void setCategoryStr(String mCategoryStr) {
		this.mCategoryStr = mCategoryStr;
	}

	public String getContent() {
		return mContent;
	}

	public void setContent(String mContent) {
		this.mContent = mContent;
	}

	public String getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(String mCreateTime) {
		this.mCreateTime = mCreateTime;
	}

	public String getCreateTimeStr() {
		return mCreateTimeStr;
	}

	public void setCreateTimeStr(String mCreateTimeStr) {
		this.mCreateTimeStr = mCreateTimeStr;
	}
}
