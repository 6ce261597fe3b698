/*
 * Describes one viewer who looked at a resume: when the view happened, whether contact was made,
 * and the viewer's account state. It also carries a profile summary with job types, home-region
 * codes, work cities, salary, experience, education and recent companies. Most fields are private
 * with @SerializedName keys and paired getters and setters. The work-city, company-list and
 * education fields are public, and several of them have getters only. Nothing is computed: each
 * accessor reads or writes one field, and isCheck holds local selection state next to the server
 * data.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 谁看过我
 */
public class MeSeeWho extends BaseBean {

    /**
     * ID : 139654185
     * VDate : Date
     * VContact : true
     * FairId : 0
     * LastLogin : string
     * JwActionStr : string
     * IsJwHidden : true
     * JobKind : string
     * RemarkResume : string
     * Jw_SN : 0
     * Res_SN : 0
     * Jw_Name : string
     * Res_birthday_str : string
     * Res_JobType1 : 0
     * Res_JobType2 : 0
     * Res_JobType3 : 0
     * Res_Hukou : 0
     * Res_Sex : 0
     * SalaryStr : string
     * IsVip : true
     * Res_JobType_Cn1 : string
     * Res_JobType_Cn2 : string
     * Res_JobType_Cn3 : string
     */

    @SerializedName("ID")
    private int mID;
    @SerializedName("VDate")
    private String mVDate;
    @SerializedName("VContact")
    private boolean mVContact;
    @SerializedName("FairId")
    private int mFairId;
    @SerializedName("LastLogin")
    private String mLastLogin;
    @SerializedName("JwActionStr")
    private String mJwActionStr;
    @SerializedName("IsJwHidden")
    private boolean mIsJwHidden;
    @SerializedName("JobKind")
    private String mJobKind;
    @SerializedName("RemarkResume")
    private String mRemarkResume;
    /**
     * Jw_SN and Res_SN are held as String even though the key list shows numbers. Gson reads a
     * JSON number into a String field as its text, so comparisons here are string comparisons.
     */
    @SerializedName("Jw_SN")
    private String mJwSN;
    @SerializedName("Res_SN")
    private String mResSN;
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
    @SerializedName("SalaryStr")
    private String mSalaryStr;
    /**
     * This field drops the m prefix used elsewhere; its accessors are isIsVip and setIsVip, which
     * makes the bean property isIsVip rather than vip.
     */
    @SerializedName("IsVip")
    private boolean isVip;
    @SerializedName("Res_JobType_Cn1")
    private String mResJobTypeCn1;
    @SerializedName("Res_JobType_Cn2")
    private String mResJobTypeCn2;
    @SerializedName("Res_JobType_Cn3")
    private String mResJobTypeCn3;
    @SerializedName("Res_Workcity_Cn1")
    public String mResWorkcityCn1;
    @SerializedName("Res_Workcity_Cn2")
    public String mResWorkcityCn2;
    @SerializedName("Res_Workcity_Cn3")
    public String mResWorkcityCn3;
    /**
     * Holds the list as parsed. getShowCompanyList returns the same list, so a caller's changes
     * affect this entry, and the field stays null when the key is absent.
     */
    @SerializedName("ShowCompanyList")
    public ArrayList<SearchResumeWorkExpr> mShowCompanyList;
    @SerializedName("ResExprCn")
    public String mResExprCn;
    /**
     * ResLearnCn keeps the key's spelling as its field name and has no getter, so callers read the
     * public field.
     */
    @SerializedName("ResLearnCn")
    public String ResLearnCn;

    public String AcademicStructure;

    public String getResExprCn() {
        return mResExprCn;
    }

    public ArrayList<SearchResumeWorkExpr> getShowCompanyList() {
        return mShowCompanyList;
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

    public boolean isIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    /**
     * Res_Pic_Show is also unannotated and mapped by its own name. It has a getter at the end of
     * the class and no setter.
     */
    private String Res_Pic_Show;
    /**
     * isCheck is not among the listed keys and starts false; a screen can toggle it with setCheck
     * and read it with getCheck.
     */
    public boolean isCheck = false;
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean getCheck() {
        return isCheck;
    }

    public int getID() {
        return mID;
    }

    public void setID(int ID) {
        this.mID = ID;
    }

    public String getVDate() {
        return mVDate;
    }

    public void setVDate(String VDate) {
        this.mVDate = VDate;
    }

    public boolean isVContact() {
        return mVContact;
    }

    public void setVContact(boolean VContact) {
        this.mVContact = VContact;
    }

    public String getResJobTypeCn1() {
        return mResJobTypeCn1;
    }

    public void setResJobTypeCn1(String mResJobTypeCn1) {
        this.mResJobTypeCn1 = mResJobTypeCn1;
    }

    public String getResJobTypeCn2() {
        return mResJobTypeCn2;
    }

    public void setResJobTypeCn2(String mResJobTypeCn2) {
        this.mResJobTypeCn2 = mResJobTypeCn2;
    }

    public String getResJobTypeCn3() {
        return mResJobTypeCn3;
    }

    public void setResJobTypeCn3(String mResJobTypeCn3) {
        this.mResJobTypeCn3 = mResJobTypeCn3;
    }

    public int getFairId() {
        return mFairId;
    }

    public void setFairId(int FairId) {
        this.mFairId = FairId;
    }

    public String getLastLogin() {
        return mLastLogin;
    }

    public void setLastLogin(String LastLogin) {
        this.mLastLogin = LastLogin;
    }

    public String getJwActionStr() {
        return mJwActionStr;
    }

    public void setJwActionStr(String JwActionStr) {
        this.mJwActionStr = JwActionStr;
    }

    /**
     * Both accessors keep the doubled Is from the key name, so the bean property is named
     * isJwHidden.
     */
    public boolean isIsJwHidden() {
        return mIsJwHidden;
    }

    public void setIsJwHidden(boolean IsJwHidden) {
        this.mIsJwHidden = IsJwHidden;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String JobKind) {
        this.mJobKind = JobKind;
    }

    public String getRemarkResume() {
        return mRemarkResume;
    }

    public void setRemarkResume(String RemarkResume) {
        this.mRemarkResume = RemarkResume;
    }

    public String getJwSN() {
        return mJwSN;
    }

    public void setJwSN(String JwSN) {
        this.mJwSN = JwSN;
    }

    public String getResSN() {
        return mResSN;
    }

    public void setResSN(String ResSN) {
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

    public String getSalaryStr() {
        return mSalaryStr;
    }

    public void setSalaryStr(String SalaryStr) {
        this.mSalaryStr = SalaryStr;
    }

    /**
     * Returns the raw value, which stays null when the response has no Res_Pic_Show key.
     */
    public String getRes_Pic_Show() {
        return Res_Pic_Show;
    }
}
