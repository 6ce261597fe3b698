/*
 * Holds one chat message as ObjectBox stores it: IMChatMessageEntityCursor.put writes these public
 * fields, IMChatMessageEntity_ lists them with their model ids, and Id is the store key.
 */
package cn.zennovik.activity.ui.im.dao;

/**
 * 聊天消息: one message of a chat, with the file urls of a voice or picture message.
 */
public class IMChatMessageEntity {
    /**
     * Store key: 0 until the first put, after which put writes the id it was stored under back
     * into this field.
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
    /**
     * Stored under model id 21 in IMChatMessageEntity_, out of step with its place among the
     * fields.
     */
    public int playState;
    public String fileServerUrl;
    public String fileCacheUrl;
    public String fileLocalUrl;
    public boolean isRead;
    /*语音时长*/
    public int audioDuration;
    public boolean isFromServer;
    public String accountId;

    public String getFileServerUrl() {
        return fileServerUrl;
    }

    public String getFileCacheUrl() {
        return fileCacheUrl;
    }

    public String getFileLocalUrl() {
        return fileLocalUrl;
    }

    public int getAudioDuration() {
        return audioDuration;
    }
}
