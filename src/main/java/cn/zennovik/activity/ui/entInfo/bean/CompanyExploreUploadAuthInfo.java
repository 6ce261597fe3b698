/*
 * Carries three strings from the server, a video id, an upload credential and an upload address,
 * mapped by Gson through @SerializedName with no validation. Any key absent from the JSON leaves
 * its field null.
 */
package cn.zennovik.activity.ui.entInfo.bean;

import com.google.gson.annotations.SerializedName;

public class CompanyExploreUploadAuthInfo {
    @SerializedName("VideoId")
    private String mVideoId;
    @SerializedName("UploadAuth")
    private String mUploadAuth;
    @SerializedName("UploadAddress")
    private String mUploadAddress;

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    public String getUploadAuth() {
        return mUploadAuth;
    }

    public void setUploadAuth(String mUploadAuth) {
        this.mUploadAuth = mUploadAuth;
    }

    public String getUploadAddress() {
        return mUploadAddress;
    }

    public void setUploadAddress(String mUploadAddress) {
        this.mUploadAddress = mUploadAddress;
    }
}
