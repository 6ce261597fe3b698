/*
 * Holds one talent-recommendation chat message: the candidate's profile fields, which Gson fills
 * from the JSON keys named in @SerializedName, plus the identifiers of the recommendation,
 * candidate and job. onProcessMessage decodes the message in two parse stages and hands the parsed
 * copy, together with this instance, to copyProperties. The view holder reads the getters to draw
 * the card. It uses the string form of getID as the key of the locally stored mark. Equality and
 * hashing depend on jwSn alone.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.zennovik.activity.ui.resume.data.SearchResumeWorkExpr;
import cn.stzp.framework.utils.BeanPropertiesUtil;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.Objects;

public class TIMResumeRecommendMsg extends TUIMessageBean {

    /**
     * Server-side Id of this recommendation. Its string form, paired with the current account's IM
     * id, keys the local mark record. A result message's RecommendId is looked up in that same
     * string form.
     */
    @SerializedName("Id")
    private int ID;

    @SerializedName("ResPic")
    private String resPic;

    @SerializedName("JwName")
    private String jwName;

    @SerializedName("Age")
    private String age;

    @SerializedName("ResLearnCn")
    public String ResLearnCn;


    public String getResExprCn() {
        return mResExprCn;
    }

    @SerializedName("ResExprCn")
    public String mResExprCn;

    /**
     * Parsed from the ShowCompanyList key, and null when the payload omits that key, so callers
     * must check before iterating.
     */
    @SerializedName("ShowCompanyList")
    public ArrayList<SearchResumeWorkExpr> mShowCompanyList;

    public ArrayList<SearchResumeWorkExpr> getShowCompanyList() {
        return mShowCompanyList;
    }

    @SerializedName("ExprYears")
    private String exprYears;

    @SerializedName("Money")
    private String money;

    @SerializedName("Learn")
    private String learn;

    @SerializedName("ResSn")
    private int resSn;

    @SerializedName("ResSex")
    private int resSex;

    @SerializedName("JobSn")
    private int jobSn;

    @SerializedName("JobName")
    private String jobName;

    @SerializedName("JwSn")
    private String jwSn;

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
     * Up to three work city names, each under its own key; any of them stays null when the payload
     * leaves it out.
     */
    @SerializedName("Res_Workcity_Cn1")
    public String mResWorkcityCn1;

    @SerializedName("Res_Workcity_Cn2")
    public String mResWorkcityCn2;

    @SerializedName("Res_Workcity_Cn3")
    public String mResWorkcityCn3;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * The raw custom element bytes are decoded into a string and parsed into a TIMMsgType, and
     * that wrapper's getData string is parsed again into a fresh TIMResumeRecommendMsg. Any
     * exception before the copy step, such as from a null custom element or a null wrapper, is
     * caught and printed, and this instance's fields keep the values they already had.
     */
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        TIMMsgType msgType = null;
        try {
            msgType = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
            TIMResumeRecommendMsg recommendMsg = GsonConvert.fromJson(msgType.getData(), TIMResumeRecommendMsg.class);
            BeanPropertiesUtil.copyProperties(recommendMsg, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getResSex() {
        return resSex;
    }

    public void setResSex(int resSex) {
        this.resSex = resSex;
    }

    public int getJobSn() {
        return jobSn;
    }

    public void setJobSn(int jobSn) {
        this.jobSn = jobSn;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJwSn() {
        return jwSn;
    }

    public void setJwSn(String jwSn) {
        this.jwSn = jwSn;
    }

    public String getJwName() {
        return jwName;
    }

    public void setJwName(String jwName) {
        this.jwName = jwName;
    }

    public int getResSn() {
        return resSn;
    }

    public void setResSn(int resSn) {
        this.resSn = resSn;
    }

    public String getResPic() {
        return resPic;
    }

    public void setResPic(String resPic) {
        this.resPic = resPic;
    }


    public String getLearn() {
        return learn;
    }

    public void setLearn(String learn) {
        this.learn = learn;
    }

    public String getAge() {
        return age;
    }

    public String getJwLatestLoginStrNew() {
        return JwLatestLoginStrNew;
    }

    private String JwLatestLoginStrNew;

    public void setAge(String age) {
        this.age = age;
    }

    public String getExprYears() {
        return exprYears;
    }

    public void setExprYears(String exprYears) {
        this.exprYears = exprYears;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * Short labels; the view holder draws each one as a chip and hides the chip row when the list
     * is null or empty.
     */
    @SerializedName("Tags")
    private ArrayList<String> tags;

    public ArrayList<String> getTags() {
        return tags;
    }

    @SerializedName("IsVip")
    private boolean isVip;

    public boolean isIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    @SerializedName("RecommendDate")
    private long recommendDate;

    public long getRecommendDate() {
        return recommendDate;
    }

    public void setRecommendDate(long recommendDate) {
        this.recommendDate = recommendDate;
    }

    public ArrayList<String> getJobCategoryList() {
        return JobCategoryList;
    }

    public void setJobCategoryList(ArrayList<String> jobCategoryList) {
        JobCategoryList = jobCategoryList;
    }

    /**
     * Joined with " | " to form the intended-job line of the card.
     */
    @SerializedName("JobCategoryList")
    private ArrayList<String> JobCategoryList;

    /**
     * Two messages are equal when their jwSn strings match or both are null, whatever their other
     * fields hold. For example, two recommendations with jwSn "88" for different jobs compare
     * equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        TIMResumeRecommendMsg that = (TIMResumeRecommendMsg) object;
        return Objects.equals(jwSn, that.jwSn);
    }

    /**
     * Hashes the same single field that equals compares, so equal messages share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(jwSn);
    }

    /**
     * Prefixes jwSn with "jw": a jwSn of "123" gives "jw123", and a null jwSn gives "jwnull",
     * because string concatenation turns null into that text.
     */
    public String getIMID() {
        return "jw" + getJwSn();
    }

    /**
     * Has the same name as its element type, which Java allows because fields and types live in
     * separate namespaces.
     */
    ArrayList<ExperienceList> ExperienceList;

    public ArrayList<cn.zennovik.activity.ui.tim.data.TIMResumeRecommendMsg.ExperienceList> getExperienceList() {
        return ExperienceList;
    }

    /**
     * Fixed summary text, returned whenever this message is shown as a string and identical for
     * every recommendation.
     */
    @Override
    public String onGetDisplayString() {
        return "[人才推荐]";
    }

    public String AcademicStructure;

    /**
     * One work-experience entry. It is a non-static inner class, so each instance belongs to an
     * enclosing TIMResumeRecommendMsg.
     */
    public class ExperienceList{
        @SerializedName("id")
        public int id;
        @SerializedName("Jw_Sn")
        public int jwSn;
        @SerializedName("Res_sn")
        public int resSn;
        @SerializedName("Company")
        public String company;
        /**
         * Declared as Object, so whatever JSON type arrives for the departure date is kept,
         * whereas hiredate must be a string.
         */
        @SerializedName("Departuredate")
        public Object departuredate;
        @SerializedName("Cause")
        public String cause;
        @SerializedName("Job")
        public String job;
        @SerializedName("Content")
        public String content;
        @SerializedName("hiredate")
        public String hiredate;

        public String getCompany() {
            return company;
        }

        public String getJob() {
            return job;
        }
    }
}
