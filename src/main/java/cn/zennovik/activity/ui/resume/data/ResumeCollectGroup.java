/*
 * Holds one favourites group read from JSON by Gson, with its id, group name and item count.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * @see #mFAVName 收藏项名称
 * @see #mCount 收藏项条数
 */
public class ResumeCollectGroup extends BaseBean {
	@SerializedName("id")
	private String mId;
	@SerializedName("FAV_Name")
	private String mFAVName;
	/**
	 * If the Count key is absent, the int keeps its default of 0.
	 */
	@SerializedName("Count")
	private int mCount;
	
	public String getId() {
		return mId;
	}
	public void setId(String mId) {
		this.mId = mId;
	}
	public String getFAVName() {
		return mFAVName;
	}
	public void setFAVName(String mFAVName) {
		this.mFAVName = mFAVName;
	}
	public int getCount() {
		return mCount;
	}
	public void setCount(int mCount) {
		this.mCount = mCount;
	}
}
