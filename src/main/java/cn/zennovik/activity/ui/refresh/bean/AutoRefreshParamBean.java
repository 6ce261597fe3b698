/*
 * Keeps the editable settings of an auto-refresh plan as public fields. setData seeds them from an
 * AutoRefreshDetailBean. It then derives mDiffDay from the date range and mMaxCount from the start
 * time and interval. updateRefreshTime recomputes the maximum and pulls mResetNum down to it.
 */
package cn.zennovik.activity.ui.refresh.bean;

import android.text.TextUtils;

import cn.stzp.framework.utils.AppTimeHelper;

import java.text.ParsePosition;
import java.util.Date;

public class AutoRefreshParamBean {
    public int     mIntervalTime;
    public int     mResetNum;
    public int     mRemainTime;
    public String  mStartTime;
    public int     mMaxCount;
    public int     mType;
    public String  mStartDate;
    public String  mEndDate;
    public int     mDiffDay;
    public String  mJobSnList;
    public int     mJobCount;
    public boolean mIsStartReset;
    public boolean mIsDailyRefresh;
    public boolean mIsRefreshAllJob;

    /**
     * Both strings are stored even when empty. mDiffDay changes only when both parse to non-null
     * dates. It is set to getDiffDay2's result plus one; otherwise it keeps its earlier value.
     */
    public void setDate(String startDate, String endDate) {
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            Date date1 = AppTimeHelper.SIMPLE_FORMAT2.parse(startDate, new ParsePosition(0));
            Date date2 = AppTimeHelper.SIMPLE_FORMAT2.parse(endDate, new ParsePosition(0));
            if (date1 != null && date2 != null) {
                mDiffDay = AppTimeHelper.getDiffDay2(date1, date2) + 1;
            }
        }
    }

    /**
     * Returns true only when mResetNum had to be lowered to the new mMaxCount. The caller can use
     * this to tell the user the count was capped.
     */
    public boolean updateRefreshTime() {
        updateMaxCount();
        if (mResetNum > mMaxCount) {
            mResetNum = mMaxCount;
            return true;
        }
        return false;
    }

    /**
     * Counts the refreshes that fit between the start time and midnight. For example, "08:30" with
     * a 60-minute interval gives 86400 - 30600 = 55800 seconds, and 55800 / 3600 = 15 (truncated).
     * An empty start, an interval under 30, or text without exactly one ':' leaves mMaxCount
     * unchanged. Non-numeric parts throw NumberFormatException.
     */
    public void updateMaxCount() {
        if (!TextUtils.isEmpty(mStartTime) && mIntervalTime>=30) {
            String[] times = mStartTime.split(":");
            if (times.length == 2) {
                int maxSize = 24 * 3600;
                int startTime =
                    Integer.parseInt(times[0]) * 60 * 60 + Integer.parseInt(times[1]) * 60;
                mMaxCount = (int)((maxSize - startTime) / (long)(mIntervalTime * 60));
            }
        }
    }

    /**
     * Copies the plan, then derives the dates and mMaxCount last, because both need the copied
     * fields. mResetNum is not clamped here; that only happens in updateRefreshTime.
     */
    public void setData(AutoRefreshDetailBean bean) {
        this.mResetNum = bean.getRefCount();
        this.mIntervalTime = bean.getTimeInterval();
        this.mStartTime = bean.getStartTime();
        this.mIsStartReset = bean.isIsStartReset();
        this.mIsDailyRefresh = bean.isIsDailyRefresh();
        this.mIsRefreshAllJob = bean.isRefreshAllJob();
        mJobSnList = bean.getJobSnList();
        mRemainTime = bean.getRemainCount();
        mJobCount = bean.getJobCount();
        mType = bean.getType();
        setDate(bean.getStartDate(), bean.getEndDate());
        updateMaxCount();
    }
}
