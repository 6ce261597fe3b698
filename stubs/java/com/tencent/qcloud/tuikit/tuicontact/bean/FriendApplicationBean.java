// Stand-in for TUIKit's contact part (app-modified source, not available here): a friend request shown in a list.
package com.tencent.qcloud.tuikit.tuicontact.bean;

import com.tencent.imsdk.v2.V2TIMFriendApplication;

public class FriendApplicationBean {
    private final V2TIMFriendApplication friendApplication;
    private final String nickName;
    private final String faceUrl;
    private final String addWording;
    private final int addType;

    public FriendApplicationBean(V2TIMFriendApplication application, String nickName, String faceUrl, String addWording, int addType) {
        this.friendApplication = application;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.addWording = addWording;
        this.addType = addType;
    }

    public V2TIMFriendApplication getFriendApplication() {
        return friendApplication;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getAddWording() {
        return addWording;
    }

    public int getAddType() {
        return addType;
    }
}
