/*
 * Maps one JSON record onto fields through Gson, mostly via @SerializedName keys, and exposes them
 * through getters and setters. Missing int or boolean keys leave 0 or false, and missing strings
 * or lists leave null. The class adds one field the record does not name: isCheck, a selection
 * flag that callers toggle through setCheck and getCheck.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WhoSeeMe extends BaseBean {

    /**
     * These public fields and AcademicStructure, ResLearnCn and mShowCompanyList can be read or
     * reassigned directly as well as through any getter, so a getter does not stop outside code
     * from changing them.
     */
    @SerializedName("ResExprCn")
    public String mResExprCn;
    @SerializedName("Res_Workcity_Cn1")
    public String mResWorkcityCn1;
    @SerializedName("Res_Workcity_Cn2")
    public String mResWorkcityCn2;
    @SerializedName("Res_Workcity_Cn3")
    public String mResWorkcityCn3;
    @SerializedName("ResLearnCn")
    public String ResLearnCn;
    /**
     * Unlike most fields here, this one has no m prefix, but its JSON key is still fixed by the
     * annotation, so renaming the field does not change parsing.
     */
    @SerializedName("IsVip")
    private boolean isVip;
    @SerializedName("Job_Name")
    private String mJobName;
    /**
     * Serial-number fields such as this one are plain ints, so a record without the key yields 0
     * rather than an absent marker; callers cannot tell a missing key from a real 0.
     */
    @SerializedName("Job_SN")
    private int mJobSN;
    @SerializedName("VDate")
    private String mVDate;
    @SerializedName("Res_JobType_Cn1")
    private String mResJobTypeCn1;
    @SerializedName("Res_JobType_Cn2")
    private String mResJobTypeCn2;
    @SerializedName("Res_JobType_Cn3")
    private String mResJobTypeCn3;
    @SerializedName("SalaryStr")
    private String mSalaryStr;
    @SerializedName("FairId")
    private int mFairId;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, for example a String,
     * a Double for numbers, or a map for an object; callers must check the runtime type before
     * casting.
     */
    @SerializedName("LastLogin")
    private Object mLastLogin;
    @SerializedName("Job_Kind")
    private String mJobKind;
    @SerializedName("JwActionStr")
    private String mJwActionStr;
    @SerializedName("IsJwHidden")
    private boolean mIsJwHidden;
    @SerializedName("RemarkResume")
    private String mRemarkResume;
    @SerializedName("Jw_SN")
    private int mJwSN;
    @SerializedName("Res_SN")
    private int mResSN;
    @SerializedName("Jw_Name")
    private String mJwName;
    @SerializedName("Res_birthday_str")
    private String mResBirthdayStr;
    @SerializedName("Res_JobType1")
    private int mResJobType1;
    @SerializedName("Res_JobType2")
    private int mResJobType2;
    @SerializedName("Res_JobType3")
    private int mResJobType3;
    @SerializedName("Res_Hukou")
    private int mResHukou;
    @SerializedName("Res_Sex")
    private int mResSex;
    public String AcademicStructure;
    /**
     * Also unannotated, so its JSON key is the literal field name Res_Pic_Show; it has a getter
     * but no setter, so only parsing or reflection sets it.
     */
    private String Res_Pic_Show;
    @SerializedName("ShowCompanyList")
    public ArrayList<SearchResumeWorkExpr> mShowCompanyList;

    public String getResExprCn() {
        return mResExprCn;
    }

    public String getResWorkcityCn1() {
        return mResWorkcityCn1;
    }

    public String getResWorkcityCn2() {
        return mResWorkcityCn2;
    }

    public String getResWorkcityCn3() {
        return mResWorkcityCn3;
    }

    /**
     * Not annotated and starts false; it is set by callers through setCheck, not by the JSON,
     * unless the payload happens to carry an isCheck key.
     */
    public boolean isCheck = false;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean getCheck() {
        return isCheck;
    }

    /**
     * Named isIsVip because the getter prefix is added to the property name IsVip; it returns the
     * annotated isVip field.
     */
    public boolean isIsVip() {
        return isVip;
    }

    public void setIsVip(boolean IsVip) {
        this.isVip = IsVip;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String JobName) {
        this.mJobName = JobName;
    }

    public int getJobSN() {
        return mJobSN;
    }

    public void setJobSN(int JobSN) {
        this.mJobSN = JobSN;
    }

    public String getVDate() {
        return mVDate;
    }

    public void setVDate(String VDate) {
        this.mVDate = VDate;
    }

    public String getResJobTypeCn1() {
        return mResJobTypeCn1;
    }

    public void setResJobTypeCn1(String ResJobTypeCn1) {
        this.mResJobTypeCn1 = ResJobTypeCn1;
    }

    public String getResJobTypeCn2() {
        return mResJobTypeCn2;
    }

    public void setResJobTypeCn2(String ResJobTypeCn2) {
        this.mResJobTypeCn2 = ResJobTypeCn2;
    }

    public String getResJobTypeCn3() {
        return mResJobTypeCn3;
    }

    public void setResJobTypeCn3(String ResJobTypeCn3) {
        this.mResJobTypeCn3 = ResJobTypeCn3;
    }

    public String getSalaryStr() {
        return mSalaryStr;
    }

    public void setSalaryStr(String SalaryStr) {
        this.mSalaryStr = SalaryStr;
    }

    public int getFairId() {
        return mFairId;
    }

    public void setFairId(int FairId) {
        this.mFairId = FairId;
    }

    /**
     * Returns the raw parsed value with no conversion, so its type depends on what the payload
     * carried.
     */
    public Object getLastLogin() {
        return mLastLogin;
    }

    public void setLastLogin(Object LastLogin) {
        this.mLastLogin = LastLogin;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String JobKind) {
        this.mJobKind = JobKind;
    }

    public String getJwActionStr() {
        return mJwActionStr;
    }

    public void setJwActionStr(String JwActionStr) {
        this.mJwActionStr = JwActionStr;
    }

    public boolean isIsJwHidden() {
        return mIsJwHidden;
    }

    public void setIsJwHidden(boolean IsJwHidden) {
        this.mIsJwHidden = IsJwHidden;
    }

    public String getRemarkResume() {
        return mRemarkResume;
    }

    public void setRemarkResume(String RemarkResume) {
        this.mRemarkResume = RemarkResume;
    }

    public int getJwSN() {
        return mJwSN;
    }

    public void setJwSN(int JwSN) {
        this.mJwSN = JwSN;
    }

    public int getResSN() {
        return mResSN;
    }

    public void setResSN(int ResSN) {
        this.mResSN = ResSN;
    }

    public String getJwName() {
        return mJwName;
    }

    public void setJwName(String JwName) {
        this.mJwName = JwName;
    }

    public String getResBirthdayStr() {
        return mResBirthdayStr;
    }

    public void setResBirthdayStr(String ResBirthdayStr) {
        this.mResBirthdayStr = ResBirthdayStr;
    }

    public int getResJobType1() {
        return mResJobType1;
    }

    public void setResJobType1(int ResJobType1) {
        this.mResJobType1 = ResJobType1;
    }

    public int getResJobType2() {
        return mResJobType2;
    }

    public void setResJobType2(int ResJobType2) {
        this.mResJobType2 = ResJobType2;
    }

    public int getResJobType3() {
        return mResJobType3;
    }

    public void setResJobType3(int ResJobType3) {
        this.mResJobType3 = ResJobType3;
    }

    public int getResHukou() {
        return mResHukou;
    }

    public void setResHukou(int ResHukou) {
        this.mResHukou = ResHukou;
    }

    public int getResSex() {
        return mResSex;
    }

    public void setResSex(int ResSex) {
        this.mResSex = ResSex;
    }

    public String getRes_Pic_Show() {
        return Res_Pic_Show;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this bean, and the
     * result is null when the JSON had no ShowCompanyList key.
     */
    public ArrayList<SearchResumeWorkExpr> getShowCompanyList() {
        return mShowCompanyList;
    }
}
