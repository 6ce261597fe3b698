/*
 * Plain data holder for a JSON record whose keys mix capitalized, underscored and lowercase forms
 * (AccountID, Ent_SN, listid, showAddTime). Each @SerializedName binds one key to one field, and
 * the getters and setters only read and write those fields. It does not extend TUIMessageBean, so
 * it has neither an onProcessMessage step nor a display string of its own.
 */
package cn.zennovik.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TIMInterestMsg {

    /**
     * Numeric keys arrive as ints. A missing key leaves 0, which looks the same as a real 0.
     */
    @SerializedName("AccountID")
    private int accountID;
    @SerializedName("AddTime")
    private String addTime;
    @SerializedName("Ent_SN")
    private int entSn;
    @SerializedName("Job_Name")
    private String jobName;
    /**
     * Comes from a JSON array of strings. A missing key leaves null, not an empty list, so code
     * iterating getJwGoldtag has to handle null.
     */
    @SerializedName("Jw_GoldTag")
    private List<String> jwGoldtag;
    @SerializedName("Jw_Name")
    private String jwName;
    @SerializedName("Jw_SN")
    private int jwSn;
    /**
     * The key is lowercase listid, unlike the keys around it. Gson matches keys case-sensitively,
     * so the JSON must use exactly this spelling.
     */
    @SerializedName("listid")
    private int listid;
    /**
     * This is the only public field, so code can read mResMoneyCn directly as well as through
     * getResMoneyCn. The getter and setter names drop the m prefix.
     */
    @SerializedName("Res_Money_Cn")
    public String mResMoneyCn;
    /**
     * Res_Expr_Years, Res_Learn and Res_Sex come as raw ints, while showRes_Expr_Years, showLearn
     * and showsex are separate strings. The class never derives one from the other, so each value
     * exists only if the JSON carries it.
     */
    @SerializedName("Res_Expr_Years")
    private int resExprYears;
    @SerializedName("Res_JobType_Cn1")
    private String resJobtypeCn1;
    @SerializedName("Res_JobType_Cn2")
    private String resJobtypeCn2;
    @SerializedName("Res_JobType_Cn3")
    private String resJobtypeCn3;
    @SerializedName("Res_Learn")
    private int resLearn;
    /**
     * Declared as Object, so with Gson's default settings it holds whatever JSON type arrives.
     * That can be a String, a number as Double, a map or list for nested values, or null.
     */
    @SerializedName("Res_NoteText")
    private Object resNotetext;
    @SerializedName("Res_Pic_Show")
    private String resPicShow;
    @SerializedName("Res_Sex")
    private int resSex;
    @SerializedName("Res_SN")
    private int resSn;
    /**
     * Work city, like job type above, comes as three separate levels, Cn1 to Cn3, each with its
     * own getter. Nothing here combines them.
     */
    @SerializedName("Res_Workcity_Cn1")
    private String resWorkcityCn1;
    @SerializedName("Res_Workcity_Cn2")
    private String resWorkcityCn2;
    @SerializedName("Res_Workcity_Cn3")
    private String resWorkcityCn3;
    @SerializedName("showAddTime")
    private String showAddTime;
    @SerializedName("showLearn")
    private String showLearn;
    /**
     * The field name showresExprYears drops the capital R of the key showRes_Expr_Years. The
     * getter and setter follow the field name.
     */
    @SerializedName("showRes_Expr_Years")
    private String showresExprYears;
    @SerializedName("showsex")
    private String showsex;
    /**
     * SN is a separate key from Res_SN, Jw_SN and Ent_SN, and each one has its own int field.
     */
    @SerializedName("SN")
    private int sn;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getResWorkcityCn1() {
        return resWorkcityCn1;
    }

    public void setResWorkcityCn1(String resWorkcityCn1) {
        this.resWorkcityCn1 = resWorkcityCn1;
    }

    public String getResWorkcityCn2() {
        return resWorkcityCn2;
    }

    public void setResWorkcityCn2(String resWorkcityCn2) {
        this.resWorkcityCn2 = resWorkcityCn2;
    }

    public String getResWorkcityCn3() {
        return resWorkcityCn3;
    }

    public void setResWorkcityCn3(String resWorkcityCn3) {
        this.resWorkcityCn3 = resWorkcityCn3;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean's list too.
     */
    public List<String> getJwGoldtag() {
        return jwGoldtag;
    }

    public void setJwGoldtag(List<String> jwGoldtag) {
        this.jwGoldtag = jwGoldtag;
    }

    public String getResPicShow() {
        return resPicShow;
    }

    public void setResPicShow(String resPicShow) {
        this.resPicShow = resPicShow;
    }

    public String getShowAddTime() {
        return showAddTime;
    }

    public void setShowAddTime(String showAddTime) {
        this.showAddTime = showAddTime;
    }

    public String getShowsex() {
        return showsex;
    }

    public void setShowsex(String showsex) {
        this.showsex = showsex;
    }

    public String getShowLearn() {
        return showLearn;
    }

    public void setShowLearn(String showLearn) {
        this.showLearn = showLearn;
    }

    public String getShowresExprYears() {
        return showresExprYears;
    }

    public void setShowresExprYears(String showresExprYears) {
        this.showresExprYears = showresExprYears;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public int getEntSn() {
        return entSn;
    }

    public void setEntSn(int entSn) {
        this.entSn = entSn;
    }

    public int getJwSn() {
        return jwSn;
    }

    public void setJwSn(int jwSn) {
        this.jwSn = jwSn;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getJwName() {
        return jwName;
    }

    public void setJwName(String jwName) {
        this.jwName = jwName;
    }

    public int getListid() {
        return listid;
    }

    public void setListid(int listid) {
        this.listid = listid;
    }

    public int getResSex() {
        return resSex;
    }

    public void setResSex(int resSex) {
        this.resSex = resSex;
    }

    public int getResLearn() {
        return resLearn;
    }

    public void setResLearn(int resLearn) {
        this.resLearn = resLearn;
    }

    public int getResExprYears() {
        return resExprYears;
    }

    public void setResExprYears(int resExprYears) {
        this.resExprYears = resExprYears;
    }

    public String getResMoneyCn() {
        return mResMoneyCn;
    }

    public void setResMoneyCn(String mResMoneyCn) {
        this.mResMoneyCn = mResMoneyCn;
    }

    public String getResJobtypeCn1() {
        return resJobtypeCn1;
    }

    public void setResJobtypeCn1(String resJobtypeCn1) {
        this.resJobtypeCn1 = resJobtypeCn1;
    }

    public String getResJobtypeCn2() {
        return resJobtypeCn2;
    }

    public void setResJobtypeCn2(String resJobtypeCn2) {
        this.resJobtypeCn2 = resJobtypeCn2;
    }

    public String getResJobtypeCn3() {
        return resJobtypeCn3;
    }

    public void setResJobtypeCn3(String resJobtypeCn3) {
        this.resJobtypeCn3 = resJobtypeCn3;
    }

    public int getResSn() {
        return resSn;
    }

    public void setResSn(int resSn) {
        this.resSn = resSn;
    }

    /**
     * Returns the raw Object, so callers have to check its runtime type before using it.
     */
    public Object getResNotetext() {
        return resNotetext;
    }

    public void setResNotetext(Object resNotetext) {
        this.resNotetext = resNotetext;
    }

    public int getAccountID() {
        return accountID;
    }

    public void setAccountID(int accountID) {
        this.accountID = accountID;
    }
}
