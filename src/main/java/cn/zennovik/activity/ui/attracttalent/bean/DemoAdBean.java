/*
 * Holds one ad-style record read from JSON, where each m-prefixed field maps to the key in its
 * @SerializedName and has a plain getter and setter. ShowType has no annotation, so with Gson's
 * default naming it maps to a key named ShowType. Prices are doubles and codes are ints, so a
 * missing key reads as 0, while the picture and description strings read as null.
 */
package cn.zennovik.activity.ui.attracttalent.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 功能作用：广告样式数据
 */

public class DemoAdBean extends BaseBean {
    @SerializedName("ID")
    private int mID; //id
    @SerializedName("PortType")
    private int mPortType; //端口
    @SerializedName("LocationName")
    private String mLocationName; //岗位地区
    @SerializedName("DescriptionJob")
    private String mDescriptionJob; //岗位介绍
    @SerializedName("DescriptionEnt")
    private String mDescriptionEnt; //企业介绍
    /**
     * Both prices are kept as doubles exactly as sent. Nothing here multiplies them by views or
     * clicks to produce a cost.
     */
    @SerializedName("BrowsePrice")
    private double mBrowsePrice; //展示比例（单价）
    @SerializedName("HitPrice")
    private double mHitPrice; //点击比例（点击单价）
    @SerializedName("Status")
    private int mStatus; //状态
    /**
     * Sort is only stored; this class does not order anything by it.
     */
    @SerializedName("Sort")
    private int mSort; // 排序
    @SerializedName("PicUrl")
    private String mPicUrl; // 广告图标
    @SerializedName("PicEnt")
    private String mPicEnt; // 公司图标
    @SerializedName("PicJob")
    private String mPicJob; // 岗位图标

    /**
     * Unlike the fields above, this one has no m prefix and no annotation. It is an int here,
     * while AttractTalent keeps ShowType as a String.
     */
    private int ShowType;


    public int getID() {
        return mID;
    }

    public void setID(int mID) {
        this.mID = mID;
    }

    public int getPortType() {
        return mPortType;
    }

    public void setPortType(int mPortType) {
        this.mPortType = mPortType;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public void setLocationName(String mLocationName) {
        this.mLocationName = mLocationName;
    }

    public String getDescriptionJob() {
        return mDescriptionJob;
    }

    public void setDescriptionJob(String mDescriptionJob) {
        this.mDescriptionJob = mDescriptionJob;
    }

    public String getDescriptionEnt() {
        return mDescriptionEnt;
    }

    public void setDescriptionEnt(String mDescriptionEnt) {
        this.mDescriptionEnt = mDescriptionEnt;
    }

    public double getBrowsePrice() {
        return mBrowsePrice;
    }

    public void setBrowsePrice(double mBrowsePrice) {
        this.mBrowsePrice = mBrowsePrice;
    }

    public double getHitPrice() {
        return mHitPrice;
    }

    public void setHitPrice(double mHitPrice) {
        this.mHitPrice = mHitPrice;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public int getSort() {
        return mSort;
    }

    public void setSort(int mSort) {
        this.mSort = mSort;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String mPicUrl) {
        this.mPicUrl = mPicUrl;
    }

    public String getPicEnt() {
        return mPicEnt;
    }

    public void setPicEnt(String mPicEnt) {
        this.mPicEnt = mPicEnt;
    }

    public String getPicJob() {
        return mPicJob;
    }

    public void setPicJob(String mPicJob) {
        this.mPicJob = mPicJob;
    }

    public int getShowType() {
        return ShowType;
    }

    public void setShowType(int showType) {
        ShowType = showType;
    }
}
