// Stand-in for the MLVB live-room component (not available here): the room a live session runs in.
package com.tencent.qcloud.lvb;

import java.io.Serializable;

public class TIMLiveRoomParams implements Serializable {
    private String mId;
    private String mRoomId;
    private String mRoomName;
    private String mPushUrl;
    private String mPlayUrl;
    private String mAccelerateUrl;
    private String mUserId;
    private String mCoverUrl;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public String getPushUrl() {
        return mPushUrl;
    }

    public void setPushUrl(String pushUrl) {
        mPushUrl = pushUrl;
    }

    public String getPlayUrl() {
        return mPlayUrl;
    }

    public void setPlayUrl(String playUrl) {
        mPlayUrl = playUrl;
    }

    public String getAccelerateUrl() {
        return mAccelerateUrl;
    }

    public void setAccelerateUrl(String accelerateUrl) {
        mAccelerateUrl = accelerateUrl;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }
}
