/*
 * Gson maps one job entry from JSON into private fields by their @SerializedName keys, with plain
 * getters and setters on top. money, learn and exprYears are strings holding text with units, as
 * the sample shows, so nothing here parses or formats them.
 */
package cn.zennovik.activity.ui.live.data;

import com.google.gson.annotations.SerializedName;

public class LiveJobData {

    /**
     * jobSn : 222
     * jobName : test
     * workplace : test
     * learn : 学历不限
     * exprYears : 经验不限
     * money : 0.0元
     * isExplaining : false
     */

    @SerializedName("jobSn")
    private int mJobSn;
    @SerializedName("jobName")
    private String mJobName;
    @SerializedName("workplace")
    private String mWorkplace;
    @SerializedName("learn")
    private String mLearn;
    @SerializedName("exprYears")
    private String mExprYears;
    @SerializedName("money")
    private String mMoney;
    /**
     * Boxed Boolean, unlike isActive: a missing or null key leaves it null, so isIsExplaining()
     * can return null and unboxing it in a condition throws NullPointerException.
     */
    @SerializedName("isExplaining")
    private Boolean mIsExplaining;
    /**
     * Same boxed rule as isExplaining: an absent isApply key reads as null, not false.
     */
    @SerializedName("isApply")
    private Boolean mIsApply;
    @SerializedName("entName")
    private String mEntName;
    /**
     * explainingStatus is a separate int key from isExplaining; the two are read independently and
     * nothing here keeps them consistent.
     */
    @SerializedName("explainingStatus")
    private int mExplainingStatus;
    /**
     * Primitive boolean, so an absent key reads as false rather than null.
     */
    @SerializedName("isActive")//是否刷新置顶
    private boolean isActive;

    public int getJobSn() {
        return mJobSn;
    }

    public void setJobSn(int JobSn) {
        mJobSn = JobSn;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String JobName) {
        mJobName = JobName;
    }

    public String getWorkplace() {
        return mWorkplace;
    }

    public void setWorkplace(String Workplace) {
        mWorkplace = Workplace;
    }

    public String getLearn() {
        return mLearn;
    }

    public void setLearn(String Learn) {
        mLearn = Learn;
    }

    public String getExprYears() {
        return mExprYears;
    }

    public void setExprYears(String ExprYears) {
        mExprYears = ExprYears;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String Money) {
        mMoney = Money;
    }

    /**
     * Returns the boxed value as-is; check it for null before testing it.
     */
    public Boolean isIsExplaining() {
        return mIsExplaining;
    }

    public void setIsExplaining(Boolean IsExplaining) {
        mIsExplaining = IsExplaining;
    }

    public Boolean isIsApply() {
        return mIsApply;
    }

    public void setIsApply(Boolean IsApply) {
        mIsApply = IsApply;
    }

    public int getExplainingStatus() {
        return mExplainingStatus;
    }

    public void setExplainingStatus(int ExplainingStatus) {
        mExplainingStatus = ExplainingStatus;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String EntName) {
        mEntName = EntName;
    }
}
