/*
 * Holds one message pulled from the server history as ObjectBox stores it, with the fields of
 * IMChatMessageEntity minus playState and fileCacheUrl; IMChatMessageHistoryEntityCursor writes
 * it.
 */
package cn.zennovik.activity.ui.im.dao;

/**
 * 聊天记录(历史): a message pulled from the server's history.
 */
public class IMChatMessageHistoryEntity {
    /**
     * Store key; put writes the assigned id back here.
     */
    public long Id;
    public String chatId;
    public String chatName;
    public String chatAvatar;
    public String userId;
    public String userName;
    public String userAvatar;
    public String msg;
    public String ext;
    public long msgTime;
    public String msgId;
    public int msgType;
    public int sendState;
    public String fileServerUrl;
    public String fileLocalUrl;
    public boolean isRead;
    public int audioDuration;
    public boolean isFromServer;
    public String accountId;
}
