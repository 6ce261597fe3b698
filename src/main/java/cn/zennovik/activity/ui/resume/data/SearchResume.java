/*
 * Gson-mapped, serializable row for one resume in a search result list. It carries job wishes,
 * salary, education, work cities, job types, tags and read flags, mostly in fields named after
 * their JSON keys with accessors. It extends BaseResumeBean and, as a MultiItemEntity, reports
 * item type 1, so a multi-type adapter can tell it apart from SearchResumeTip rows, which report
 * 2. Equality and hashing rest only on the inherited mResSN. The two tag checks look for fixed
 * strings in the active-resume tag list.
 */
package cn.zennovik.activity.ui.resume.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchResume extends BaseResumeBean implements Serializable, MultiItemEntity {

    /**
     * These two fields have no SerializedName, so under Gson's default naming they match JSON keys
     * spelled exactly like the fields.
     */
    public String AcademicStructure;
    public String RecentGraduate;//近期毕业

    public boolean ShowNewTag; //新学历标识

    public boolean isShowNewTag() {
        return ShowNewTag;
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
     * Structured work-experience entries, each a date range and a company-job string; this stays
     * null when the key is absent.
     */
    @SerializedName("ShowCompanyList")
    public ArrayList<SearchResumeWorkExpr> mShowCompanyList;

    public ArrayList<SearchResumeWorkExpr> getShowCompanyList() {
        return mShowCompanyList;
    }

    public void setShowCompanyList(ArrayList<SearchResumeWorkExpr> showCompanyList) {
        mShowCompanyList = showCompanyList;
    }


    @SerializedName("Res_Self_Intro")
    public String Res_Self_Intro;

    public String getRes_Self_Intro() {
        return Res_Self_Intro;
    }

    public void setRes_Self_Intro(String res_Self_Intro) {
        Res_Self_Intro = res_Self_Intro;
    }

    /**
     * Only mResSN decides equality, compared with ==, so a refreshed copy of the same resume
     * matches in contains or remove even when its other fields changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SearchResume resume = (SearchResume) o;
        return mResSN == resume.mResSN;
    }

    /**
     * Hashes the same field that equals compares, so resumes that are equal hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mResSN);
    }

    public ArrayList<String> getShowCompany() {
        return mShowCompany;
    }

    public void setShowCompany(ArrayList<String> showCompany) {
        mShowCompany = showCompany;
    }

    /**
     * Plain strings beside the structured ShowCompanyList; the two lists are filled from separate
     * keys and nothing here links them.
     */
    @SerializedName("ShowCompany")
    public ArrayList<String> mShowCompany;

    @SerializedName("Res_Job_Want")
    public String mResJobWant;

    public String getResJobWant() {
        return mResJobWant;
    }

    public void setResJobWant(String resJobWant) {
        mResJobWant = resJobWant;
    }

    /**
     * Returns HasVideo as the raw int from JSON; nothing here turns it into a boolean.
     */
    public int getHasVideo() {
        return mHasVideo;
    }

    public boolean isShowVipTag() {
        return mShowVipTag;
    }

    @SerializedName("ShowVipTag") public boolean mShowVipTag;

    @SerializedName("HasVideo") public int mHasVideo;

    @SerializedName("ModifyDateStr")
    public String mModifyDateStr;

    public String getModifyDateStr() {
        return mModifyDateStr;
    }

    public void setModifyDateStr(String modifyDateStr) {
        mModifyDateStr = modifyDateStr;
    }

    @SerializedName("JobKind")
    public String mJobKind;

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String jobKind) {
        mJobKind = jobKind;
    }

    /**
     * Filled from its own key, separate from ModifyDateStr above; nothing here converts one into
     * the other.
     */
    @SerializedName("Res_Modify_Date")
    public String mModifyDate;

    public String getModifyDate() {
        return mModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        mModifyDate = modifyDate;
    }

    /**
     * Education, experience years and money arrive as int codes, some with a text companion, for
     * example Res_Money beside Res_Money_Cn.
     */
    @SerializedName("Res_Learn")
    public int mResLearn;

    public int getResLearn() {
        return mResLearn;
    }

    public void setResLearn(int resLearn) {
        mResLearn = resLearn;
    }

    @SerializedName("Jw_Action_str")
    public String mJwActionStr;

    public String getJwActionStr() {
        return mJwActionStr;
    }

    public void setJwActionStr(String jwActionStr) {
        mJwActionStr = jwActionStr;
    }

    /**
     * Read and written through getTopState and setTopState rather than accessors named after the
     * field.
     */
    @SerializedName("IsOnTop")
    public boolean mIsOnTop;
    @SerializedName("Res_Expr_Years")
    public int mResExprYears;

    public int getResExprYears() {
        return mResExprYears;
    }

    public void setResExprYears(int resExprYears) {
        mResExprYears = resExprYears;
    }

    @SerializedName("Res_Money")
    public int mResMoney;

    @SerializedName("Res_Money_Cn")
    public String mResMoneyCn;

    public int getResMoney() {
        return mResMoney;
    }

    public void setResMoney(int resMoney) {
        mResMoney = resMoney;
    }

    public String getResMoneyCn() {
        return mResMoneyCn;
    }

    public void setResMoneyCn(String resMoneyCn) {
        mResMoneyCn = resMoneyCn;
    }

    @SerializedName("Res_GSchool")
    public String mResGSchool;

    @SerializedName("Res_Hukou_Cn")
    public String mResHukouCn;

    @SerializedName("Res_Livin")
    public int mResLivin;

    @SerializedName("Res_Livin_Cn")
    public String mResLivinCn;

    @SerializedName("Res_JobType_Cn1")
    public String mResJobTypeCn1;

    @SerializedName("Res_JobType_Cn2")
    public String mResJobTypeCn2;

    @SerializedName("Res_JobType_Cn3")
    public String mResJobTypeCn3;

    @SerializedName("Res_Pic_Show")
    public String mResPicShow;

    /**
     * Up to three work cities, each an int code plus a text name in the matching Cn field; getters
     * exist only for the text names.
     */
    @SerializedName("Res_Workcity1")
    public int mResWorkcity1;

    @SerializedName("Res_Workcity2")
    public int mResWorkcity2;

    @SerializedName("Res_Workcity3")
    public int mResWorkcity3;

    @SerializedName("Res_Workcity_Cn1")
    public String mResWorkcityCn1;

    @SerializedName("Res_Workcity_Cn2")
    public String mResWorkcityCn2;

    @SerializedName("Res_Workcity_Cn3")
    public String mResWorkcityCn3;

    @SerializedName("ResExprCn")
    public String mResExprCn;

    @SerializedName("Jw_Name")
    public String mJwName; // 快捷简历名字

    @SerializedName("Res_birthday_str")
    public String mResBirthdayStr;// 年龄

    @SerializedName("Res_JobType1")
    public int mResJobType1;// 可以投递的1级行业类型

    @SerializedName("Res_JobType2")
    public int mResJobType2;// 可以投递的2级行业类型

    @SerializedName("Res_JobType3")
    public int mResJobType3;// 可以投递的3级行业类型

    @SerializedName("Res_Hukou")
    public int mResHukou;// 户口

    @SerializedName("Res_Sex")
    public int mResSex;// 性别

    public String getJwName() {
        return mJwName;
    }

    public String getResBirthdayStr() {
        return mResBirthdayStr;
    }

    public String getResExprCn() {
        return mResExprCn;
    }

    public String getResJobTypeCn1() {
        return mResJobTypeCn1;
    }

    public String getResJobTypeCn2() {
        return mResJobTypeCn2;
    }

    public String getResJobTypeCn3() {
        return mResJobTypeCn3;
    }

    public String getResPicShow() {
        return mResPicShow;
    }

    public int getResSex() {
        return mResSex;
    }


    @SerializedName("Jw_GoldTag")
    public ArrayList<String> mJwGoldTag;

    public ArrayList<String> getJwGoldTag() {
        return mJwGoldTag;
    }

    public void setJwGoldTag(ArrayList<String> jwGoldTag) {
        mJwGoldTag = jwGoldTag;
    }

    @SerializedName("JwActiveResumeTag")
    public List<String> mJwActiveResumeTag;


    public List<String> getJwActiveResumeTag() {
        return mJwActiveResumeTag;
    }

    public void setJwActiveResumeTag(List<String> jwActiveResumeTag) {
        mJwActiveResumeTag = jwActiveResumeTag;
    }

    /**
     * Primitive booleans, so a missing key leaves false, and getIsEntRead and getCerState box them
     * into a Boolean that is never null.
     */
    @SerializedName("IsEntRead")
    public boolean mIsEntRead; //已经查看

    @SerializedName("CerState")
    public boolean mCerState; //实名认证状态

    public Boolean getCerState() {
        return mCerState;
    }

    /**
     * True only when the tag list exists and holds the exact string 最近活跃; a null list gives false
     * instead of throwing.
     */
    public boolean hasJwTag1() {
        return mJwActiveResumeTag != null && mJwActiveResumeTag.contains("最近活跃");
    }


    /**
     * Same check as hasJwTag1, against the exact string 回复快.
     */
    public boolean hasJwTag2() {
        return mJwActiveResumeTag != null && mJwActiveResumeTag.contains("回复快");
    }

    /**
     * Filled from the HasIMCount key despite its name; isIMRead and setIMRead read and write it.
     */
    @SerializedName("HasIMCount")
    public boolean mIsIMRead;

    @SerializedName("EduState")
    public int mEduState; //学历认证状态

    public int getEduState() {
        return mEduState;
    }

    public void setEduState(int eduState) {
        mEduState = eduState;
    }

    public boolean getTopState() {
        return mIsOnTop;
    }

    public void setTopState(boolean isTop) {
        mIsOnTop = isTop;
    }

    @SerializedName("JwLatestLogin")
    public String mJwLatestLogin;

    public String getJwLatestLogin() {
        return mJwLatestLogin;
    }

    public void setJwLatestLogin(String jwLatestLogin) {
        mJwLatestLogin = jwLatestLogin;
    }

    @SerializedName("JwLatestLoginStrNew")
    public String mJwLatestLoginStrNew;

    public String getJwLatestLoginStrNew() {
        return mJwLatestLoginStrNew;
    }

    public void setJwLatestLoginStrNew(String jwLatestLoginStrNew) {
        mJwLatestLoginStrNew = jwLatestLoginStrNew;
    }

    public Boolean getIsEntRead() {
        return mIsEntRead;
    }

    /**
     * Unboxes its Boolean argument into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setEntRead(Boolean isRead) {
        mIsEntRead = isRead;
    }

    public boolean isIMRead() {
        return mIsIMRead;
    }

    public void setIMRead(boolean isRead) {
        mIsIMRead = isRead;
    }

    /**
     * Returns 1 for a resume row; a multi-item adapter reads this code to choose the row layout,
     * while SearchResumeTip returns 2.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
