/*
 * Carries one ad record decoded from JSON by Gson, where each field is filled from the key named
 * in its @SerializedName. Each getter and setter reads or replaces its field with no check or
 * conversion. A key missing from the JSON leaves String and Object fields null, number fields at 0
 * and boolean fields false, so a caller cannot tell an absent value from a real zero. Times,
 * status and rate arrive and stay as text, and nothing here parses a value or derives one field
 * from another.
 */
package cn.zennovik.activity.ui.attracttalent.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 功能作用：广告数据
 */

public class AttractTalent extends BaseBean {

    /**
     * The hit rate is kept as the text the server sent and is not computed from mHitCount and
     * mBrowseCount. For 5 hits on 200 views nothing here yields 2.5%; whatever string arrived is
     * what getHitRate returns.
     */
    @SerializedName("HitRate")
    private String mHitRate;
    /**
     * Unit price is a double while mPrice further down is a float. They come from separate keys
     * and are never reconciled, so they can disagree.
     */
    @SerializedName("SinglePrice")
    private double mSinglePrice;
    /**
     * Status text sits beside the mStatus value further down, and both are Strings filled
     * independently. Calling one setter does not update the other.
     */
    @SerializedName("StatusText")
    private String mStatusText;
    /**
     * Display start and end times stay as raw strings, and nothing checks that either parses or
     * that the start comes before the end.
     */
    @SerializedName("ShowStartTime")
    private String mShowStartTime; //开始时间
    @SerializedName("ShowEndTime")
    private String mShowEndTime; //结束时间
    /**
     * The ad id is a String here, while DemoAdBean keeps its ID as an int, so ids from the two
     * beans need converting before they can be compared.
     */
    @SerializedName("ID")
    private String mID; //广告id
    /**
     * For this and every other int field, a JSON value that is a fraction such as 1.5, or a
     * non-numeric string, makes Gson fail the whole parse rather than leave the field at 0. A
     * numeric string such as "12" is still accepted.
     */
    @SerializedName("Ent_SN")
    private int mEntSN; //企业id
    /**
     * ShowType is a String here but an int in AttractTalentAddParams and DemoAdBean, so a value
     * moved between these beans must be converted, for example "2" to 2.
     */
    @SerializedName("ShowType")
    private String mShowType; //广告类型
    /**
     * The category id is an int here, while AttractTalentAddParams sends the same key as a String.
     */
    @SerializedName("JobCategory")
    private int mJobCategory; //岗位序列id
    @SerializedName("JobCategoryName")
    private String mJobCategoryName; //岗位序列
    @SerializedName("JobSn")
    private String mJobSn; //岗位id
    @SerializedName("Sex")
    private int mSex; //面向性别
    @SerializedName("Slogan")
    private String mSlogan; //广告语
    @SerializedName("Title")
    private String mTitle; //标题
    @SerializedName("PortType")
    private int mPortType; //端口
    /**
     * LocationID here and Cityid further down are separate keys, both noted as city id. Each is
     * read and written on its own, and neither is filled from the other.
     */
    @SerializedName("LocationID")
    private int mLocationID; //城市id
    @SerializedName("LocationName")
    private String mLocationName; //期望地点
    @SerializedName("StartTime")
    private String mStartTime; //岗位投放开始时间
    @SerializedName("EndTime")
    private String mEndTime; //岗位投放结束时间
    @SerializedName("ConsumeType")
    private int mConsumeType; //扣费方式
    /**
     * The remaining count is stored as received, and nothing here lowers it as time passes.
     */
    @SerializedName("RestCount")
    private int mRestCount; //剩余天数
    @SerializedName("PayType")
    private int mPayType; //当前支付方式
    /**
     * The amount is a float with about seven significant digits, so 123456.78 is stored as
     * 123456.78125. Round it before displaying or comparing it.
     */
    @SerializedName("Price")
    private float mPrice; //金额
    @SerializedName("Status")
    private String mStatus; //当前状态
    @SerializedName("IsDel")
    private boolean mIsDel; //是否被删除
    @SerializedName("AddTime")
    private String mAddTime; //创建时间
    @SerializedName("PayTime")
    private String mPayTime; //支付时间
    /**
     * Shown count and click count are independent ints, and changing either through its setter
     * does not touch mHitRate.
     */
    @SerializedName("BrowseCount")
    private int mBrowseCount; //展示量
    @SerializedName("HitCount")
    private int mHitCount; //点击量
    @SerializedName("Cityid")
    private int mCityid; //城市id
    @SerializedName("CityCode")
    private int mCityCode; //电话区号
    @SerializedName("UpdateTime")
    private String mUpdateTime; //更新时间
    @SerializedName("OrderNumber")
    private String mOrderNumber; //订单号
    @SerializedName("PayCount")
    private int mPayCount; //包天流量
    /**
     * The site code is text while mPortType above is an int. Both are noted as port but are
     * separate keys that are never cross-checked.
     */
    @SerializedName("SiteCode")
    private String mSiteCode; //端口
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: a String, a Double
     * for any number, a Boolean, a List, a Map, or null. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("Reason")
    private Object mReason; //理由
    @SerializedName("PicUrl")
    private String mPicUrl; //图片
    @SerializedName("AppPicUrl")
    private String mAppPicUrl; //app图标
    /**
     * The coupon flag and coupon id are not tied together. A false flag may still come with a
     * nonzero id, and a true flag with a missing CouponID key leaves the id at 0.
     */
    @SerializedName("UseCoupon")
    private boolean mUseCoupon; //是否使用优惠券
    @SerializedName("CouponID")
    private int mCouponID; // 优惠券id
    @SerializedName("Target")
    private String mTarget; // 目标


