/*
 * Holds the launch-page settings read from JSON by Gson. There is one set of fields for iOS and a
 * parallel set for Android: a show flag, a picture URL, a link URL and a seconds count. A
 * current-time string is shared by both. Each field's JSON key comes from its SerializedName, and
 * every accessor just reads or writes its one field.
 */
package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 启动页面实体
 */
public class AppStartInfo {

    @SerializedName("IsShow_IOS")
    private boolean mIsShowIOS;

    @SerializedName("PicUrl_Android")
    private String mPicUrlAndroid;

    @SerializedName("LinkUrl_IOS")
    private String mLinkUrlIOS;

    @SerializedName("PicUrl_IOS")
    private String mPicUrlIOS;

    /**
     * Whole seconds as an int. When the key is missing from the JSON, Gson leaves it at 0, and the
     * same holds for Second_Android.
     */
    @SerializedName("Second_IOS")
    private int mSecondIOS;

    @SerializedName("Second_Android")
    private int mSecondAndroid;

    /**
     * Stays false when the key is absent, since Gson does not touch a field whose key is missing.
     */
    @SerializedName("IsShow_Android")
    private boolean mIsShowAndroid;

    @SerializedName("LinkUrl_Android")
    private String mLinkUrlAndroid;

    /**
     * Kept as raw text; nothing in this class parses or checks its format.
     */
    @SerializedName("CurrentTime")
    private String mCurrentTime;

    public String getLinkUrlIOS() {
        return mLinkUrlIOS;
    }

    public void setLinkUrlIOS(String mLinkUrlIOS) {
        this.mLinkUrlIOS = mLinkUrlIOS;
    }

    public boolean isIsShowIOS() {
        return mIsShowIOS;
    }

    public void setIsShowIOS(boolean mIsShowIOS) {
        this.mIsShowIOS = mIsShowIOS;
    }

    public String getPicUrlIOS() {
        return mPicUrlIOS;
    }

    public void setPicUrlIOS(String mPicUrlIOS) {
        this.mPicUrlIOS = mPicUrlIOS;
    }

    public int getSecondIOS() {
        return mSecondIOS;
    }

    public void setSecondIOS(int mSecondIOS) {
        this.mSecondIOS = mSecondIOS;
    }

    public int getSecondAndroid() {
        return mSecondAndroid;
    }

    public void setSecondAndroid(int mSecondAndroid) {
        this.mSecondAndroid = mSecondAndroid;
    }

    public boolean isIsShowAndroid() {
        return mIsShowAndroid;
    }

    public void setIsShowAndroid(boolean mIsShowAndroid) {
        this.mIsShowAndroid = mIsShowAndroid;
    }

    public String getLinkUrlAndroid() {
        return mLinkUrlAndroid;
    }

    public void setLinkUrlAndroid(String mLinkUrlAndroid) {
        this.mLinkUrlAndroid = mLinkUrlAndroid;
    }

    public String getPicUrlAndroid() {
        return mPicUrlAndroid;
    }

    public void setPicUrlAndroid(String mPicUrlAndroid) {
        this.mPicUrlAndroid = mPicUrlAndroid;
    }

    public String getCurrentTime() {
        return mCurrentTime;
    }

    public void setCurrentTime(String mCurrentTime) {
        this.mCurrentTime = mCurrentTime;
    }

}
