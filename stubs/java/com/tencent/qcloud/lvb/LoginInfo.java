// Stand-in for the MLVB live-room component (not available here): who logs in to the live service.
package com.tencent.qcloud.lvb;

public class LoginInfo {
    public long sdkAppID;
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;
}
