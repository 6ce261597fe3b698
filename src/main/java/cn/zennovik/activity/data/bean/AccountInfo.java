/*
 * Holds an enterprise account profile that Gson fills from JSON. Annotated fields map to the key
 * in their @SerializedName, and unannotated fields map to their own Java name. Most members are
 * plain getters and setters. The logic is in isVip, isVip2 and getVipInfo, which branch on the
 * membership code mMgtSN. For codes 2 and 12 they also read mEntExpireDay and mEntHold, so those
 * three fields must be set together before the checks are called. The class implements
 * Serializable, as does its nested LxDataBean.
 */
package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 企业信息
 */
public class AccountInfo implements Serializable {


    /**
     * Gson uses the annotation's string as the JSON key. Without an annotation the key is the
     * field name itself, as with mDailyTasksScore and the Ranking fields below.
     */
    @SerializedName("IsOpenAutoReply")
    private boolean IsOpenAutoReply;
    @SerializedName("Ent_Logo")
    private String mEntLogo;
    @SerializedName("AfficheName")
    private String mAfficheName;
    @SerializedName("AfficheUrl")
    private String mAfficheUrl;
    @SerializedName("city_code")
    private String mCityCode;
    @SerializedName("city_inchina")
    private String mCityInchina;
    @SerializedName("Service_Phone")
    private String mServicePhone;
    @SerializedName("Service_Name")
    private String mServiceName;

    @SerializedName("NewRecresumeCount")
    private int mNewRecresumeCount;
    @SerializedName("YcMemberPhone")
    private String YcMemberPhone;
    @SerializedName("YcMemberName")
    private String YcMemberName;

    @SerializedName("HxPassWord") // 密码
    private String mHxPassWord;
    @SerializedName("CircleIds")
    private String mCircleIds;
    @SerializedName("QrUrl")
    private String mQrUrl;
    /**
     * Unlike the other annotated fields, this JSON key keeps the m prefix, so the payload must
     * send it under exactly that name.
     */
    @SerializedName("mHaveOldPt")
    private boolean mHaveOldPt;
    @SerializedName("ShowCouponAdv")
    private boolean mShowCouponAdv;
    @SerializedName("IsOpenYouGu")
    private boolean mIsOpenYouGu;
    @SerializedName("IsCanUseIm")
    private boolean mIsCanUseIm;
    @SerializedName("ImErrorMessage")
    private String mImErrorMessage;

    @SerializedName("IsShowLive")
    private boolean mIsShowLive;


    @SerializedName("HasBindWx")
    private boolean mHasBindWx;

    /**
     * Each entry pairs a link Url with an image PicUrl. The field stays null when the key is
     * absent, so getLxData can return null.
     */
    @SerializedName("LxData")
    private List<LxDataBean> mLxData;
    @SerializedName("QuickReply")
    private List<String> mQuickReply;
    /**
     * Unannotated, so Gson fills it only from a key spelled mDailyTasksScore.
     */
    private int mDailyTasksScore;
    @SerializedName("Ent_View")
    private String mEntView;
    @SerializedName("Ent_Name")
    private String mEntName;
    @SerializedName("Ent_Contact_Moblie")
    private String mEntContactMoblie;

    @SerializedName("SiteCode")
    private String mSiteCode;

    /**
     * Unannotated, so the JSON keys are RankingSiteCode and RankingSiteCodeName, spelled exactly
     * as the fields.
     */
    private String RankingSiteCode;
    private String RankingSiteCodeName;

    private boolean OpenCompetePrice;

    @SerializedName("IsSubEntAllowPublishJob")
    private boolean IsSubEntAllowPublishJob;

    /**
     * Read from keys IsZPMember and IsZPVipMember. These flags are separate from the Mgt_SN code
     * that isVip checks.
     */
    private boolean IsZPMember;
    private boolean IsZPVipMember;

    /**
     * SdjlCount, WkgsCount, SkgwCount and MstzCount map from keys of the same names and stay 0
     * when those keys are absent.
     */
    private int SdjlCount;

    private int WkgsCount;

    private int SkgwCount;

    private int MstzCount;

    public boolean isOpenEmp() {
        return mOpenEmp;
    }

    public void setOpenEmp(boolean openEmp) {
        mOpenEmp = openEmp;
    }

    /**
     * Public and unannotated: it is filled from a key named mOpenEmp and can also be written
     * directly, without going through setOpenEmp.
     */
    public boolean mOpenEmp;

