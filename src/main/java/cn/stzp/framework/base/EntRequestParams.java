/*
 * Holds one resume search as plain string fields, public so a screen may set them directly or
 * through the accessors, which only read and write the field. A fresh instance is the unfiltered
 * search, since each range starts at the first and last entry of its list in SearcherDataProvider.
 * Setters store any value, null included, and nothing here keeps a low bound at or below its high
 * one, so a range stays ordered only if whoever fills it orders it.
 */
package cn.stzp.framework.base;

/**
 * The resume filter a list or search screen sends (keyword, job categories, city, job kind, salary,
 * experience, education, sex, age, last login, ...). Every value is the code the server takes; the
 * defaults are the "no limit" codes of {@link SearcherDataProvider}. Tip is a "%s" pattern for the
 * result count; Rss marks a search opened from a subscription.
 */
public class EntRequestParams extends BaseBean {
    public String mId = "";
    public String mKeyWord = "";
    public String mJobCategorys = "";
    public String mJobCategoryNames = "";
    public String mWorkCity1 = "";
    public String mWorkCityName = "";
    public String mWorkCityMatch = "0";
    /**
     * Starts as "0", the id of the 不限 entry that getJobTypes puts first; the other job kinds use
     * their own names as ids.
     */
    public String mJobKind = SearcherDataProvider.getDefaultJobType();
    public String mJwAction = "";
    /**
     * The defaults "0" and "50000" are the first and last ids of getSalarys, so getMinSalaryById
     * gives its "0" entry and getMaxSalaryById its "5万以上" entry, covering the whole list.
     */
    public String mSalaryLow = SearcherDataProvider.getMinSalary();
    public String mSalaryHigh = SearcherDataProvider.getMaxSalary();
    /**
     * "0" is the 不限 entry that getJobInfoSalaryWithTalk puts before the bands; ids 1 to 10 pick a
     * band, e.g. "3" gives 3000 through getResumeSalaryMin and 4500 through getResumeSalaryMax.
     */
    public String mSalaryId = "0";
    /**
     * "0" to "8" span all of getWorkAges, from 无经验 to 8年以上.
     */
    public String mExprLow = "0";
    public String mExprHigh = "8";
    /**
     * Education codes step by ten; "10" and "80" are the lowest and highest entries of
     * getQualifications, so the default admits every level.
     */
    public String mLearnLow = "10";
    public String mLearnHigh = "80";
    /**
     * "0" is the 不限 entry of getSexs; "1" and "2" each pick one sex.
     */
    public String mSex = "0";
    /**
     * 16 and 63 are the ends of getAges, which builds one entry per year between them.
     */
    public String mAgelowest = "16";
    public String mAgehighest = "63";
    /**
     * "0" is the 不限 entry of getResumeLastLoginTime; its other ids count days, e.g. "7" for within
     * a week.
     */
    public String mDatescale = "0";
    public String mConsummateSate = "0";
    public String mFavor = "";
    public String mDeptname = "";
    public String mStartTime = "";
    public String mEndTime = "";
    public String mJobsn = "";
    public String mJobsns = "";
    public String mJobName = "";
    public String mInterviewState = "";
    public String mInterviewStateStr = "";
    public String mTip = "";
    public boolean mRss;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public String getJobCategorys() {
        return mJobCategorys;
    }

    public void setJobCategorys(String jobCategorys) {
        mJobCategorys = jobCategorys;
    }

    public String getJobCategoryNames() {
        return mJobCategoryNames;
    }

    public void setJobCategoryNames(String jobCategoryNames) {
        mJobCategoryNames = jobCategoryNames;
    }

    public String getWorkCity1() {
        return mWorkCity1;
    }

    public void setWorkCity1(String workCity1) {
        mWorkCity1 = workCity1;
    }

    public String getWorkCityName() {
        return mWorkCityName;
    }

    public void setWorkCityName(String workCityName) {
        mWorkCityName = workCityName;
    }

    public String getWorkCityMatch() {
        return mWorkCityMatch;
    }

    public void setWorkCityMatch(String workCityMatch) {
        mWorkCityMatch = workCityMatch;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String jobKind) {
        mJobKind = jobKind;
    }

    public String getJwAction() {
        return mJwAction;
    }

    public void setJwAction(String jwAction) {
        mJwAction = jwAction;
    }

    public String getSalaryLow() {
        return mSalaryLow;
    }

    /**
     * An id missing from getSalarys makes getMinSalaryById fall back to its first entry, so the
     * label reads as no lower limit while this field keeps the unknown id.
     */
    public void setSalaryLow(String salaryLow) {
        mSalaryLow = salaryLow;
    }

    public String getSalaryHigh() {
        return mSalaryHigh;
    }

    /**
     * Likewise an unknown id reads as the last entry of getSalarys through getMaxSalaryById.
     */
    public void setSalaryHigh(String salaryHigh) {
        mSalaryHigh = salaryHigh;
    }

    public String getSalaryId() {
        return mSalaryId;
    }

    public void setSalaryId(String salaryId) {
        mSalaryId = salaryId;
    }

    public String getExprLow() {
        return mExprLow;
    }

    public void setExprLow(String exprLow) {
        mExprLow = exprLow;
    }

    public String getExprHigh() {
        return mExprHigh;
    }

    public void setExprHigh(String exprHigh) {
        mExprHigh = exprHigh;
    }

    public String getLearnLow() {
        return mLearnLow;
    }

    public void setLearnLow(String learnLow) {
        mLearnLow = learnLow;
    }

    public String getLearnHigh() {
        return mLearnHigh;
    }

    public void setLearnHigh(String learnHigh) {
        mLearnHigh = learnHigh;
    }

    public String getSex() {
        return mSex;
    }

    public void setSex(String sex) {
        mSex = sex;
    }

    public String getAgelowest() {
        return mAgelowest;
    }

    public void setAgelowest(String agelowest) {
        mAgelowest = agelowest;
    }

    public String getAgehighest() {
        return mAgehighest;
    }

    public void setAgehighest(String agehighest) {
        mAgehighest = agehighest;
    }

    public String getDatescale() {
        return mDatescale;
    }

    public void setDatescale(String datescale) {
        mDatescale = datescale;
    }

    public String getConsummateSate() {
        return mConsummateSate;
    }

    public void setConsummateSate(String consummateSate) {
        mConsummateSate = consummateSate;
    }

    public String getFavor() {
        return mFavor;
    }

    public void setFavor(String favor) {
        mFavor = favor;
    }

    public String getDeptname() {
        return mDeptname;
    }

    public void setDeptname(String deptname) {
        mDeptname = deptname;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    public String getJobsn() {
        return mJobsn;
    }

    public void setJobsn(String jobsn) {
        mJobsn = jobsn;
    }

    public String getJobsns() {
        return mJobsns;
    }

    public void setJobsns(String jobsns) {
        mJobsns = jobsns;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        mJobName = jobName;
    }

    public String getInterviewState() {
        return mInterviewState;
    }

    public void setInterviewState(String interviewState) {
        mInterviewState = interviewState;
    }

    public String getInterviewStateStr() {
        return mInterviewStateStr;
    }

    public void setInterviewStateStr(String interviewStateStr) {
        mInterviewStateStr = interviewStateStr;
    }

    public String getTip() {
        return mTip;
    }

    public void setTip(String tip) {
        mTip = tip;
    }

    public boolean isRss() {
        return mRss;
    }

    public void setRss(boolean rss) {
        mRss = rss;
    }
}