    public String getTarget() {
        return mTarget;
    }

    public void setTarget(String mTarget) {
        this.mTarget = mTarget;
    }

    public String getHitRate() {
        return mHitRate;
    }

    public void setHitRate(String mHitRate) {
        this.mHitRate = mHitRate;
    }

    public double getSinglePrice() {
        return mSinglePrice;
    }

    public void setSinglePrice(double mSinglePrice) {
        this.mSinglePrice = mSinglePrice;
    }

    public String getStatusText() {
        return mStatusText;
    }

    public void setStatusText(String mStatusText) {
        this.mStatusText = mStatusText;
    }

    public String getShowStartTime() {
        return mShowStartTime;
    }

    public void setShowStartTime(String mShowStartTime) {
        this.mShowStartTime = mShowStartTime;
    }

    public String getShowEndTime() {
        return mShowEndTime;
    }

    public void setShowEndTime(String mShowEndTime) {
        this.mShowEndTime = mShowEndTime;
    }

    public String getID() {
        return mID;
    }

    public void setID(String mID) {
        this.mID = mID;
    }

    public int getEntSN() {
        return mEntSN;
    }

    public void setEntSN(int mEntSN) {
        this.mEntSN = mEntSN;
    }

    public String getShowType() {
        return mShowType;
    }

    public void setShowType(String mShowType) {
        this.mShowType = mShowType;
    }

    public int getJobCategory() {
        return mJobCategory;
    }

    public void setJobCategory(int mJobCategory) {
        this.mJobCategory = mJobCategory;
    }

    public String getJobCategoryName() {
        return mJobCategoryName;
    }

    public void setJobCategoryName(String mJobCategoryName) {
        this.mJobCategoryName = mJobCategoryName;
    }

    public String getJobSn() {
        return mJobSn;
    }

    public void setJobSn(String mJobSn) {
        this.mJobSn = mJobSn;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int mSex) {
        this.mSex = mSex;
    }

    public String getSlogan() {
        return mSlogan;
    }

    public void setSlogan(String mSlogan) {
        this.mSlogan = mSlogan;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public int getPortType() {
        return mPortType;
    }

    public void setPortType(int mPortType) {
        this.mPortType = mPortType;
    }

    public int getLocationID() {
        return mLocationID;
    }

    public void setLocationID(int mLocationID) {
        this.mLocationID = mLocationID;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public void setLocationName(String mLocationName) {
        this.mLocationName = mLocationName;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    public int getConsumeType() {
        return mConsumeType;
    }

    public void setConsumeType(int mConsumeType) {
        this.mConsumeType = mConsumeType;
    }

    public int getRestCount() {
        return mRestCount;
    }

    public void setRestCount(int mRestCount) {
        this.mRestCount = mRestCount;
    }

    public int getPayType() {
        return mPayType;
    }

    public void setPayType(int mPayType) {
        this.mPayType = mPayType;
    }

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float mPrice) {
        this.mPrice = mPrice;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * The accessor is named isIsDel rather than isDel. A missing IsDel key reads as false, meaning
     * not deleted.
     */
    public boolean isIsDel() {
        return mIsDel;
    }

    public void setIsDel(boolean mIsDel) {
        this.mIsDel = mIsDel;
    }

    public String getAddTime() {
        return mAddTime;
    }

    public void setAddTime(String mAddTime) {
        this.mAddTime = mAddTime;
    }

    public String getPayTime() {
        return mPayTime;
    }

    public void setPayTime(String mPayTime) {
        this.mPayTime = mPayTime;
    }

    public int getBrowseCount() {
        return mBrowseCount;
    }

    public void setBrowseCount(int mBrowseCount) {
        this.mBrowseCount = mBrowseCount;
    }

    public int getHitCount() {
        return mHitCount;
    }

    public void setHitCount(int mHitCount) {
        this.mHitCount = mHitCount;
    }

    public int getCityid() {
        return mCityid;
    }

    public void setCityid(int mCityid) {
        this.mCityid = mCityid;
    }

    public int getCityCode() {
        return mCityCode;
    }

    public void setCityCode(int mCityCode) {
        this.mCityCode = mCityCode;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(String mUpdateTime) {
        this.mUpdateTime = mUpdateTime;
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public void setOrderNumber(String mOrderNumber) {
        this.mOrderNumber = mOrderNumber;
    }

    public int getPayCount() {
        return mPayCount;
    }

    public void setPayCount(int mPayCount) {
        this.mPayCount = mPayCount;
    }

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String mSiteCode) {
        this.mSiteCode = mSiteCode;
    }

    public Object getReason() {
        return mReason;
    }

    public void setReason(Object mReason) {
        this.mReason = mReason;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String mPicUrl) {
        this.mPicUrl = mPicUrl;
    }

    public String getAppPicUrl() {
        return mAppPicUrl;
    }

    public void setAppPicUrl(String mAppPicUrl) {
        this.mAppPicUrl = mAppPicUrl;
    }

    public boolean isUseCoupon() {
        return mUseCoupon;
    }

    public void setUseCoupon(boolean mUseCoupon) {
        this.mUseCoupon = mUseCoupon;
    }

    public int getCouponID() {
        return mCouponID;
    }

    public void setCouponID(int mCouponID) {
        this.mCouponID = mCouponID;
    }
}