    public boolean isShowEntInviteRegister() {
        return IsShowEntInviteRegister;
    }

    /**
     * Has a getter but no setter, so only deserialization can change it from its default of false.
     */
    private boolean IsShowEntInviteRegister;

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

    public String getYcMemberName() {
        return YcMemberName;
    }

    public String getYcMemberPhone() {
        return YcMemberPhone;
    }

    public boolean isCanUseIm() {
        return mIsCanUseIm;
    }

    public void setCanUseIm(boolean canUseIm) {
        mIsCanUseIm = canUseIm;
    }

    public String getImErrorMessage() {
        return mImErrorMessage;
    }

    public void setImErrorMessage(String imErrorMessage) {
        mImErrorMessage = imErrorMessage;
    }

    public String getRankingSiteCode() {
        return RankingSiteCode;
    }

    public String getRankingSiteCodeName() {
        return RankingSiteCodeName;
    }

    public void setRankingSiteCode(String rankingSiteCode) {
        RankingSiteCode = rankingSiteCode;
    }

    public void setRankingSiteCodeName(String rankingSiteCodeName) {
        RankingSiteCodeName = rankingSiteCodeName;
    }

    public boolean getOpenCompetePrice() {
        return OpenCompetePrice;
    }

    public void setOpenCompetePrice(boolean openCompetePrice) {
        OpenCompetePrice = openCompetePrice;
    }

    public int getSdjlCount() {
        return SdjlCount;
    }

    public void setSdjlCount(int sdjlCount) {
        SdjlCount = sdjlCount;
    }

    public int getWkgsCount() {
        return WkgsCount;
    }

    public void setWkgsCount(int wkgsCount) {
        WkgsCount = wkgsCount;
    }

    public int getSkgwCount() {
        return SkgwCount;
    }

    public void setSkgwCount(int skgwCount) {
        SkgwCount = skgwCount;
    }

    public int getMstzCount() {
        return MstzCount;
    }

    public void setMstzCount(int mstzCount) {
        MstzCount = mstzCount;
    }

    private int StrengthToday;

    @SerializedName("Ent_SN")
    private int mEntSN;

    public int getEntSN() {
        return mEntSN;
    }

    public void setEntSN(int entSN) {
        mEntSN = entSN;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        mEntName = entName;
    }

    public String getEntContactPeople() {
        return mEntContactPeople;
    }

    public void setEntContactPeople(String entContactPeople) {
        mEntContactPeople = entContactPeople;
    }

    public String getEntContactAddress() {
        return mEntContactAddress;
    }

    public void setEntContactAddress(String entContactAddress) {
        mEntContactAddress = entContactAddress;
    }

    @SerializedName("Ent_Contact_People")
    private String mEntContactPeople;
    @SerializedName("Ent_Contact_Address")
    private String mEntContactAddress;
    @SerializedName("ShowMgt_SN")
    private String mShowMgtSN;
    /**
     * Defaults to 11 when the JSON has no Mgt_SN key. Gson builds the object through its
     * no-argument constructor, so field initialisers run first. With code 11, both isVip and
     * isVip2 return true.
     */
    @SerializedName("Mgt_SN")
    private int mMgtSN = 11;
    /**
     * Read by isVip, isVip2 and getVipInfo. For codes 2 and 12, any value above 0 counts as
     * frozen.
     */
    @SerializedName("Ent_Hold")
    private int mEntHold;
    @SerializedName("Ent_Expire")
    private String mEntExpire;
    @SerializedName("EntExpireDate")
    private String mEntExpireDate;
    /**
     * Read by the VIP checks: for codes 2 and 12, a value of 0 or less counts as expired.
     */
    @SerializedName("EntExpireDay")
    private int mEntExpireDay;
    @SerializedName("ShowExpireDate")
    private String mShowExpireDate;

    /**
     * These two default to empty strings rather than null, so a response missing SubEntLogo or
     * SubEntName yields an empty value.
     */
    @SerializedName("SubEntLogo")
    private String mSubEntLogo = "";
    @SerializedName("SubEntName")
    private String mSubEntName = "";
    /**
     * Defaults to true when the key is absent. Because it is public, it can be written directly as
     * well as through setHasEntIndustry.
     */
    @SerializedName("HasEntIndustry")
    public boolean mHasEntIndustry = true;

