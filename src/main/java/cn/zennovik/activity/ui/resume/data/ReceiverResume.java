/*
 * Models one entry of the list that ReceiverResumeListResponse carries. Gson fills it from JSON,
 * and it serves as an item for a com.chad.library multi-item adapter through getItemType. Most
 * fields are private with one getter and one setter each, bound to server keys by @SerializedName.
 * OnTop, interviewId and Res_Pic_Show carry no annotation, so under Gson's default naming they
 * bind to keys spelled exactly like the field. getItemType is the only method whose result is not
 * a stored field.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class ReceiverResume extends BaseBean implements MultiItemEntity {


    private boolean OnTop;

    private String interviewId;

    @SerializedName("Del_Time")
    private String Del_Time;

    /**
     * id and ID are distinct keys read into mId and mID, and getId and getID keep them apart. Both
     * start at 0 from their initializers.
     */
    @SerializedName("id")
    private int mId = 0;
    @SerializedName("SalaryStr")
    private String mSalaryStr;

    @SerializedName("ID")
    private int mID = 0;

    @SerializedName("isNew")
    private boolean mIsNew;

    /**
     * Job_SN is a String here, whereas RecResumeBean reads the same key as an int. Code that moves
     * values between the two beans has to convert it.
     */
    @SerializedName("Job_SN")
    private String mJobSN;

    @SerializedName("Job_Name")
    private String mJobName;

    @SerializedName("Apply_Date")
    private String mApplyDate;

    private String Res_Pic_Show;

    @SerializedName("Res_SN")
    private String mResSN;

    @SerializedName("JobState")
    private String mJobState;

    @SerializedName("Job_Expire")
    private String mJobExpire;

    @SerializedName("Dept_Name_str")
    private String mDeptNameStr;

    @SerializedName("IsSend_str")
    private String mIsSendStr;

    @SerializedName("ShowSource")
    private String mShowSource;

    @SerializedName("EntContent")
    private String mEntContent;

    @SerializedName("IsChecked")
    private int mIsChecked;

    @SerializedName("Sign")
    private int mSign;

    @SerializedName("IsJobFair")
    private boolean mIsJobFair;

    @SerializedName("LastLogin")
    private String mLastLogin;

    @SerializedName("IsVIP2")
    private boolean mIsVIP2;

    @SerializedName("Job_Kind")
    private String mJobKind;

    @SerializedName("InterviewDateStr")
    private String mInterviewDateStr;

    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON has. A JSON object becomes
     * a map, an array becomes a list, a number becomes a Double and text becomes a String. Callers
     * must check the runtime type before casting the value from getInterviewMore.
     */
    @SerializedName("InterviewMore")
    private Object mInterviewMore;

    @SerializedName("InterviewMess")
    private String mInterviewMess;

    @SerializedName("Jw_SN")
    private String mJwSN;

    @SerializedName("Jw_Name")
    private String mJwName;

    /**
     * isCheck is public and not annotated, so Gson also binds it to a key named isCheck. setCheck
     * and getCheck act on the same field that direct access does.
     */
    public boolean isCheck = false;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean getCheck() {
        return isCheck;
    }


    @SerializedName("Res_birthday_str")
    private String mResBirthdayStr;

    @SerializedName("Res_Hukou")
    private int mResHukou;

    @SerializedName("Res_JobType1")
    private int mResJobType1;

    @SerializedName("Res_JobType2")
    private int mResJobType2;

    @SerializedName("Res_JobType3")
    private int mResJobType3;

    /**
     * Res_Sex is an int here but a String in NearEmpBean. Code that reads it from both beans has
     * to handle the two types separately.
     */
    @SerializedName("Res_Sex")
    private int mResSex;

    public String getDel_Time() {
        return Del_Time;
    }

    public void setDel_Time(String del_Time) {
        Del_Time = del_Time;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public void setInterviewId(String interviewId) {
        this.interviewId = interviewId;
    }
    @SerializedName("")
    public String getSalaryStr() {
        return mSalaryStr;
    }

    public void setSalaryStr(String mSalaryStr) {
        this.mSalaryStr = mSalaryStr;
    }

    public int getID() {
        return mID;
    }

    public void setID(int mID) {
        this.mID = mID;
    }

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public boolean isIsNew() {
        return mIsNew;
    }

    public void setIsNew(boolean mIsNew) {
        this.mIsNew = mIsNew;
    }

    public String getJobSN() {
        return mJobSN;
    }

    public void setJobSN(String mJobSN) {
        this.mJobSN = mJobSN;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String mJobName) {
        this.mJobName = mJobName;
    }

    public String getApplyDate() {
        return mApplyDate;
    }

    public void setApplyDate(String mApplyDate) {
        this.mApplyDate = mApplyDate;
    }

    public String getJobState() {
        return mJobState;
    }

    public void setJobState(String mJobState) {
        this.mJobState = mJobState;
    }

    public String getJobExpire() {
        return mJobExpire;
    }

    public void setJobExpire(String mJobExpire) {
        this.mJobExpire = mJobExpire;
    }

    public String getDeptNameStr() {
        return mDeptNameStr;
    }

    public void setDeptNameStr(String mDeptNameStr) {
        this.mDeptNameStr = mDeptNameStr;
    }

    public String getIsSendStr() {
        return mIsSendStr;
    }

    public void setIsSendStr(String mIsSendStr) {
        this.mIsSendStr = mIsSendStr;
    }

    public String getEntContent() {
        return mEntContent;
    }

    public void setEntContent(String mEntContent) {
        this.mEntContent = mEntContent;
    }

    public int getIsChecked() {
        return mIsChecked;
    }

    public void setIsChecked(int mIsChecked) {
        this.mIsChecked = mIsChecked;
    }

    public int getSign() {
        return mSign;
    }

    public void setSign(int mSign) {
        this.mSign = mSign;
    }

    public boolean isIsJobFair() {
        return mIsJobFair;
    }

    public void setIsJobFair(boolean mIsJobFair) {
        this.mIsJobFair = mIsJobFair;
    }

    public String getLastLogin() {
        return mLastLogin;
    }

    public void setLastLogin(String mLastLogin) {
        this.mLastLogin = mLastLogin;
    }

    public boolean isIsVIP2() {
        return mIsVIP2;
    }

    public void setIsVIP2(boolean mIsVIP2) {
        this.mIsVIP2 = mIsVIP2;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String mJobKind) {
        this.mJobKind = mJobKind;
    }

    public String getInterviewDateStr() {
        return mInterviewDateStr;
    }

    public void setInterviewDateStr(String mInterviewDateStr) {
        this.mInterviewDateStr = mInterviewDateStr;
    }

    public Object getInterviewMore() {
        return mInterviewMore;
    }

    public void setInterviewMore(Object mInterviewMore) {
        this.mInterviewMore = mInterviewMore;
    }

    public String getInterviewMess() {
        return mInterviewMess;
    }

    public void setInterviewMess(String mInterviewMess) {
        this.mInterviewMess = mInterviewMess;
    }

    public String getJwSN() {
        return mJwSN;
    }

    public void setJwSN(String mJwSN) {
        this.mJwSN = mJwSN;
    }

    public String getResSN() {
        return mResSN;
    }

    public void setResSN(String mResSN) {
        this.mResSN = mResSN;
    }

    public String getJwName() {
        return mJwName;
    }

    public void setJwName(String mJwName) {
        this.mJwName = mJwName;
    }

    public String getResBirthdayStr() {
        return mResBirthdayStr;
    }

    public void setResBirthdayStr(String mResBirthdayStr) {
        this.mResBirthdayStr = mResBirthdayStr;
    }

    public int getResJobType1() {
        return mResJobType1;
    }

    public void setResJobType1(int mResJobType1) {
        this.mResJobType1 = mResJobType1;
    }

    public int getResJobType2() {
        return mResJobType2;
    }

    public void setResJobType2(int mResJobType2) {
        this.mResJobType2 = mResJobType2;
    }

    public int getResJobType3() {
        return mResJobType3;
    }

    public void setResJobType3(int mResJobType3) {
        this.mResJobType3 = mResJobType3;
    }

    public int getResHukou() {
        return mResHukou;
    }

    public void setResHukou(int mResHukou) {
        this.mResHukou = mResHukou;
    }

    public int getResSex() {
        return mResSex;
    }

    public void setResSex(int mResSex) {
        this.mResSex = mResSex;
    }

    public String getShowSource() {
        return mShowSource;
    }

    public void setShowSource(String mShowSource) {
        this.mShowSource = mShowSource;
    }

    public String getRes_Pic_Show() {
        return Res_Pic_Show;
    }

    public void setRes_Pic_Show(String res_Pic_Show) {
        Res_Pic_Show = res_Pic_Show;
    }

    /**
     * OnTop comes from setOnTop or from the JSON key OnTop. It is a different key from the IsOnTop
     * that NearEmpBean reads.
     */
    public boolean isOnTop() {
        return OnTop;
    }

    public void setOnTop(boolean onTop) {
        OnTop = onTop;
    }

    /**
     * Every instance reports item type 1. An adapter that switches on getItemType therefore routes
     * all of these entries to the same layout branch.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
