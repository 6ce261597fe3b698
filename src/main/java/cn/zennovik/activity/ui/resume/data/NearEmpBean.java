/*
 * Holds one resume entry as Gson reads it from JSON, each field bound to a server key through
 * @SerializedName, with further data inherited from BaseResumeBean. Most fields have a plain
 * getter and setter. Several fields are also public, so direct writes and accessor calls reach the
 * same storage with no checks in between. The only computed results are hasJwTag1 and hasJwTag2,
 * which test the active-tag list for two fixed labels. The class is marked Serializable for Java
 * object serialization.
 */
package cn.zennovik.activity.ui.resume.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NearEmpBean extends BaseResumeBean implements Serializable {

    @SerializedName("Age")
    private String mAge;

    /**
     * The key is GetDistance, so the accessors come out as getGetDistance and setGetDistance. The
     * value stays the string as sent and is never parsed to a number here.
     */
    @SerializedName("GetDistance")
    private String mGetDistance;

    @SerializedName("Jw_Name")
    private String mJwName;

    /**
     * The three job type strings and the three work city strings below are separate numbered slots
     * rather than a list. A caller that shows all of them has to test each one for null on its
     * own, since an absent key leaves that slot null.
     */
    @SerializedName("Res_JobType_Cn1")
    public String mResJobTypeCn1;

    @SerializedName("Res_JobType_Cn2")
    public String mResJobTypeCn2;

    @SerializedName("Res_JobType_Cn3")
    public String mResJobTypeCn3;

    @SerializedName("Res_Workcity_Cn1")
    public String mResWorkcityCn1;

    @SerializedName("Res_Workcity_Cn2")
    public String mResWorkcityCn2;

    @SerializedName("Res_Workcity_Cn3")
    public String mResWorkcityCn3;

    @SerializedName("Res_JobType")
    private String mResJobType;

    @SerializedName("Res_Info")
    private String mResInfo;

    @SerializedName("Res_Pic")
    private String mResPic;

    @SerializedName("ResExprCn")
    private String mResExprCn;

    @SerializedName("JobKind")
    private String mJobKind;

    @SerializedName("JwLatestLogin")
    private String mJwLatestLogin;

    /**
     * mJwLatestLoginStrNew has a getter but no setter, so it only gets a value from Gson or other
     * reflective code.
     */
    @SerializedName("JwLatestLoginStrNew")
    private String mJwLatestLoginStrNew;

    @SerializedName("Res_Sex")
    private String mResSex;

    @SerializedName("Res_Learn")
    private String mResLearn;

    @SerializedName("ShowMoney")
    private String mShowMoney;

    @SerializedName("Jw_GoldTag")
    public List<String> mJwGoldTag;

    /**
     * Res_Self_Intro keeps the JSON key as its Java name and is public. It can be read or replaced
     * directly as well as through getRes_Self_Intro and setRes_Self_Intro.
     */
    @SerializedName("Res_Self_Intro")
    public String Res_Self_Intro;

    /**
     * mEduState, mShowVipTag and mHasVideo have getters only. When their keys are missing from the
     * JSON, Gson does not touch them, so the booleans read false and the int reads 0.
     */
    @SerializedName("EduState")
    public boolean mEduState;

    /**
     * IsOnTop is read and written through getTopState and setTopState rather than accessors named
     * after the field.
     */
    @SerializedName("IsOnTop")
    public boolean mIsOnTop;

    @SerializedName("ShowCompany")
    public ArrayList<String> mShowCompany;

    @SerializedName("ShowVipTag")
    public boolean mShowVipTag;

    @SerializedName("ShowCompanyList")
    public ArrayList<SearchResumeWorkExpr> mShowCompanyList;

    @SerializedName("HasVideo")
    public int mHasVideo;

    /**
     * Source list for hasJwTag1 and hasJwTag2. The setter stores the given reference, so later
     * edits to that list change what both checks return.
     */
    @SerializedName("JwActiveResumeTag")
    public List<String> mJwActiveResumeTag;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this bean; the other list getters behave the same way.
     */
    public ArrayList<SearchResumeWorkExpr> getShowCompanyList() {
        return mShowCompanyList;
    }

    public void setShowCompanyList(ArrayList<SearchResumeWorkExpr> showCompanyList) {
        this.mShowCompanyList = showCompanyList;
    }

    public String getJwName() {
        return mJwName;
    }

    public void setJwName(String jwName) {
        this.mJwName = jwName;
    }

    public String getGetDistance() {
        return mGetDistance;
    }

    public void setGetDistance(String getDistance) {
        this.mGetDistance = getDistance;
    }

    public String getResJobType() {
        return mResJobType;
    }

    public void setResJobType(String resJobType) {
        this.mResJobType = resJobType;
    }

    public String getResInfo() {
        return mResInfo;
    }

    public void setResInfo(String resInfo) {
        this.mResInfo = resInfo;
    }

    public String getResPic() {
        return mResPic;
    }

    public void setResPic(String resPic) {
        this.mResPic = resPic;
    }

    public String getResExprCn() {
        return mResExprCn;
    }

    public void setResExprCn(String resExprCn) {
        this.mResExprCn = resExprCn;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String jobKind) {
        this.mJobKind = jobKind;
    }

    public String getJwLatestLogin() {
        return mJwLatestLogin;
    }

    public void setJwLatestLogin(String jwLatestLogin) {
        this.mJwLatestLogin = jwLatestLogin;
    }

    public String getJwLatestLoginStrNew() {
        return mJwLatestLoginStrNew;
    }

    public String getResSex() {
        return mResSex;
    }

    public void setResSex(String resSex) {
        this.mResSex = resSex;
    }

    public String getResLearn() {
        return mResLearn;
    }

    public void setResLearn(String resLearn) {
        this.mResLearn = resLearn;
    }

    public String getAge() {
        return mAge;
    }

    public void setAge(String age) {
        this.mAge = age;
    }

    public String getShowMoney() {
        return mShowMoney;
    }

    public void setShowMoney(String showMoney) {
        this.mShowMoney = showMoney;
    }

    public List<String> getJwGoldTag() {
        return mJwGoldTag;
    }

    public void setJwGoldTag(List<String> jwGoldTag) {
        this.mJwGoldTag = jwGoldTag;
    }

    public boolean isShowVipTag() {
        return mShowVipTag;
    }

    public String getRes_Self_Intro() {
        return Res_Self_Intro;
    }

    public void setRes_Self_Intro(String res_Self_Intro) {
        Res_Self_Intro = res_Self_Intro;
    }

    public ArrayList<String> getShowCompany() {
        return mShowCompany;
    }

    public void setShowCompany(ArrayList<String> showCompany) {
        this.mShowCompany = showCompany;
    }

    // 意向岗位
    public String getResJobTypeCn1() {
        return mResJobTypeCn1;
    }

    public void setResJobTypeCn1(String resJobTypeCn1) {
        this.mResJobTypeCn1 = resJobTypeCn1;
    }

    public String getResJobTypeCn2() {
        return mResJobTypeCn2;
    }

    public void setResJobTypeCn2(String resJobTypeCn2) {
        this.mResJobTypeCn2 = resJobTypeCn2;
    }

    public String getResJobTypeCn3() {
        return mResJobTypeCn3;
    }

    public void setResJobTypeCn3(String resJobTypeCn3) {
        this.mResJobTypeCn3 = resJobTypeCn3;
    }

    // 意向地点
    public String getResWorkcityCn1() {
        return mResWorkcityCn1;
    }

    public void setResWorkcityCn1(String resWorkcityCn1) {
        this.mResWorkcityCn1 = resWorkcityCn1;
    }

    public String getResWorkcityCn2() {
        return mResWorkcityCn2;
    }

    public void setResWorkcityCn2(String resWorkcityCn2) {
        this.mResWorkcityCn2 = resWorkcityCn2;
    }

    public String getResWorkcityCn3() {
        return mResWorkcityCn3;
    }

    public void setResWorkcityCn3(String resWorkcityCn3) {
        this.mResWorkcityCn3 = resWorkcityCn3;
    }

    public boolean getEduState() {
        return mEduState;
    }

    public boolean getTopState() {
        return mIsOnTop;
    }

    public void setTopState(boolean topState) {
        this.mIsOnTop = topState;
    }

    // 是否有认证视频
    public int getHasVideo() {
        return mHasVideo;
    }

    // 标签（最近活跃，回复快）
    public List<String> getJwActiveResumeTag() {
        return mJwActiveResumeTag;
    }

    public void setJwActiveResumeTag(List<String> jwActiveResumeTag) {
        this.mJwActiveResumeTag = jwActiveResumeTag;
    }

    /**
     * 标签1：最近活跃
     */
    public boolean hasJwTag1() {
        // A null tag list gives false instead of throwing. contains compares whole elements with
        // equals, so a list such as ["回复快"] gives false here and true in hasJwTag2. A tag that
        // only contains the label inside longer text does not match.
        return mJwActiveResumeTag != null && mJwActiveResumeTag.contains("最近活跃");
    }

    /**
     * 标签2：回复快
     */
    public boolean hasJwTag2() {
        // Same test as hasJwTag1 but with the second label. Both return true when the list holds
        // both strings.
        return mJwActiveResumeTag != null && mJwActiveResumeTag.contains("回复快");
    }


}
