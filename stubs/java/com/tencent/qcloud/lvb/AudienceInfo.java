// Stand-in for the MLVB live-room component (not available here): a member of a room's audience.
package com.tencent.qcloud.lvb;

public class AudienceInfo {
    public String userID;
    public String userInfo;
}
