/*
 * Bundles the arguments for opening a job detail. The job serial is passed to the constructor, and
 * the invite, compete, keyword and resume values and the display flags are set on public fields.
 * getKeywords splits the stored keyword into words.
 */
package cn.zennovik.activity.ui.job.bean;

import cn.stzp.framework.utils.AppTextHelper;

import java.io.Serializable;

public class JobDetailRequestParams implements Serializable {

	public String mJobSn;
	public String mInviteId;
	public String mCompeteId;
	public String mKeyWord;
	public String mResumeId;
	public boolean mIsUpdateInvitationMsgCount;
	public boolean mIsCompete;
	/**
	 * mShowBack defaults to true and isViewpagerMode to false. The other two booleans start false
	 * because Java zero-initialises fields.
	 */
	public boolean mShowBack = true;
	public boolean isViewpagerMode = false;

	public JobDetailRequestParams(String jobSn) {
		mJobSn = jobSn;
	}

	public void setKeyWord(String keyWord) {
		this.mKeyWord = keyWord;
	}

	public String getJobSn() {
		return mJobSn;
	}

	public String getInviteId() {
		return mInviteId;
	}

	public String getCompeteId() {
		return mCompeteId;
	}

	public String getKeyWord() {
		return mKeyWord;
	}

	/**
	 * Splits on single spaces only, so "java  dev" gives ["java", "", "dev"]. When AppTextHelper
	 * reports the keyword empty, a zero-length array is returned instead of null.
	 */
	public String[] getKeywords() {
		if (!AppTextHelper.isEmpty(mKeyWord)) {
			return mKeyWord.split(" ");
		} else {
			return new String[]{};
		}
	}

	public void setViewpagerMode(boolean viewpagerMode) {
		isViewpagerMode = viewpagerMode;
	}

	public boolean isViewpagerMode() {
		return isViewpagerMode;
	}
}
