// Stand-in for TUIKit's chat part (app-modified source, not available here): the chat a push notification opens.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class TIMOfflineParams {
    private String chatId;
    private String chatName;
    private String url;

    public String getChatId() {
        return chatId;
    }

    public String getChatName() {
        return chatName;
    }

    public String getUrl() {
        return url;
    }
}
