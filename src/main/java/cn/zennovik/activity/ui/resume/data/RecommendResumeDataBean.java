/*
 * Holds one recommended-resume record as a plain mutable bean, with a getter and setter for every
 * field and no logic between them, so each value comes back exactly as it was set. It implements
 * the adapter library's MultiItemEntity and reports item type 2, which lets it share one list with
 * the header beans that report 3 and 4. Several facts are stored twice, once as an int and once as
 * a String, and the bean never keeps the two in step; whoever fills it sets both.
 */
package cn.zennovik.activity.ui.resume.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * No constructor or check fills or validates the fields, so each stays at 0, false, 0.0 or null
 * until its setter runs. Readers of the String and Object fields must allow for null.
 */
public class RecommendResumeDataBean implements MultiItemEntity {
    /**
     * Field names keep their leading capitals and underscores as written, and each getter and
     * setter repeats that spelling. A rename has to change the field and both accessors together
     * to stay consistent.
     */
    private int Id;
    private int EntSn;
    private int JobSn;
    private String JwSn;
    private String RecommendDate;
    /**
     * AdmSn is typed Object, so the bean accepts any value here and a caller must cast or inspect
     * it before use.
     */
    private Object AdmSn;
    private String JwName;
    private String JobName;
    private int ResHeight;
    private boolean ResHasPicture;
    /**
     * ResSex and Sex are separate fields with separate setters, as are ResExprYears/ExprYears,
     * ResLearn/Learn and ResMoney/Money below. Setting the int never updates the String, so a
     * caller that reads both must set both.
     */
    private int ResSex;
    private String Sex;
    private int ResExprYears;
    private String ExprYears;
    private int ResLearn;
    private String Learn;
    private int ResMoney;
    private String Money;
    private int CsComm;
    private int ResSn;
    private int RecommendFromBigData;
    /**
     * EntSearchDate, EntReadResumeDate and EntInviteDate are Object too; they stay null unless
     * set, and nothing here turns them into dates.
     */
    private Object EntSearchDate;
    private Object EntReadResumeDate;
    private Object EntInviteDate;
    private boolean HasPhoto;
    /**
     * These are three numbered slots, each int paired with the String in the matching Cn slot.
     * Nothing in the bean ties slot 1 of the ints to slot 1 of the Strings; they match only if
     * whoever sets them keeps them matched.
     */
    private int ResJobCategory1;
    private int ResJobCategory2;
    private int ResJobCategory3;
    private String ResJobCategoryCn1;
    private String ResJobCategoryCn2;
    private String ResJobCategoryCn3;
    /**
     * SalaryDiscuss, SalaryLow and SalaryHigh are stored independently. The bean neither requires
     * SalaryLow to be at most SalaryHigh nor clears the bounds when SalaryDiscuss is true.
     */
    private boolean SalaryDiscuss;
    private int SalaryLow;
    private int SalaryHigh;
    /**
     * The work cities use the same three-slot layout as the job categories: ResWorkCity1 to 3 are
     * ints and ResWorkCityCn1 to 3 their String partners, with no link kept between them.
     */
    private int ResWorkCity1;
    private int ResWorkCity2;
    private int ResWorkCity3;
    private String ResWorkCityCn1;
    private String ResWorkCityCn2;
    private String ResWorkCityCn3;
    private String ResJobKind;
    private String ResGSchool;
    private String ResBirthday;
    /**
     * MatchingCos is the only double field; it is stored and returned as given, with no rounding
     * or range check.
     */
    private double MatchingCos;
    private String Bright_Spot;
    private String ShowResSelfIntro;
    private String Res_Pic;
    /**
     * HasUpdateRes and HasApplyRes are ints, not booleans like HasPhoto, so any int value is kept.
     * A caller testing them must compare against whatever values the source supplies.
     */
    private int HasUpdateRes;
    private int HasApplyRes;
    private String Behavior;

    /**
     * Returns the stored text unchanged, or null if the setter was never called.
     */
    public String getShowResSelfIntro() {
        return ShowResSelfIntro;
    }

