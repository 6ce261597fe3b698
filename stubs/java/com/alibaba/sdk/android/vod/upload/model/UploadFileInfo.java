// Stand-in for the Aliyun VOD upload SDK (not available here): one queued file; after a successful upload it
// holds the URL the server stand-in gave it.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    private final String mFilePath;
    private String mUploadAuth;
    private String mUploadAddress;
    private String mUrl;

    public UploadFileInfo(String filePath) {
        mFilePath = filePath;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getUploadAuth() {
        return mUploadAuth;
    }

    public String getUploadAddress() {
        return mUploadAddress;
    }

    public void setUploadAuthAndAddress(String uploadAuth, String uploadAddress) {
        mUploadAuth = uploadAuth;
        mUploadAddress = uploadAddress;
    }

    /** URL of the stored file (set before onUploadSucceed). */
    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
