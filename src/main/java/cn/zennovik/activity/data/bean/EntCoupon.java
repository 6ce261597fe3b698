/*
 * Holds one coupon record that Gson maps from JSON keys such as "Id", "Title" and "Expire" onto
 * the prefixed fields. The expiry date stays a raw string. Used and expired status arrive as two
 * separate booleans that the accessors pass straight through.
 */
package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

public class EntCoupon {
	@SerializedName("Id")
	private int mId;
	@SerializedName("Title")
	private String mTitle;
	@SerializedName("Desc")
	private String mDesc;
	@SerializedName("Expire")
	private String mExpire;
	@SerializedName("Remark")
	private String mRemark;
	@SerializedName("ScopeOfApplication")
	private String mScopeOfApplication;
	@SerializedName("IsUsed")
	private boolean mIsUsed;
	@SerializedName("IsExpired")
	private boolean mIsExpired;

	public int getId() {
		return mId;
	}

	public void setId(int mId) {
		this.mId = mId;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public String getDesc() {
		return mDesc;
	}

	public void setDesc(String mDesc) {
		this.mDesc = mDesc;
	}

	public String getExpire() {
		return mExpire;
	}

	public void setExpire(String mExpire) {
		this.mExpire = mExpire;
	}

	public String getRemark() {
		return mRemark;
	}

	public void setRemark(String mRemark) {
		this.mRemark = mRemark;
	}

	public String getScopeOfApplication() {
		return mScopeOfApplication;
	}

	public void setScopeOfApplication(String mScopeOfApplication) {
		this.mScopeOfApplication = mScopeOfApplication;
	}

	/**
	 * The getter is named isIsUsed, not isUsed, so callers must use that exact name.
	 */
	public boolean isIsUsed() {
		return mIsUsed;
	}

	public void setIsUsed(boolean mIsUsed) {
		this.mIsUsed = mIsUsed;
	}

	public boolean isExpired() {
		return mIsExpired;
	}

	public void setExpired(boolean mIsExpired) {
		this.mIsExpired = mIsExpired;
	}
}
