// Stand-in for the Aliyun VOD upload SDK (not available here): media info of a file to upload (none is set).
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
}
