/*
 * Holds a backend-supplied routing entry read by Gson. It carries display text (title,
 * description, image URL), two destination URLs with an IsAppPage flag beside them, and an IsLog
 * flag. It extends BaseBean and adds only plain accessors; no choice between the two URLs is made
 * here.
 */
package cn.zennovik.activity.data.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 由后台控制返回
 */
public class BaseRouterBean extends BaseBean {

    @SerializedName("Title")
    private String mTitle;

    @SerializedName("Describe")
    private String mDescribe;

    @SerializedName("ImgUrl")
    private String mImgUrl;

    /**
     * Defaults to false when the key is absent, as does IsLog, since Gson leaves missing booleans
     * untouched.
     */
    @SerializedName("IsAppPage")
    private boolean mIsAppPage;

    /**
     * Both URLs are stored exactly as given; neither is checked or built here.
     */
    @SerializedName("MobileUrl")
    private String mMobileUrl;

    @SerializedName("AppUrl")
    private String mAppUrl;

    @SerializedName("IsLog")
    private boolean mIsLog;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getDescribe() {
        return mDescribe;
    }

    public void setDescribe(String mDescribe) {
        this.mDescribe = mDescribe;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    public boolean isIsAppPage() {
        return mIsAppPage;
    }

    public void setIsAppPage(boolean mIsAppPage) {
        this.mIsAppPage = mIsAppPage;
    }

    public String getMobileUrl() {
        return mMobileUrl;
    }

    public void setMobileUrl(String mMobileUrl) {
        this.mMobileUrl = mMobileUrl;
    }

    public String getAppUrl() {
        return mAppUrl;
    }

    public void setAppUrl(String mAppUrl) {
        this.mAppUrl = mAppUrl;
    }

    public boolean isIsLog() {
        return mIsLog;
    }

    public void setIsLog(boolean mIsLog) {
        this.mIsLog = mIsLog;
    }

}
