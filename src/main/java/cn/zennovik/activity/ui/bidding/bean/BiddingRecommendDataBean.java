/*
 * Holds one job's recommend entry as parsed by Gson, with each @SerializedName mapping a server
 * key such as JobSn or CompeteId to a private field. Status holds a numeric code matched against
 * the ten STATUS_ constants, and isEditable sorts those codes into ones that still allow editing
 * and ones that do not. equals identifies entries by CompeteId alone, and copy overwrites this
 * bean's fields from another bean.
 */
package cn.zennovik.activity.ui.bidding.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class BiddingRecommendDataBean extends BaseBean {

    /**
     * 暂停推广
     */
    public static final int STATUS_PAUSE = 0;
    /**
     * 投放中
     */
    public static final int STATUS_OPEN = 1;
    /**
     * 删除推广
     */
    public static final int STATUS_DELETE = 2;
    /**
     * 岗位无效
     */
    public static final int STATUS_JOB_INVALID = 3;
    /**
     * 企业未认证
     */
    public static final int STATUS_JOB_UNAUTH = 4;
    /**
     * 岗位到期
     */
    public static final int STATUS_JOB_EXPIRE = 5;
    /**
     * 岗位审核失败
     */
    public static final int STATUS_JOB_FORBIDDEN = 6;
    /**
     * 超出预算
     */
    public static final int STATUS_OVER_BUDGET = 7;
    /**
     * 余额不足
     */
    public static final int STATUS_RUN_OUT = 8;
    /**
     * 时间到期
     */
    public static final int STATUS_EXPIRE = 9;


    /**
     * Gson fills each field from the key named in its annotation, so renaming a field is harmless,
     * but changing a key string stops that value from being parsed.
     */
    @SerializedName("JobSn")
    private int mJobSN;
    @SerializedName("JobCategory")
    private int mJobCategory;
    @SerializedName("CompeteId")
    private int mCompeteId;
    @SerializedName("JobName")
    private String mJobName;
    /**
     * ShowStatus is a string kept apart from the numeric Status below, and isEditable reads only
     * Status.
     */
    @SerializedName("ShowStatus")
    private String mShowStatus;
    @SerializedName("Pay")
    private float mPay;
    @SerializedName("Budget")
    private float mBudget;  //预算
    @SerializedName("ShowCount")
    private int mShowCount;  //曝光量
    @SerializedName("HitCount")
    private int mHitCount;  //点击数
    /**
     * The rate is kept as the server's string, so no percentage arithmetic happens on it here.
     */
    @SerializedName("ShowRate")
    private String mShowRate;  //点击率
    @SerializedName("DaysRemaining")
    private int mDaysRemaining;  //剩余天数
    /**
     * Status is compared against the STATUS_ constants, and any value outside 0 to 9 makes
     * isEditable return false.
     */
    @SerializedName("Status")
    private int mStatus;


    public int getJobSN() {
        return mJobSN;
    }

    public void setJobSN(int jobSN) {
        mJobSN = jobSN;
    }

    public int getJobCategory() {
        return mJobCategory;
    }

    public void setJobCategory(int jobCategory) {
        mJobCategory = jobCategory;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getCompeteId() {
        return mCompeteId;
    }

    public void setCompeteId(int competeId) {
        mCompeteId = competeId;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        mJobName = jobName;
    }

    public String getShowStatus() {
        return mShowStatus;
    }

    public void setShowStatus(String showStatus) {
        mShowStatus = showStatus;
    }

    public float getPay() {
        return mPay;
    }

    public void setPay(float pay) {
        mPay = pay;
    }

    public float getBudget() {
        return mBudget;
    }

    public void setBudget(float budget) {
        mBudget = budget;
    }

    public int getShowCount() {
        return mShowCount;
    }

    public void setShowCount(int showCount) {
        mShowCount = showCount;
    }

    public int getHitCount() {
        return mHitCount;
    }

    public void setHitCount(int hitCount) {
        mHitCount = hitCount;
    }

    public String getShowRate() {
        return mShowRate;
    }

    public void setShowRate(String showRate) {
        mShowRate = showRate;
    }

    public int getDaysRemaining() {
        return mDaysRemaining;
    }

    public void setDaysRemaining(int daysRemaining) {
        mDaysRemaining = daysRemaining;
    }

    /**
     * Returns true for paused, running, over budget, out of balance and time expired entries (0,
     * 1, 7, 8, 9). Deleted, invalid job, unverified company, job expired and failed review (2 to
     * 6) return false, so status 5 gives false and status 8 gives true.
     */
    public boolean isEditable() {
        return mStatus == STATUS_PAUSE ||
                mStatus == STATUS_OPEN ||
                mStatus == STATUS_OVER_BUDGET ||
                mStatus == STATUS_RUN_OUT ||
                mStatus == STATUS_EXPIRE;
    }

    /**
     * Two beans with CompeteId 12 are equal even if every other field differs, which is what list
     * lookups such as indexOf or contains rely on to find an entry. An argument of any other type
     * falls back to super.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BiddingRecommendDataBean) {
            return ((BiddingRecommendDataBean) obj).mCompeteId == mCompeteId;
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Overwrites every field of this bean with the values from targetBean, then returns targetBean
     * itself rather than this. Because CompeteId is copied too, the two beans compare equal
     * afterwards.
     */
    public BiddingRecommendDataBean copy(BiddingRecommendDataBean targetBean) {
        setShowStatus(targetBean.mShowStatus);
        setStatus(targetBean.mStatus);
        setCompeteId(targetBean.mCompeteId);
        setBudget(targetBean.mBudget);
        setDaysRemaining(targetBean.mDaysRemaining);
        setHitCount(targetBean.mHitCount);
        setJobCategory(targetBean.mJobCategory);
        setJobName(targetBean.mJobName);
        setJobSN(targetBean.mJobSN);
        setPay(targetBean.mPay);
        setShowCount(targetBean.mShowCount);
        setShowRate(targetBean.mShowRate);
        return targetBean;
    }

}
