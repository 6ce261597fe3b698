/*
 * Holds one auto-refresh plan as Gson maps it from JSON: each field is filled from the key in its
 * SerializedName annotation. The getters and setters only read and write those fields.
 * getTypeTipStr is the one derived value: it builds a tip line from mType.
 * AutoRefreshParamBean.setData copies most of these values into its own editable fields.
 */
package cn.zennovik.activity.ui.refresh.bean;

import com.google.gson.annotations.SerializedName;

public class AutoRefreshDetailBean {
    /**
     * Date text as the server sends it. AutoRefreshParamBean.setDate parses it together with
     * StartDate to count the days.
     */
    @SerializedName("EndDate")
    private String     mEndDate;
    @SerializedName("IsDailyRefresh")
    private boolean    mIsDailyRefresh;
    @SerializedName("IsFirstBuy")
    private boolean    mIsFirstBuy;
    @SerializedName("IsRefreshAllJob")
    private boolean    mIsRefreshAllJob;
    @SerializedName("IsStartReset")
    private boolean    mIsStartReset;
    @SerializedName("JobCount")
    private int        mJobCount;
    /**
     * Kept as one string rather than a list. The job picker writes job names joined with commas.
     */
    @SerializedName("JobNameList")
    private String     mJobNameList;
    /**
     * One comma-joined string of job serial numbers. AutoRefreshParamBean copies it as is.
     */
    @SerializedName("JobSnList")
    private String     mJobSnList;
    /**
     * Copied into AutoRefreshParamBean.mResetNum. That value is later clamped to the daily
     * maximum.
     */
    @SerializedName("RefCount")
    private int        mRefCount;
    @SerializedName("RemainCount")
    private int        mRemainCount;
    @SerializedName("StartDate")
    private String     mStartDate;
    /**
     * AutoRefreshParamBean expects "HH:mm" and splits it on ':'.
     */
    @SerializedName("StartTime")
    private String     mStartTime;
    /**
     * Minutes between refreshes. AutoRefreshParamBean multiplies it by 60 and only computes a
     * maximum when it is at least 30.
     */
    @SerializedName("TimeInterval")
    private int        mTimeInterval;
    @SerializedName("Type")
    private int        mType;

    public int getRemainCount() {
        return mRemainCount;
    }

    /**
     * The parameter is named RefCount, but it is stored in mRemainCount.
     */
    public void setRemainCount(int RefCount) {
        this.mRemainCount = RefCount;
    }

    public int getRefCount() {
        return mRefCount;
    }

    public void setRefCount(int RefCount) {
        this.mRefCount = RefCount;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String StartTime) {
        this.mStartTime = StartTime;
    }

    public int getTimeInterval() {
        return mTimeInterval;
    }

    public void setTimeInterval(int TimeInterval) {
        this.mTimeInterval = TimeInterval;
    }

    public boolean isIsDailyRefresh() {
        return mIsDailyRefresh;
    }

    public void setIsDailyRefresh(boolean IsDailyRefresh) {
        this.mIsDailyRefresh = IsDailyRefresh;
    }

    public boolean isIsStartReset() {
        return mIsStartReset;
    }

    public void setIsStartReset(boolean IsStartReset) {
        this.mIsStartReset = IsStartReset;
    }

    public boolean isIsFirstBuy() {
        return mIsFirstBuy;
    }

    public void setIsFirstBuy(boolean IsFirstBuy) {
        this.mIsFirstBuy = IsFirstBuy;
    }

    /**
     * Unlike the other boolean getters, this one drops the doubled "Is"; Gson reads the field, not
     * the accessor.
     */
    public boolean isRefreshAllJob() {
        return mIsRefreshAllJob;
    }

    public void setRefreshAllJob(boolean RefreshAllJob) {
        this.mIsRefreshAllJob = RefreshAllJob;
    }

    public String getJobSnList() {
        return mJobSnList;
    }

    public void setJobSnList(String JobSnList) {
        this.mJobSnList = JobSnList;
    }

    public String getJobNameList() {
        return mJobNameList;
    }

    public void setJobNameList(String JobNameList) {
        this.mJobNameList = JobNameList;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String StartDate) {
        this.mStartDate = StartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String EndDate) {
        this.mEndDate = EndDate;
    }

    public int getJobCount() {
        return mJobCount;
    }

    public void setJobCount(int Jobcount) {
        this.mJobCount = Jobcount;
    }

    public int getType() {
        return mType;
    }

    /**
     * A positive mType is inserted as the points charged per valid job refreshed. For example,
     * mType = 2 yields a tip saying 2 refresh points are deducted per job. Zero or a negative
     * value returns the fixed text: one point per refresh of all valid jobs.
     */
    public String getTypeTipStr() {
        if (mType > 0) {
            return String.format("3、每刷新一个有效职位扣除%s个刷新点", mType);
        } else {
            return "3、每次刷新全部有效职位扣除一个刷新点";
        }
    }

    public void setType(int Type) {
        this.mType = Type;
    }
}
