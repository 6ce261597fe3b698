package cn.zennovik.activity.ui.im.dao;

/**
 * 未读会话: the last message of a conversation and its unread count, per IM account.
 */
public class IMUnReadMessageEntity {
    public long Id;
    public String unReadMessageId;
    public String msg;
    public String msg_id;
    public int msg_type;
    public long adddate;
    public int unreadCount;
    public int state;
    public boolean isChat;
    public boolean isPush;
    public String to;
    public String toUserName;
    public String toUserAvatar;
    public int toSex;
    public String ext;
    public String accountId;
    public boolean isTop;
}
