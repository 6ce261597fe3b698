/*
 * Gson model for one discovery entry: a title, a description and an image URL, plus two link URLs
 * and two flags, each bound to its JSON key by @SerializedName.
 */
package cn.zennovik.activity.ui.discovery.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class Discovery extends BaseBean {

    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Describe")
    private String mDescribe;
    @SerializedName("ImgUrl")
    private String mImgUrl;
    /**
     * When the key is missing from the JSON, this flag and mIsLog stay false.
     */
    @SerializedName("IsAppPage")
    private boolean mIsAppPage;
    @SerializedName("MobileUrl")
    private String mMobileUrl;
    @SerializedName("AppUrl")
    private String mAppUrl;
    @SerializedName("IsLog")
    private boolean mIsLog;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
    }

    public String getDescribe() {
        return mDescribe;
    }

    public void setDescribe(String Describe) {
        this.mDescribe = Describe;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.mImgUrl = ImgUrl;
    }

    /**
     * The getter name is "is" followed by the JSON key IsAppPage, hence the doubled word; isIsLog
     * is built the same way.
     */
    public boolean isIsAppPage() {
        return mIsAppPage;
    }

    public void setIsAppPage(boolean IsAppPage) {
        this.mIsAppPage = IsAppPage;
    }

    public String getMobileUrl() {
        return mMobileUrl;
    }

    public void setMobileUrl(String MobileUrl) {
        this.mMobileUrl = MobileUrl;
    }

    public String getAppUrl() {
        return mAppUrl;
    }

    public void setAppUrl(String AppUrl) {
        this.mAppUrl = AppUrl;
    }

    public boolean isIsLog() {
        return mIsLog;
    }

    public void setIsLog(boolean IsLog) {
        this.mIsLog = IsLog;
    }
}
