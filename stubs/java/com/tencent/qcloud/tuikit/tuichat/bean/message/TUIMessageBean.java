// Stand-in for TUIKit's chat part (app-modified source, not available here): one chat message as the lists show
// it. The app's message types extend it: onProcessMessage reads their data from the IM message (by default the
// custom element's TIMMsgType envelope goes to onProcessMessage(TIMMsgType)), onGetDisplayString is the text of
// conversation lists and notifications. The kit's own fields carry a "tui" prefix so they never collide with the
// JSON fields of the app's types; the IM message itself is not serialised (Gson nor Serializable: screens pass
// messages in Bundles).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;

import java.nio.charset.StandardCharsets;

public class TUIMessageBean implements java.io.Serializable {
    private transient V2TIMMessage v2TIMMessage;
    private String tuiId;
    private String tuiSender;
    private String tuiUserId;
    private String tuiFaceUrl;
    private long tuiMessageTime;
    private boolean tuiSelf;
    private int tuiStatus;
    private boolean tuiPeerRead;
    private String tuiExtra;

    /** Takes the common data (id, sender, time, state) of an IM message; the parser calls it first. */
    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        if (message == null) return;
        tuiId = message.getMsgID();
        tuiSender = message.getSender();
        tuiUserId = message.getUserID();
        tuiFaceUrl = message.getFaceUrl();
        tuiMessageTime = message.getTimestamp();
        tuiSelf = message.isSelf();
        tuiStatus = message.getStatus();
        tuiPeerRead = message.isPeerRead();
    }

    /** Reads this type's data from the IM message: by default the custom element's envelope. */
    public void onProcessMessage(V2TIMMessage message) {
        if (message == null || message.getCustomElem() == null || message.getCustomElem().getData() == null) return;
        try {
            TIMMsgType type = new Gson().fromJson(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8), TIMMsgType.class);
            if (type != null) onProcessMessage(type);
        } catch (RuntimeException ignored) {
            // not an envelope: nothing to read
        }
    }

    /** Reads this type's data from the envelope (types that keep their data in it override this). */
    public void onProcessMessage(TIMMsgType msgType) {
    }

    /** Text shown for this message in lists and notifications. */
    public String onGetDisplayString() {
        return tuiExtra == null ? "" : tuiExtra;
    }

    /**
     * Marks a message shown only on this device (not sent): self = written by the logged-in user, else by the
     * peer; it counts as delivered now.
     */
    public void setLocalAndSelf(boolean self) {
        tuiSelf = self;
        tuiStatus = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        if (tuiMessageTime == 0) tuiMessageTime = System.currentTimeMillis() / 1000;
        if (self) tuiSender = LocalIMCloud.getLoginUser();
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return tuiId;
    }

    public String getSender() {
        return tuiSender == null ? "" : tuiSender;
    }

    /** The peer of the conversation. */
    public String getUserId() {
        return tuiUserId;
    }

    public String getFaceUrl() {
        return tuiFaceUrl;
    }

    /** Seconds since the epoch. */
    public long getMessageTime() {
        return tuiMessageTime;
    }

    public boolean isSelf() {
        return tuiSelf;
    }

    public int getStatus() {
        return tuiStatus;
    }

    public void setStatus(int status) {
        tuiStatus = status;
    }

    public boolean isPeerRead() {
        return tuiPeerRead;
    }

    /** The display text (set by the parser from onGetDisplayString). */
    public String getExtra() {
        return tuiExtra == null ? "" : tuiExtra;
    }

    public void setExtra(String extra) {
        tuiExtra = extra;
    }
}
