/*
 * Describes one purchasable auto-refresh package, filled by Gson from the JSON keys in the
 * annotations. AutoRefreshBuyFragment lists these items and shows the selected item's getNewPrice
 * text as the amount to pay. It passes getTimes to the WeChat or Alipay pay call.
 */
package cn.zennovik.activity.ui.refresh.bean;

import com.google.gson.annotations.SerializedName;

public class AutoRefreshItemBean {
    @SerializedName("CreateDate")
    private String     mCreateDate;
    @SerializedName("Day")
    private int        mDay;
    /**
     * Stored as a double, while the other amounts are ints.
     */
    @SerializedName("Discount")
    private double     mDiscount;
    @SerializedName("ID")
    private int        mID;
    @SerializedName("IsRecommend")
    private boolean    mIsRecommend;
    /**
     * A String, unlike the int OldPrice and Price. The buy fragment puts this text straight into
     * its amount label without formatting.
     */
    @SerializedName("NewPrice")
    private String     mNewPrice;
    @SerializedName("OldPrice")
    private int        mOldPrice;
    @SerializedName("Price")
    private int        mPrice;
    @SerializedName("SiteCode")
    private String     mSiteCode;
    /**
     * The value handed to the view model's pay methods when this item is selected.
     */
    @SerializedName("Times")
    private int        mTimes;
    @SerializedName("UpdateDate")
    private String     mUpdateDate;
    /**
     * Text recorded by the server alongside UpdateDate. No code here interprets it.
     */
    @SerializedName("UpdateMember")
    private String     mUpdateMember;

    public String getNewPrice() {
        return mNewPrice;
    }

    public void setNewPrice(String NewPrice) {
        this.mNewPrice = NewPrice;
    }

    public int getOldPrice() {
        return mOldPrice;
    }

    public void setOldPrice(int OldPrice) {
        this.mOldPrice = OldPrice;
    }

    public int getID() {
        return mID;
    }

    public void setID(int ID) {
        this.mID = ID;
    }

    public int getTimes() {
        return mTimes;
    }

    public void setTimes(int Times) {
        this.mTimes = Times;
    }

    public int getDay() {
        return mDay;
    }

    public void setDay(int Day) {
        this.mDay = Day;
    }

    public int getPrice() {
        return mPrice;
    }

    public void setPrice(int Price) {
        this.mPrice = Price;
    }

    public double getDiscount() {
        return mDiscount;
    }

    public void setDiscount(double Discount) {
        this.mDiscount = Discount;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.mCreateDate = CreateDate;
    }

    public String getUpdateDate() {
        return mUpdateDate;
    }

    public void setUpdateDate(String UpdateDate) {
        this.mUpdateDate = UpdateDate;
    }

    public String getUpdateMember() {
        return mUpdateMember;
    }

    public void setUpdateMember(String UpdateMember) {
        this.mUpdateMember = UpdateMember;
    }

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String SiteCode) {
        this.mSiteCode = SiteCode;
    }

    /**
     * Read from the IsRecommend key. Its use, such as highlighting, is left to the adapter.
     */
    public boolean isIsRecommend() {
        return mIsRecommend;
    }

    public void setIsRecommend(boolean IsRecommend) {
        this.mIsRecommend = IsRecommend;
    }
}
