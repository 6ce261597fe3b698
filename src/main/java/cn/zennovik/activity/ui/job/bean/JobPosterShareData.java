/*
 * Holds the data for sharing a job poster: enterprise and contact details, job names and count,
 * pay, place, experience, education, URLs, poster text and background, and a QR code bitmap. copy
 * builds a new instance that carries most of these values.
 */
package cn.zennovik.activity.ui.job.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class JobPosterShareData implements Serializable {
	public String mJobSns;
	public String mEntName;
	public String mEntSn;
	public String mContactUrl;
	public String mContactName;
	public String mJobNames;
	public String mEntWebUrl;
	public String mContactPosition;
	public String mSalary;
	public int mJobCount;
	public String mWorkPlace;
	public String mExpr;
	public String mLearn;
	public String mShareUrl;
	public String mPosterText;

	public String mPosterBg;

	public Bitmap mQRCode;

	/**
	 * Copies mJobCount and the enterprise, contact, job and URL strings one by one. mPosterText,
	 * mPosterBg and mQRCode are not copied and stay null in the result, so a caller must set them
	 * again if it needs them.
	 */
	public JobPosterShareData copy() {
		JobPosterShareData data = new JobPosterShareData();
		data.mJobCount = mJobCount;
		data.mEntSn = mEntSn;
		data.mEntName = mEntName;
		data.mContactUrl = mContactUrl;
		data.mContactName = mContactName;
		data.mJobNames = mJobNames;
		data.mEntWebUrl = mEntWebUrl;
		data.mContactPosition = mContactPosition;
		data.mSalary = mSalary;
		data.mJobSns = mJobSns;
		data.mWorkPlace = mWorkPlace;
		data.mExpr = mExpr;
		data.mLearn = mLearn;
		data.mShareUrl = mShareUrl;
		return data;
	}
}