    public boolean isSubEntAllowPublishJob() {
        return IsSubEntAllowPublishJob;
    }

    public boolean isZPMember() {
        return IsZPMember;
    }

    public void setZPMember(boolean ZPMember) {
        IsZPMember = ZPMember;
    }

    public boolean isZPVipMember() {
        return IsZPVipMember;
    }

    public void setZPVipMember(boolean ZPVipMember) {
        IsZPVipMember = ZPVipMember;
    }

    @SerializedName("JobActiveCount")
    private int mJobActiveCount = 0;

    @SerializedName("HasUploadLicense")
    private boolean mHasUploadLicense;
    /**
     * AccountState.getState compares this string, on the account returned by AppAccountHelper,
     * with a fixed pending-review value to pick its LICENSE state.
     */
    @SerializedName("LicenseStatus")
    private String mLicenseStatus;
    @SerializedName("LicenseUnPassReason")
    private String mLicenseUnPassReason;
    @SerializedName("UserSig")
    private String mUserSig;
    /**
     * Package-private and unannotated, so it maps from a key named mAccountState. It is
     * initialised so that getAccountState returns an object even when the response omits that key.
     */
    AccountState mAccountState = new AccountState();

    /**
     * These four fields are annotated with their own names. OrderID, ShowContract and
     * ShowContractPics have only getters, while SiteDns also has a setter.
     */
    @SerializedName("SiteDns")
    String SiteDns;
    @SerializedName("OrderID")
    String OrderID;
    @SerializedName("ShowContract")
    boolean ShowContract;
    @SerializedName("ShowContractPics")
    String ShowContractPics;



    public boolean isOpenRegisterVerify() {
        return isOpenRegisterVerify;
    }

    /**
     * Public with a default of true, so a missing key leaves isOpenRegisterVerify() returning
     * true. There is no setter.
     */
    public boolean isOpenRegisterVerify = true;

    public boolean isOpenAutoReply() {
        return IsOpenAutoReply;
    }

    public void setOpenAutoReply(boolean openAutoReply) {
        IsOpenAutoReply = openAutoReply;
    }

    public String getSiteDns() {
        return SiteDns;

    }

    public void setSiteDns(String siteDns) {
        SiteDns = siteDns;
    }

    public boolean getShowContract() {
        return ShowContract;
    }


    public String getShowContractPics() {
        return ShowContractPics;

    }

    public String getOrderID() {
        return OrderID;
    }

    public int getJobActiveCount() {
        return mJobActiveCount;
    }

    public void setJobActiveCount(int jobActiveCount) {
        mJobActiveCount = jobActiveCount;
    }

    public boolean isHasUploadLicense() {
        return mHasUploadLicense;
    }

    public void setHasUploadLicense(boolean hasUploadLicense) {
        mHasUploadLicense = hasUploadLicense;
    }

    public String getLicenseStatus() {
        return mLicenseStatus;
    }

    public void setLicenseStatus(String licenseStatus) {
        mLicenseStatus = licenseStatus;
    }

    public String getLicenseUnPassReason() {
        return mLicenseUnPassReason;
    }

    public void setLicenseUnPassReason (String licenseUnPassReason) {
        mLicenseUnPassReason = licenseUnPassReason;
    }
    public boolean getIsShowLive() {
        return mIsShowLive;
    }

    public boolean isShowCouponAdv() {
        return mShowCouponAdv;
    }

    public void setShowCouponAdv(boolean showCouponAdv) {
        mShowCouponAdv = showCouponAdv;
    }

    public boolean isHasBindWx() {
        return mHasBindWx;
    }

    public void setHasBindWx(boolean hasBindWx) {
        mHasBindWx = hasBindWx;
    }


    public String getShowMgtSN() {
        return mShowMgtSN;
    }

    public void setShowMgtSN(String showMgtSN) {
        mShowMgtSN = showMgtSN;
    }

    public int getMgtSN() {
        return mMgtSN;
    }


