/*
 * Holds one saved set of search filters as public string fields with starting defaults, plus a
 * long id that ResumeSeniorSearchHistoryEntityCursor uses as the ObjectBox key. Callers fill the
 * fields through setters. They then call getSearchContent to build a summary joined by "+", or
 * getRequestParam to copy a subset of the filters into an EntRequestParams. Numeric ranges and
 * codes are all kept as strings.
 */
package cn.zennovik.activity.dao;

import android.text.TextUtils;

import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.ResumeInfoDataProvider;
import cn.stzp.framework.base.SearcherDataProvider;
import cn.stzp.framework.utils.AppTextHelper;

public class ResumeSeniorSearchHistoryEntity {

  /**
   * ObjectBox key. A value of 0 marks an object that has not been stored yet, and the cursor's put
   * writes the assigned key back here.
   */
  public long id;

  public String mKeyWord = "";
  public String mJobCategorys = "";
  public String mJobCategoryNames = "";
  public String mWorkCity1 = "";
  public String mWorkCityName = "";
  public String mWorkCityMatch = "0";
  public String mJobKind = SearcherDataProvider.getDefaultJobType();

  /**
   * Field initializers run on each construction, so every new instance asks SearcherDataProvider
   * again for the salary bounds.
   */
  public String mSalaryLow = SearcherDataProvider.getMinSalary();
  public String mSalaryHigh = SearcherDataProvider.getMaxSalary();
  public String mSalaryId = "0";
  /**
   * Range defaults are string codes: experience "0" to "8", education "10" to "80", age "16" to
   * "63". Setters store their argument as is, with no range or null check.
   */
  public String mExprLow = "0";
  public String mExprHigh = "8";

  public String mLearnHigh = "80";
  public String mLearnLow = "10";
  public String mSex = "0";
  public String mAgelowest = "16";
  public String mAgehighest = "63";
  /**
   * "0" is not empty, so with this default getSearchContent still appends a date segment looked up
   * by that code.
   */
  public String mDatescale = "0";

  public String mJobsn = "";
  public String mJobName = "";
  public String mJobsns = "";

  /**
   * Format pattern with a single %s slot. It is persisted, but neither getSearchContent nor
   * getRequestParam reads it.
   */
  public String mTip = "共%s位人才在找此职位";

  public void setWorkCityMatch(String cityMatch) {
    mWorkCityMatch = cityMatch;
  }

  public String getWorkCityMatch() {
    return mWorkCityMatch;
  }

  public void setJobsn(String jobsn) {
    mJobsn = jobsn;
  }

  public String getJobsn() {
    return mJobsn;
  }

  public String getKeyWord() {
    return mKeyWord;
  }

  public void setKeyWord(String mKeyWord) {
    this.mKeyWord = mKeyWord;
  }

  public String getJobCategorys() {
    return mJobCategorys;
  }

  public void setJobCategorys(String mJobCategorys) {
    this.mJobCategorys = mJobCategorys;
  }

  public void setJobCategoryNames(String jobCategoryNames) {
    mJobCategoryNames = jobCategoryNames;
  }

  public String getJobCategoryNames() {
    return mJobCategoryNames;
  }

  public String getWorkCity1() {
    return mWorkCity1;
  }

  public void setWorkCity1(String mWorkCity1) {
    this.mWorkCity1 = mWorkCity1;
  }

  public String getWorkCityName() {
    return mWorkCityName;
  }

  public void setWorkCityName(String workCityName) {
    mWorkCityName = workCityName;
  }

  public String getJobKind() {
    return mJobKind;
  }

  public void setJobKind(String mJobKind) {
    this.mJobKind = mJobKind;
  }

  public String getSalaryLow() {
    return mSalaryLow;
  }

  public void setSalaryLow(String mSalaryLow) {
    this.mSalaryLow = mSalaryLow;
  }

  public String getSalaryHigh() {
    return mSalaryHigh;
  }

  public void setSalaryHigh(String mSalaryHigh) {
    this.mSalaryHigh = mSalaryHigh;
  }

  public void setSalaryId(String salaryId) {
    mSalaryId = salaryId;
  }

