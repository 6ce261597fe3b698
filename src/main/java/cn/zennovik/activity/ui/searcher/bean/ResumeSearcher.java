/*
 * Carries one résumé search's criteria as a Serializable bean, so a whole instance can travel in a
 * Bundle between screens, and as a Gson-mapped object whose annotated fields read and write the
 * JSON keys named in their @SerializedName tags. Each range (salary, experience, age, education)
 * is stored as a low and a high string id. Every value is a string except the count and the check
 * flag; those two carry no JSON tag, so Gson would use their Java field names.
 */
package cn.zennovik.activity.ui.searcher.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResumeSearcher implements Serializable {
    /**
     * Selection flag, public beside its accessors; setCheck and getCheck only write and read it,
     * and it starts false.
     */
    public boolean isCheck = false;
    public void setCheck(boolean check) {
        isCheck = check;
    }
    public boolean getCheck() {
        return isCheck;
    }

    /**
     * Untagged int count; the add screen sets it to -1 before saving.
     */
    private int mSearcherCount;
    /**
     * Kept as a string and separate from mSearcherCount; nothing in this class links the two.
     */
    @SerializedName("JwSearchCount")
    private String mJwSearchCount;
    @SerializedName("id")
    private String mId;
    /**
     * Title, keyword, job kind and category, work city, and the experience and education bounds
     * start as empty strings, so a freshly built instance can have equals or length called on them
     * without hitting null. Salary, sex and age start null until set.
     */
    @SerializedName("title")
    private String mTitle = "";
    @SerializedName("Keyword")
    private String mKeyword = "";
    @SerializedName("JobKind")
    private String mJobKind = "";
    @SerializedName("JobCategory")
    private String mJobCategory = "";
    @SerializedName("WorkCity")
    private String mWorkCity = "";
    @SerializedName("SalaryHigh")
    private String mSalaryHigh;
    @SerializedName("SalaryLow")
    private String mSalaryLow;
    @SerializedName("ExprHigh")
    private String mExprHigh = "";
    @SerializedName("ExprLow")
    private String mExprLow = "";
    @SerializedName("Sex")
    private String mSex;
    @SerializedName("AgeHigh")
    private String mAgeHigh;
    @SerializedName("AgeLow")
    private String mAgeLow;
    @SerializedName("LearnHigh")
    private String mLearnHigh = "";
    @SerializedName("LearnLow")
    private String mLearnLow = "";

    /**
     * The getters and setters below pass values straight through, with no checks or conversion.
     */
    public int getSearcherCount() {
        return mSearcherCount;
    }

    public void setSearcherCount(int searcherCount) {
        mSearcherCount = searcherCount;
    }

    public String getJwSearchCount() {
        return mJwSearchCount;
    }

    public void setJwSearchCount(String jwSearchCount) {
        mJwSearchCount = jwSearchCount;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String jobKind) {
        mJobKind = jobKind;
    }

    public String getJobCategory() {
        return mJobCategory;
    }

    public void setJobCategory(String jobCategory) {
        mJobCategory = jobCategory;
    }

    public String getWorkCity() {
        return mWorkCity;
    }

    public void setWorkCity(String workCity) {
        mWorkCity = workCity;
    }

    public String getSalaryHigh() {
        return mSalaryHigh;
    }

    public void setSalaryHigh(String salaryHigh) {
        mSalaryHigh = salaryHigh;
    }

    public String getSalaryLow() {
        return mSalaryLow;
    }

    public void setSalaryLow(String salaryLow) {
        mSalaryLow = salaryLow;
    }

    public String getExprHigh() {
        return mExprHigh;
    }

    public void setExprHigh(String exprHigh) {
        mExprHigh = exprHigh;
    }

    public String getExprLow() {
        return mExprLow;
    }

    public void setExprLow(String exprLow) {
        mExprLow = exprLow;
    }

    public String getSex() {
        return mSex;
    }

    public void setSex(String sex) {
        mSex = sex;
    }

    public String getAgeHigh() {
        return mAgeHigh;
    }

    public void setAgeHigh(String ageHigh) {
        mAgeHigh = ageHigh;
    }

    public String getAgeLow() {
        return mAgeLow;
    }

    public void setAgeLow(String ageLow) {
        mAgeLow = ageLow;
    }

    public String getLearnHigh() {
        return mLearnHigh;
    }

    public void setLearnHigh(String learnHigh) {
        mLearnHigh = learnHigh;
    }

    public String getLearnLow() {
        return mLearnLow;
    }

    public void setLearnLow(String learnLow) {
        mLearnLow = learnLow;
    }
}