    //    会员类型 Mgt_SN
    //     1	未认证
    //     2	正式会员
    //     3	按量会员
    //     4	试用会员
    //     11	直聘会员
    //     12	正式会员
    public boolean isVip() {
        // Codes 3, 4 and 11 pass unconditionally. Codes 2 and 12 pass only when mEntExpireDay > 0
        // and mEntHold <= 0. Example: code 2 with day 30 and hold 0 gives true, but hold 1 or day
        // 0 gives false. Code 1, and any unlisted code such as 5, gives false.
        boolean vip = false;
        switch (mMgtSN) {
            case 1:
                vip = false;
                break;
            case 2:
            case 12:
                if (mEntExpireDay > 0 && mEntHold <= 0) {
                    vip = true;
                } else {
                    vip = false;
                }
                break;
            case 3:
            case 4:
            case 11:
                vip = true;
                break;
            default:
                vip = false;
                break;
        }
        return vip;
    }

    // 与 isVip 不同，未认证（1）也返回 true
    public boolean isVip2() {
        // The start value never decides the result, because every case assigns vip. An unlisted
        // code such as 5 still returns false through the default branch.
        boolean vip = true;
        switch (mMgtSN) {
            case 1:
                vip = true;
                break;
            case 2:
            case 12:
                if (mEntExpireDay > 0 && mEntHold <= 0) {
                    vip = true;
                } else {
                    vip = false;
                }
                break;
            case 3:
            case 4:
            case 11:
                vip = true;
                break;
            default:
                vip = false;
                break;
        }
        return vip;
    }

    public String getVipInfo() {

        // The result is either a member type name or a refusal message ending in mServicePhone. A
        // type name is returned exactly when isVip is true, so the two methods agree for every
        // code.
        String vipInfo = "";
        switch (mMgtSN) {
            case 1:
                // String concatenation appends the text "null" when mServicePhone is unset.
                vipInfo = "企业还未认证，无法使用该功能，需要马上开通请与我们联系: " + mServicePhone;
                break;
            case 2:
                // Expiry is tested before the hold. An account that is both expired and frozen
                // (day 0, hold 1) therefore gets the expired message, not the frozen one.
                if (mEntExpireDay <= 0) {
                    vipInfo = "企业会员已过期，无法使用该功能，需要马上开通请与我们联系: " + mServicePhone;
                    break;
                }
                if (mEntHold > 0) {
                    vipInfo = "企业会员已冻结，无法使用该功能，需要马上开通请与我们联系: " + mServicePhone;
                    break;
                }
                vipInfo = "正式会员";
                break;
            case 3:
                vipInfo = "按量会员";
                break;
            case 4:
                vipInfo = "试用会员";
                break;
            case 11:
                vipInfo = "直聘会员";
                break;
            // Uses the same checks and messages as code 2, so codes 2 and 12 produce identical
            // text.
            case 12:
                if (mEntExpireDay <= 0) {
                    vipInfo = "企业会员已过期，无法使用该功能，需要马上开通请与我们联系: " + mServicePhone;
                    break;
                }
                if (mEntHold > 0) {
                    vipInfo = "企业会员已冻结，无法使用该功能，需要马上开通请与我们联系: " + mServicePhone;
                    break;
                }
                vipInfo = "正式会员";
                break;
            default:
                // Unknown codes reuse the unverified message from code 1.
                vipInfo = "企业还未认证，无法使用该功能，需要马上开通请与我们联系: " + mServicePhone;
                break;
        }
        return vipInfo;
    }

    /**
     * Nothing is cached, so a new code immediately changes what isVip, isVip2 and getVipInfo
     * return.
     */
    public void setMgtSN(int mgtSN) {
        mMgtSN = mgtSN;
    }

    public String getServicePhone() {
        return mServicePhone;
    }

    public void setServicePhone(String servicePhone) {
        mServicePhone = servicePhone;
    }

    public String getEntView() {
        return mEntView;
    }

    public void setEntView(String entView) {
        mEntView = entView;
    }

    public int getEntHold() {
        return mEntHold;
    }

    public void setEntHold(int entHold) {
        mEntHold = entHold;
    }

    public String getEntExpire() {
        return mEntExpire;
    }

    public void setEntExpire(String entExpire) {
        mEntExpire = entExpire;
    }

    public String getEntExpireDate() {
        return mEntExpireDate;
    }

    public void setEntExpireDate(String entExpireDate) {
        mEntExpireDate = entExpireDate;
    }

    public int getEntExpireDay() {
        return mEntExpireDay;
    }

    public void setEntExpireDay(int entExpireDay) {
        mEntExpireDay = entExpireDay;
    }

    public String getShowExpireDate() {
        return mShowExpireDate;
    }

    public void setShowExpireDate(String showExpireDate) {
        mShowExpireDate = showExpireDate;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String entLogo) {
        mEntLogo = entLogo;
    }

