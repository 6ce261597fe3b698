package cn.zennovik.activity.ui.im.dao;

/**
 * 消息箱: a friend request or notice from another user, kept per IM account.
 */
public class IMMessageBoxEntity {
    public long Id;
    public String friendId;
    public String action;
    public String userName;
    public String avatar;
    public int sex;
    public String sign;
    public boolean isChat;
    public boolean isPush;
    public int count;
    public String accountId;
}