    public void setShowResSelfIntro(String ShowResSelfIntro) {
        this.ShowResSelfIntro = ShowResSelfIntro;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getEntSn() {
        return EntSn;
    }

    public void setEntSn(int EntSn) {
        this.EntSn = EntSn;
    }

    public int getJobSn() {
        return JobSn;
    }

    public void setJobSn(int JobSn) {
        this.JobSn = JobSn;
    }

    public String getJwSn() {
        return JwSn;
    }

    public void setJwSn(String JwSn) {
        this.JwSn = JwSn;
    }

    public String getRecommendDate() {
        return RecommendDate;
    }

    public void setRecommendDate(String RecommendDate) {
        this.RecommendDate = RecommendDate;
    }

    public Object getAdmSn() {
        return AdmSn;
    }

    public void setAdmSn(Object AdmSn) {
        this.AdmSn = AdmSn;
    }

    public String getJwName() {
        return JwName;
    }

    public void setJwName(String JwName) {
        this.JwName = JwName;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String JobName) {
        this.JobName = JobName;
    }

    public int getResHeight() {
        return ResHeight;
    }

    public void setResHeight(int ResHeight) {
        this.ResHeight = ResHeight;
    }

    /**
     * ResHasPicture and HasPhoto are two separate booleans, each with its own setter. Neither is
     * derived from the other or from Res_Pic.
     */
    public boolean isResHasPicture() {
        return ResHasPicture;
    }

    public void setResHasPicture(boolean ResHasPicture) {
        this.ResHasPicture = ResHasPicture;
    }

    public int getResSex() {
        return ResSex;
    }

    public void setResSex(int ResSex) {
        this.ResSex = ResSex;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public int getResExprYears() {
        return ResExprYears;
    }

    public void setResExprYears(int ResExprYears) {
        this.ResExprYears = ResExprYears;
    }

    public String getExprYears() {
        return ExprYears;
    }

    public void setExprYears(String ExprYears) {
        this.ExprYears = ExprYears;
    }

    public int getResLearn() {
        return ResLearn;
    }

    public void setResLearn(int ResLearn) {
        this.ResLearn = ResLearn;
    }

    public String getLearn() {
        return Learn;
    }

    public void setLearn(String Learn) {
        this.Learn = Learn;
    }

    public int getResMoney() {
        return ResMoney;
    }

    public void setResMoney(int ResMoney) {
        this.ResMoney = ResMoney;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String Money) {
        this.Money = Money;
    }

    public int getCsComm() {
        return CsComm;
    }

    public void setCsComm(int CsComm) {
        this.CsComm = CsComm;
    }

    public int getResSn() {
        return ResSn;
    }

    public void setResSn(int ResSn) {
        this.ResSn = ResSn;
    }

    public int getRecommendFromBigData() {
        return RecommendFromBigData;
    }

    public void setRecommendFromBigData(int RecommendFromBigData) {
        this.RecommendFromBigData = RecommendFromBigData;
    }

    public Object getEntSearchDate() {
        return EntSearchDate;
    }

    public void setEntSearchDate(Object EntSearchDate) {
        this.EntSearchDate = EntSearchDate;
    }

    public Object getEntReadResumeDate() {
        return EntReadResumeDate;
    }

    public void setEntReadResumeDate(Object EntReadResumeDate) {
        this.EntReadResumeDate = EntReadResumeDate;
    }

    public Object getEntInviteDate() {
        return EntInviteDate;
    }

    public void setEntInviteDate(Object EntInviteDate) {
        this.EntInviteDate = EntInviteDate;
    }

    public boolean isHasPhoto() {
        return HasPhoto;
    }

    public void setHasPhoto(boolean HasPhoto) {
        this.HasPhoto = HasPhoto;
    }

    public int getResJobCategory1() {
        return ResJobCategory1;
    }

    public void setResJobCategory1(int ResJobCategory1) {
        this.ResJobCategory1 = ResJobCategory1;
    }

    public int getResJobCategory2() {
        return ResJobCategory2;
    }

    public void setResJobCategory2(int ResJobCategory2) {
        this.ResJobCategory2 = ResJobCategory2;
    }

    public int getResJobCategory3() {
        return ResJobCategory3;
    }

    public void setResJobCategory3(int ResJobCategory3) {
        this.ResJobCategory3 = ResJobCategory3;
    }

    public String getResJobCategoryCn1() {
        return ResJobCategoryCn1;
    }

    public void setResJobCategoryCn1(String ResJobCategoryCn1) {
        this.ResJobCategoryCn1 = ResJobCategoryCn1;
    }

    public String getResJobCategoryCn2() {
        return ResJobCategoryCn2;
    }

    public void setResJobCategoryCn2(String ResJobCategoryCn2) {
        this.ResJobCategoryCn2 = ResJobCategoryCn2;
    }

    public String getResJobCategoryCn3() {
        return ResJobCategoryCn3;
    }

    public void setResJobCategoryCn3(String ResJobCategoryCn3) {
        this.ResJobCategoryCn3 = ResJobCategoryCn3;
    }

    public boolean isSalaryDiscuss() {
        return SalaryDiscuss;
    }

    public void setSalaryDiscuss(boolean SalaryDiscuss) {
        this.SalaryDiscuss = SalaryDiscuss;
    }

    public int getSalaryLow() {
        return SalaryLow;
    }

    public void setSalaryLow(int SalaryLow) {
        this.SalaryLow = SalaryLow;
    }

    public int getSalaryHigh() {
        return SalaryHigh;
    }

    public void setSalaryHigh(int SalaryHigh) {
        this.SalaryHigh = SalaryHigh;
    }

    public int getResWorkCity1() {
        return ResWorkCity1;
    }

    public void setResWorkCity1(int ResWorkCity1) {
        this.ResWorkCity1 = ResWorkCity1;
    }

    public int getResWorkCity2() {
        return ResWorkCity2;
    }

    public void setResWorkCity2(int ResWorkCity2) {
        this.ResWorkCity2 = ResWorkCity2;
    }

    public int getResWorkCity3() {
        return ResWorkCity3;
    }

    public void setResWorkCity3(int ResWorkCity3) {
        this.ResWorkCity3 = ResWorkCity3;
    }

    public String getResWorkCityCn1() {
        return ResWorkCityCn1;
    }

    public void setResWorkCityCn1(String ResWorkCityCn1) {
        this.ResWorkCityCn1 = ResWorkCityCn1;
    }

    public String getResWorkCityCn2() {
        return ResWorkCityCn2;
    }

    public void setResWorkCityCn2(String ResWorkCityCn2) {
        this.ResWorkCityCn2 = ResWorkCityCn2;
    }

    public String getResWorkCityCn3() {
        return ResWorkCityCn3;
    }

    public void setResWorkCityCn3(String ResWorkCityCn3) {
        this.ResWorkCityCn3 = ResWorkCityCn3;
    }

    public String getResJobKind() {
        return ResJobKind;
    }

    public void setResJobKind(String ResJobKind) {
        this.ResJobKind = ResJobKind;
    }

    public String getResGSchool() {
        return ResGSchool;
    }

    public void setResGSchool(String ResGSchool) {
        this.ResGSchool = ResGSchool;
    }

    public String getResBirthday() {
        return ResBirthday;
    }

    public void setResBirthday(String ResBirthday) {
        this.ResBirthday = ResBirthday;
    }

    public double getMatchingCos() {
        return MatchingCos;
    }

    public void setMatchingCos(double MatchingCos) {
        this.MatchingCos = MatchingCos;
    }

    public String getBright_Spot() {
        return Bright_Spot;
    }

    public void setBright_Spot(String Bright_Spot) {
        this.Bright_Spot = Bright_Spot;
    }

    public String getRes_Pic() {
        return Res_Pic;
    }

    public void setRes_Pic(String Res_Pic) {
        this.Res_Pic = Res_Pic;
    }

    public int getHasUpdateRes() {
        return HasUpdateRes;
    }

    public void setHasUpdateRes(int HasUpdateRes) {
        this.HasUpdateRes = HasUpdateRes;
    }

    public int getHasApplyRes() {
        return HasApplyRes;
    }

    public void setHasApplyRes(int HasApplyRes) {
        this.HasApplyRes = HasApplyRes;
    }

    public String getBehavior() {
        return Behavior;
    }

    public void setBehavior(String Behavior) {
        this.Behavior = Behavior;
    }

    /**
     * This always returns the fixed value 2, whatever the fields hold, so every instance lands in
     * the same row kind. The value must stay distinct from the 3 and 4 the header beans return, or
     * a multi-item list cannot tell the rows apart.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