    public String getAfficheName() {
        return mAfficheName;
    }

    public void setAfficheName(String afficheName) {
        mAfficheName = afficheName;
    }

    public String getAfficheUrl() {
        return mAfficheUrl;
    }

    public void setAfficheUrl(String afficheUrl) {
        mAfficheUrl = afficheUrl;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public void setCityCode(String cityCode) {
        mCityCode = cityCode;
    }

    public String getCityInchina() {
        return mCityInchina;
    }

    public void setCityInchina(String cityInchina) {
        mCityInchina = cityInchina;
    }

    public int getNewRecresumeCount() {
        return mNewRecresumeCount;
    }

    public void setNewRecresumeCount(int newRecresumeCount) {
        mNewRecresumeCount = newRecresumeCount;
    }

    public String getHxPassWord() {
        return mHxPassWord;
    }

    public void setHxPassWord(String hxPassWord) {
        mHxPassWord = hxPassWord;
    }

    public String getQrUrl() {
        return mQrUrl;
    }

    public void setQrUrl(String qrUrl) {
        mQrUrl = qrUrl;
    }

    public String getCircleIds() {
        return mCircleIds;
    }

    public void setCircleIds(String mCircleIds) {
        this.mCircleIds = mCircleIds;
    }

    public boolean isHaveOldPt() {
        return mHaveOldPt;
    }

    public void setHaveOldPt(boolean HaveOldPt) {
        mHaveOldPt = HaveOldPt;
    }

    public boolean isIsOpenYouGu() {
        return mIsOpenYouGu;
    }

    public void setIsOpenYouGu(boolean IsOpenYouGu) {
        mIsOpenYouGu = IsOpenYouGu;
    }

    public List<LxDataBean> getLxData() {
        return mLxData;
    }

    public void setLxData(List<LxDataBean> lxData) {
        mLxData = lxData;
    }

    public List<String> getQuickReply() {
        return mQuickReply;
    }

    public void setQuickReply(List<String> quickReply) {
        mQuickReply = quickReply;
    }

    public String getEntContactMoblie() {
        return mEntContactMoblie;
    }

    public void setEntContactMoblie(String entContactMoblie) {
        mEntContactMoblie = entContactMoblie;
    }

    public String getSubEntLogo() {
        return mSubEntLogo;
    }

    public void setSubEntLogo(String subEntLogo) {
        mSubEntLogo = subEntLogo;
    }

    public String getSubEntName() {
        return mSubEntName;
    }

    public void setSubEntName(String subEntName) {
        mSubEntName = subEntName;
    }


    @SerializedName("Ent_Contact_Email")
    private String mEntContactEmail;
    public String getEntContactEmail() {
        return mEntContactEmail;
    }
    public void setEntContactEmail(String entContactEmail) {
        mEntContactEmail = entContactEmail;
    }


    @SerializedName("EntContactTitle")
    private String mEntContactTitle;

    public String getEntContactTitle() {
        return mEntContactTitle;
    }
    public void setEntContactTitle(String entContactTitle) {
        mEntContactTitle = entContactTitle;
    }

    public String getUserSig() {
        return mUserSig;
    }

    public void setUserSig(String userSig) {
        mUserSig = userSig;
    }

    public boolean isHasEntIndustry() {
        return mHasEntIndustry;
    }

    public void setHasEntIndustry(boolean hasEntIndustry) {
        mHasEntIndustry = hasEntIndustry;
    }

    public void setIsShowLive(boolean mIsShowLive) {
        this.mIsShowLive = mIsShowLive;
    }





    /**
     * Replaces the instance created at construction. Passing null makes getAccountState return
     * null.
     */
    public void setAccountState(AccountState accountState) {
        mAccountState = accountState;
    }


    public AccountState getAccountState() {
        return mAccountState;
    }

    /**
     * An item of the LxData list, filled from the JSON keys Url and PicUrl. It implements
     * Serializable so that the enclosing AccountInfo, list included, can be written by Java
     * serialization.
     */
    public static class LxDataBean implements Serializable {

        @SerializedName("Url")
        private String mUrl;
        @SerializedName("PicUrl")
        private String mPicUrl;

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String Url) {
            this.mUrl = Url;
        }

        public String getPicUrl() {
            return mPicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.mPicUrl = PicUrl;
        }
    }
}