  public String getSalaryId() {
    return mSalaryId;
  }

  public String getExprLow() {
    return mExprLow;
  }

  public void setExprLow(String mExprLow) {
    this.mExprLow = mExprLow;
  }

  public String getExprHigh() {
    return mExprHigh;
  }

  public void setExprHigh(String mExprHigh) {
    this.mExprHigh = mExprHigh;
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

  public void setAgelowest(String mAgelowest) {
    this.mAgelowest = mAgelowest;
  }

  public String getAgehighest() {
    return mAgehighest;
  }

  public void setAgehighest(String mAgehighest) {
    this.mAgehighest = mAgehighest;
  }

  public String getLearnHigh() {
    return mLearnHigh;
  }

  public void setLearnHigh(String mLearnHigh) {
    this.mLearnHigh = mLearnHigh;
  }

  public String getLearnLow() {
    return mLearnLow;
  }

  public void setLearnLow(String mLearnLow) {
    this.mLearnLow = mLearnLow;
  }

  public void setDatescale(String dateScale) {
    mDatescale = dateScale;
  }

  public String getDatescale() {
    return mDatescale;
  }

  public String getTip() {
    return mTip;
  }

  public void setTip(String mTip) {
    this.mTip = mTip;
  }

  public String getJobName() {
    return mJobName;
  }

  public void setJobName(String mJobName) {
    this.mJobName = mJobName;
  }

  public String getJobsns() {
    return mJobsns;
  }

  public void setJobsns(String mJobsns) {
    this.mJobsns = mJobsns;
  }

  /**
   * 获取搜索内容信息
   */
  public String getSearchContent() {
    // Appends segments in a fixed order: keyword, category names, city name, date label, salary
    // label. The category segment is always added, either as the names or as a fixed fallback
    // text, so each later segment gets a leading "+". Example: keyword "java", categories set with
    // names "Dev", no city, the default date "0" and both salary bounds set give "java+Dev+", then
    // the date label, then "+" and the salary label.
    StringBuilder content = new StringBuilder();
    if (!TextUtils.isEmpty(mKeyWord)) {
      content.append(mKeyWord);
    }
    // A separator is added only after a keyword; with no keyword the category segment starts the
    // string.
    if (!TextUtils.isEmpty(content.toString())) {
      content.append("+");
    }
    // The test uses the code field but shows mJobCategoryNames, so if the names are not set
    // alongside the codes an empty segment is appended.
    if (!TextUtils.isEmpty(mJobCategorys)) {
      content.append(mJobCategoryNames);
    } else {
      content.append("不限");
    }

    // Whether a city segment appears depends on mWorkCity1, while the text shown comes from
    // mWorkCityName.
    if (!TextUtils.isEmpty(mWorkCity1)) {
      if (!TextUtils.isEmpty(content)) {
        content.append("+");
      }
      content.append(mWorkCityName);
    }
    if (!TextUtils.isEmpty(mDatescale)) {
      if (!TextUtils.isEmpty(content)) {
        content.append("+");
      }
      content.append(ResumeInfoDataProvider.getLoginTimeValueById(mDatescale));
    }
    // Both salary bounds must be non-empty, but the label is looked up from mSalaryId, not from
    // the bounds.
    if (!AppTextHelper.isEmpty(mSalaryHigh) && !AppTextHelper.isEmpty(mSalaryLow)) {
      if (!AppTextHelper.isEmpty(content.toString())) {
        content.append("+");
      }
      content.append(ResumeInfoDataProvider.getSalaryValueById(mSalaryId));
    }
    return content.toString();
  }

  /**
   * 获取通用的请求参数
   */
  public EntRequestParams getRequestParam() {
    // Copies only keyword, categories, city, salary bounds and date scale. Experience, education,
    // sex, age, job kind, city match and the job fields are left out of the returned params.
    EntRequestParams params = new EntRequestParams();
    params.setKeyWord(mKeyWord);
    params.setJobCategorys(mJobCategorys);
    params.setWorkCity1(mWorkCity1);
    params.setSalaryHigh(mSalaryHigh);
    params.setSalaryLow(mSalaryLow);
    params.setDatescale(mDatescale);
    return params;
  }
}
