/*
 * Gson-mapped counters of a total and a free amount, plus an info string. Both counts default to 0
 * when the keys are absent.
 */
package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

public class IMCountInfo {
	@SerializedName("Total")
	private int mTotal;
	@SerializedName("Free")
	private int mFree;
	@SerializedName("Info")
	private String mInfo;

	public int getTotal() {
		return mTotal;
	}

	public void setTotal(int mTotal) {
		this.mTotal = mTotal;
	}

	public int getFree() {
		return mFree;
	}

	public void setFree(int mFree) {
		this.mFree = mFree;
	}

	public String getInfo() {
		return mInfo;
	}

	public void setInfo(String mInfo) {
		this.mInfo = mInfo;
	}
}
