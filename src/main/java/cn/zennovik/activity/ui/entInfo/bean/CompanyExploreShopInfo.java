/*
 * Models one company video entry that is filled from server JSON and also edited locally before
 * upload. Server-bound fields carry @SerializedName keys, and the local file paths and upload
 * state sit beside them in the same object. One instance can therefore carry either an
 * already-uploaded video (ids and URLs) or a freshly picked one (file paths). isComplete gates
 * submission by checking these fields in a fixed order.
 */
package cn.zennovik.activity.ui.entInfo.bean;

import android.text.TextUtils;

import cn.stzp.framework.utils.AppToastHelper;

import com.google.gson.annotations.SerializedName;

public class CompanyExploreShopInfo {

    @SerializedName("Id")
    private int mId;
    @SerializedName("EntSn")
    private int mEntSn;
    @SerializedName("CoverImgUrl")
    private String mCoverImgUrl;
    @SerializedName("VideoId")
    private String mVideoId;
    @SerializedName("VideoUrl")
    private String mVideoUrl;
    @SerializedName("EntShortName")
    private String mEntShortName;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Description")
    private String mDescription;
    @SerializedName("Status")
    private int mStatus;
    @SerializedName("Reason")
    private String mReason;

    private String mCoverFilePath;
    private String mVideoFilePath;
    private String mVideoFileName;
    private CompanyExploreUploadState mUploadState;

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public int getEntSn() {
        return mEntSn;
    }

    public void setEntSn(int mEntSn) {
        this.mEntSn = mEntSn;
    }

    public String getCoverImgUrl() {
        return mCoverImgUrl;
    }

    public void setCoverImgUrl(String mCoverImgUrl) {
        this.mCoverImgUrl = mCoverImgUrl;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String mVideoUrl) {
        this.mVideoUrl = mVideoUrl;
    }

    public String getEntShortName() {
        return mEntShortName;
    }

    public void setEntShortName(String mEntShortName) {
        this.mEntShortName = mEntShortName;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String mReason) {
        this.mReason = mReason;
    }

    /**
     * Stops at the first gap, shows one error toast for it and returns false, so the user sees
     * only the earliest missing item on each call. Video and cover each pass if either the server
     * value or the local path is non-empty: for example, mVideoId null with mVideoFilePath "a.mp4"
     * passes the first check. TextUtils.isEmpty treats null and "" alike, but a string of spaces
     * counts as filled.
     */
    public boolean isComplete() {
        if (TextUtils.isEmpty(mVideoId) && TextUtils.isEmpty(mVideoFilePath)) {
            AppToastHelper.error("请先选择上传视频");
            return false;
        }
        if (TextUtils.isEmpty(mCoverFilePath) && TextUtils.isEmpty(mCoverImgUrl)) {
            AppToastHelper.error("请先选择上传视频封面");
            return false;
        }
        if (TextUtils.isEmpty(mEntShortName)) {
            AppToastHelper.error("请先输入企业简称");
            return false;
        }
        if (TextUtils.isEmpty(mTitle)) {
            AppToastHelper.error("请先输入视频标题");
            return false;
        }
        if (TextUtils.isEmpty(mDescription)) {
            AppToastHelper.error("请先输入视频描述");
            return false;
        }
        return true;
    }

    public String getCoverFilePath() {
        return mCoverFilePath;
    }

    public void setCoverFilePath(String mCoverFilePath) {
        this.mCoverFilePath = mCoverFilePath;
    }

    public String getVideoFileName() {
        return mVideoFileName;
    }

    public void setVideoFileName(String mVideoFileName) {
        this.mVideoFileName = mVideoFileName;
    }

    public String getVideoFilePath() {
        return mVideoFilePath;
    }

    public void setVideoFilePath(String mVideoFilePath) {
        this.mVideoFilePath = mVideoFilePath;
    }

    public CompanyExploreUploadState getUploadState() {
        return mUploadState;
    }

    public void setUploadState(CompanyExploreUploadState mUploadState) {
        this.mUploadState = mUploadState;
    }

    /**
     * Pairs a state, meant to hold one of the three constants, with an optional video id. Both
     * fields are public and mutable, so callers may change them after construction.
     */
    public static class CompanyExploreUploadState {

        public static final int STATE_UPLOADING = 1;
        public static final int STATE_SUCCESS = 2;
        public static final int STATE_FAIL = 3;

        public String mVideoId;
        public int state;

        public CompanyExploreUploadState(String videoId, int state) {
            mVideoId = videoId;
            this.state = state;
        }

        /**
         * Leaves mVideoId null; use the two-argument form when an id must travel with the state.
         */
        public CompanyExploreUploadState(int state) {
            this.state = state;
        }

        /**
         * True only for STATE_UPLOADING (1); success (2), failure (3) or any other number gives
         * false.
         */
        public boolean isUploading() {
            return this.state == STATE_UPLOADING;
        }
    }
}
