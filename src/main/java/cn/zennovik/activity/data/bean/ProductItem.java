/*
 * Gson-mapped product entry: quota counts, a sign string, old and new prices as doubles, a unit,
 * title, description, intro and a count. The two price string methods give a display form that
 * drops a zero fraction.
 */
package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

public class ProductItem {
	@SerializedName("IMCount")
	private int mIMCount;
	@SerializedName("SendInviteCount")
	private int mSendInviteCount;
	@SerializedName("JobCount")
	private int mJobCount;
	@SerializedName("ViewContactCount")
	private int mViewContactCount;
	@SerializedName("Sign")
	private String mSign;
	@SerializedName("OldPrice")
	private double mOldPrice;
	@SerializedName("NewPrice")
	private double mNewPrice;
	@SerializedName("Unit")
	private String mUnit;
	@SerializedName("Title")
	private String mTitle;
	@SerializedName("Desc")
	private String mDesc;
	@SerializedName("Intro")
	private String mIntro;
	@SerializedName("Count")
	private int mCount;

	public int getIMCount() {
		return mIMCount;
	}

	public void setIMCount(int mIMCount) {
		this.mIMCount = mIMCount;
	}

	public int getSendInviteCount() {
		return mSendInviteCount;
	}

	public void setSendInviteCount(int mSendInviteCount) {
		this.mSendInviteCount = mSendInviteCount;
	}

	public int getJobCount() {
		return mJobCount;
	}

	public void setJobCount(int mJobCount) {
		this.mJobCount = mJobCount;
	}

	public int getViewContactCount() {
		return mViewContactCount;
	}

	public void setViewContactCount(int mViewContactCount) {
		this.mViewContactCount = mViewContactCount;
	}

	public String getSign() {
		return mSign;
	}

	public void setSign(String mSign) {
		this.mSign = mSign;
	}

	public double getOldPrice() {
		return mOldPrice;
	}

	/**
	 * Truncates with (int) and compares the remainder to 0. 30.0 gives "30", and 29.9 leaves 0.9
	 * and gives "29.9". -5.0 gives "-5". A value beyond int range, such as 3.0E9, saturates the
	 * cast, leaves a nonzero difference, and prints as "3.0E9". NaN also takes the else branch and
	 * gives "NaN".
	 */
	public String getOldPriceStr() {
		if (mOldPrice - (int) mOldPrice == 0) {
			return String.valueOf((int) mOldPrice);
		} else {
			return String.valueOf(mOldPrice);
		}
	}

	public void setOldPrice(double mOldPrice) {
		this.mOldPrice = mOldPrice;
	}

	public double getNewPrice() {
		return mNewPrice;
	}

	/**
	 * Same rule as getOldPriceStr applied to mNewPrice: 99.0 gives "99", and 99.5 gives "99.5".
	 */
	public String getNewPriceStr() {
		if (mNewPrice - (int) mNewPrice == 0) {
			return String.valueOf((int) mNewPrice);
		} else {
			return String.valueOf(mNewPrice);
		}
	}

	public void setNewPrice(double mNewPrice) {
		this.mNewPrice = mNewPrice;
	}

	public String getUnit() {
		return mUnit;
	}

	public void setUnit(String mUnit) {
		this.mUnit = mUnit;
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

	public String getIntro() {
		return mIntro;
	}

	public void setIntro(String mIntro) {
		this.mIntro = mIntro;
	}

	public int getCount() {
		return mCount;
	}

	public void setCount(int mCount) {
		this.mCount = mCount;
	}
}
