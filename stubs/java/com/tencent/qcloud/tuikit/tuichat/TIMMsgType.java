// Stand-in for TUIKit's chat part (app-modified source, not available here): the envelope of the app's custom
// messages, sent as JSON in the custom element: the message type (which bean renders it) and its data (text,
// often JSON itself).
package com.tencent.qcloud.tuikit.tuichat;

public class TIMMsgType {
    private int messageType;
    private String data;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
