/*
 * Carries one recruit job record. Gson fills each @SerializedName field from the matching server
 * JSON key, and the list adapters read the public fields directly for display. A few fields have
 * no annotation and hold screen state instead: isCheck for multi-select, plus mExpanable and
 * isOpen, each starting false and changed through their accessors. Private fields are reached only
 * through getters and setters. Some public fields also have accessors, so direct access and the
 * accessor see the same value.
 */
package cn.zennovik.activity.ui.recruitManage.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class RecruitItemBean extends BaseBean {
    /**
     * Gson takes the JSON key from each annotation string, so a Java field can be renamed freely,
     * but changing the string breaks the mapping.
     */
    @SerializedName("ShareUrl")
    public String mShareUrl;
    @SerializedName("zt")
    public int mZt;
    @SerializedName("IsOldPt")
    public boolean mIsOldPt;
    @SerializedName("Job_IsExpire")
    public boolean mJobIsExpire;
    @SerializedName("Dept_Name_str")
    public String mDeptNameStr;
    @SerializedName("Cause")
    public String mCause;
    public boolean mExpanable = false;
    @SerializedName("Job_SN")
    public String mJobSN;
    /**
     * An int field, so a missing key leaves it 0, and the adapters then display 0 as the read
     * count.
     */
    @SerializedName("Job_Read_Count")
    public int mJobReadCount;
    @SerializedName("Job_Name")
    public String mJobName;

    @SerializedName("JobPublishDate")
    public String mJobPublishDate;
    @SerializedName("Money")
    public String mMoney;
    @SerializedName("Job_Kind")
    public String mJobKind;
    @SerializedName("Workplace")
    public String mWorkplace;
    @SerializedName("Learn")
    public String mLearn;
    @SerializedName("Expr")
    public String mExpr;
    @SerializedName("Job_hot")
    public boolean mJobHot;
    @SerializedName("yxq")
    public String mYxq;
    /**
     * Numeric keys map to int, so a missing key reads as 0 rather than null, and a caller cannot
     * tell an absent value from a real zero.
     */
    @SerializedName("HeroCardId")
    private int mHeroCardId;
    @SerializedName("ExprLow")
    private int mExprLow;
    @SerializedName("ExprHigh")
    private int mExprHigh;
    @SerializedName("IsAutoRefresh")
    private boolean mIsAutoRefresh;

    @SerializedName("Sex")
    private int mSex;
    @SerializedName("JobCategory")
    private int mJobCategory;
    @SerializedName("WorkplaceCode")
    private int mWorkplaceCode;
    @SerializedName("JobOnTopDate")
    private String mJobOnTopDate;
    @SerializedName("HeroCardTime")
    private String mHeroCardTime;
    /**
     * The adapters compare this with the logged-in account id to decide whether a sub-account may
     * select the job; a null value never matches.
     */
    @SerializedName("EntAccountId")
    private String mEntAccountId;
    /**
     * Salary and age bounds are kept as strings, unlike the int experience and education bounds,
     * so any numeric use must parse them.
     */
    @SerializedName("SalaryLow")
    private String mSalaryLow;
    @SerializedName("SalaryHigh")
    private String mSalaryHigh;
    @SerializedName("AgeLow")
    private String mAgeLow;
    @SerializedName("AgeHigh")
    private String mAgeHigh;
    @SerializedName("LearnLow")
    private int mLearnLow;
    @SerializedName("LearnHigh")
    private int mLearnHigh;
    /**
     * A boxed Boolean: it stays null when the key is missing, and unboxing the getter's result
     * would then throw.
     */
    @SerializedName("HasJobOnTopCard")
    private Boolean HasJobOnTopCard;
    @SerializedName("JobOnTopCardId")
    private String JobOnTopCardId;

    /**
     * Gson matches these unannotated flags by their Java names. The adapters treat isCheck as the
     * only record of selection and reach it through setCheck and getCheck.
     */
    public boolean isCheck = false;
    public boolean isOpen = false;

    public String getHeroCardTime() {
        return mHeroCardTime;
    }

    public void setHeroCardTime(String heroCardTime) {
        mHeroCardTime = heroCardTime;
    }

    public String getJobOnTopDate() {
        return mJobOnTopDate;
    }

    public void setJobOnTopDate(String jobOnTopDate) {
        mJobOnTopDate = jobOnTopDate;
    }

    public Boolean getHasJobOnTopCard() {
        return HasJobOnTopCard;
    }

    public void setHasJobOnTopCard(Boolean hasJobOnTopCard) {
        HasJobOnTopCard = hasJobOnTopCard;
    }

    public String getJobOnTopCardId() {
        return JobOnTopCardId;
    }

    public void setJobOnTopCardId(String jobOnTopCardId) {
        JobOnTopCardId = jobOnTopCardId;
    }

    public String getEntAccountId() {
        return mEntAccountId;
    }

    public void setEntAccountId(String entAccountId) {
        mEntAccountId = entAccountId;
    }

    public void setExpanable(boolean expanable) {
        mExpanable = expanable;
    }

    public boolean getExpanable() {
        return mExpanable;
    }

    public String getCause() {
        return mCause;
    }

    public void setCause(String cause) {
        mCause = cause;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean getCheck() {
        return isCheck;
    }

    public int getWorkplaceCode() {
        return mWorkplaceCode;
    }

    public void setWorkplaceCode(int workplaceCode) {
        mWorkplaceCode = workplaceCode;
    }

    public int getExprLow() {
        return mExprLow;
    }

    public void setExprLow(int exprLow) {
        mExprLow = exprLow;
    }

    public int getExprHigh() {
        return mExprHigh;
    }

    public void setExprHigh(int exprHigh) {
        mExprHigh = exprHigh;
    }

    public int getLearnLow() {
        return mLearnLow;
    }

    public void setLearnLow(int learnLow) {
        mLearnLow = learnLow;
    }

    public int getLearnHigh() {
        return mLearnHigh;
    }

    public void setLearnHigh(int learnHigh) {
        mLearnHigh = learnHigh;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        mJobName = jobName;
    }

    public String getSalaryLow() {
        return mSalaryLow;
    }

    public void setSalaryLow(String salaryLow) {
        mSalaryLow = salaryLow;
    }

    public String getSalaryHigh() {
        return mSalaryHigh;
    }

    public void setSalaryHigh(String salaryHigh) {
        mSalaryHigh = salaryHigh;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String jobKind) {
        mJobKind = jobKind;
    }

    public String getAgeLow() {
        return mAgeLow;
    }

    public void setAgeLow(String ageLow) {
        mAgeLow = ageLow;
    }

    public String getAgeHigh() {
        return mAgeHigh;
    }

    public void setAgeHigh(String ageHigh) {
        mAgeHigh = ageHigh;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        mSex = sex;
    }

    public int getJobCategory() {
        return mJobCategory;
    }

    public void setJobCategory(int jobCategory) {
        mJobCategory = jobCategory;
    }

    public String getJobSN() {
        return mJobSN;
    }

    public void setJobSN(String jobSN) {
        mJobSN = jobSN;
    }

    public boolean isAutoRefresh() {
        return mIsAutoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        mIsAutoRefresh = autoRefresh;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public int getHeroCardId() {
        return mHeroCardId;
    }

    public void setHeroCardId(int heroCardId) {
        mHeroCardId = heroCardId;
    }
}
