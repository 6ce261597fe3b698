/*
 * Holds Gson-parsed data: three date strings plus a display date string, an expiry flag, two
 * amounts and two tag lists. Every accessor is a direct get or set with no derivation, so IsExpire
 * and DateStr come from the server rather than being computed from the date fields here.
 */
package cn.zennovik.activity.ui.entInfo.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanyInfoGoldTag {
    @SerializedName("PurchaseDate")
    private String mPurchaseDate;
    @SerializedName("ValidDate")
    private String mValidDate;
    @SerializedName("ExpirationDate")
    private String mExpirationDate;
    @SerializedName("DateStr")
    private String mDateStr;
    @SerializedName("IsExpire")
    private boolean mIsExpire;
    /**
     * NeedPay is a double while Price is an int, so a fractional Price in the JSON fails to parse
     * into that field, whereas NeedPay accepts one.
     */
    @SerializedName("NeedPay")
    private double mNeedPay;
    @SerializedName("Price")
    private int mPrice;
    @SerializedName("TagList")
    private ArrayList<String> mTagList;
    @SerializedName("HaveSetTagList")
    private ArrayList<String> mHaveSetTagList;

    public String getPurchaseDate() {
        return mPurchaseDate;
    }

    public void setPurchaseDate(String mPurchaseDate) {
        this.mPurchaseDate = mPurchaseDate;
    }

    public String getValidDate() {
        return mValidDate;
    }

    public void setValidDate(String mValidDate) {
        this.mValidDate = mValidDate;
    }

    public String getExpirationDate() {
        return mExpirationDate;
    }

    public void setExpirationDate(String mExpirationDate) {
        this.mExpirationDate = mExpirationDate;
    }

    public String getDateStr() {
        return mDateStr;
    }

    public void setDateStr(String mDateStr) {
        this.mDateStr = mDateStr;
    }

    public boolean isIsExpire() {
        return mIsExpire;
    }

    public void setIsExpire(boolean mIsExpire) {
        this.mIsExpire = mIsExpire;
    }

    public double getNeedPay() {
        return mNeedPay;
    }

    public void setNeedPay(double mNeedPay) {
        this.mNeedPay = mNeedPay;
    }

    public int getPrice() {
        return mPrice;
    }

    public void setPrice(int mPrice) {
        this.mPrice = mPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * object; it is null if TagList was absent from the JSON.
     */
    public ArrayList<String> getTagList() {
        return mTagList;
    }

    public void setTagList(ArrayList<String> mTagList) {
        this.mTagList = mTagList;
    }

    public ArrayList<String> getHaveSetTagList() {
        return mHaveSetTagList;
    }

    public void setHaveSetTagList(ArrayList<String> mHaveSetTagList) {
        this.mHaveSetTagList = mHaveSetTagList;
    }
}
