package cn.zennovik.activity.ui.im.dao;

/**
 * 通讯录好友 (older contact store, kept for its stored rows).
 */
public class IMFriendEntity {
    public long Id;
    public String friendId;
    public String username;
    public String avatar;
    public String sign;
    public boolean ischat;
    public boolean ispush;
    public String unread;
    public String lastmessdate;
    public String groupid;
    public String accountId;
    public int sex;
}
