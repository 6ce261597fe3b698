// Stand-in for Tencent's IM cloud (not reachable here; the served imsdk needs it and its Android natives): keeps the
// logged-in user's one-to-one conversations, their messages and the black list in memory on this machine. The
// TUIKit stand-in uses it directly; the served V2TIM managers reach it through the host's shadows
// (stubs/server: cn.zennovik.server.cloud). A message sent is stored (status "sent") in the peer's conversation;
// a message from a peer (receive, used by tests and the server side) is stored with one more unread, unless the
// peer is on the black list, and is handed to the message listeners. Its nested classes are the served value types
// (V2TIMMessage, V2TIMConversation, ...) carrying local data instead of native handles.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMConversationSucc;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalIMCloud {
    /** Told about every change of the store (on the thread that changed it, normally the main thread). */
    public interface Observer {
        /** A message was added to the conversation with peerId (sent, received or inserted). */
        void onNewMessage(String peerId, V2TIMMessage message);

        /** The conversation list changed (new message, read, pinned, deleted). */
        void onConversationsChanged();
    }

    private static final Map<String, Conv> sConversations = new LinkedHashMap<>();
    private static final Map<String, String[]> sProfiles = new LinkedHashMap<>();
    private static final Map<String, Long> sBlackList = new LinkedHashMap<>();
    private static final List<Observer> sObservers = new CopyOnWriteArrayList<>();
    private static final List<V2TIMSimpleMsgListener> sSimpleListeners = new CopyOnWriteArrayList<>();
    private static final List<V2TIMSDKListener> sSdkListeners = new CopyOnWriteArrayList<>();
    private static String sLoginUser;
    private static long sNextId = 1;
    private static long sLastTime;

    private LocalIMCloud() {
    }

    /** Empties the store and logs out (tests). */
    public static synchronized void reset() {
        sConversations.clear();
        sProfiles.clear();
        sBlackList.clear();
        sObservers.clear();
        sSimpleListeners.clear();
        sSdkListeners.clear();
        sLoginUser = null;
    }

    // ---- login and profiles

    public static synchronized void login(String userId) {
        sLoginUser = userId;
    }

    public static synchronized void logout() {
        sLoginUser = null;
    }

    /** The account logged in elsewhere: it is logged out here and the SDK listeners are told (tests). */
    public static void kickOffline() {
        logout();
        for (V2TIMSDKListener l : sSdkListeners) l.onKickedOffline();
    }

    /** The login signature expired: the SDK listeners are told (tests). */
    public static void expireUserSig() {
        for (V2TIMSDKListener l : sSdkListeners) l.onUserSigExpired();
    }

    /** The logged-in IM user, or null. */
    public static synchronized String getLoginUser() {
        return sLoginUser;
    }

    /** Name and picture shown for a user (conversation title, message sender). */
    public static synchronized void setProfile(String userId, String nickName, String faceUrl) {
        sProfiles.put(userId, new String[]{nickName, faceUrl});
        Conv c = sConversations.get(userId);
        if (c != null) notifyConversations();
    }

    static String nickOf(String userId) {
        String[] p = sProfiles.get(userId);
        return p == null || p[0] == null || p[0].isEmpty() ? userId : p[0];
    }

    static String faceOf(String userId) {
        String[] p = sProfiles.get(userId);
        return p == null || p[1] == null ? "" : p[1];
    }

    // ---- messages

    /** A new text message (not stored until sent or inserted). */
    public static V2TIMMessage createTextMessage(String text) {
        Message m = new Message();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.text = new V2TIMTextElem();
        m.text.setText(text);
        return m;
    }

    /** A new custom message: data (UTF-8 JSON here), description (display text), extension. */
    public static V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        Message m = new Message();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.custom = new V2TIMCustomElem();
        m.custom.setData(data);
        m.custom.setDescription(description);
        m.custom.setExtension(extension);
        return m;
    }

    /** A new picture message: the picture file on this machine (the cloud keeps no copy here). */
    public static V2TIMMessage createImageMessage(String path) {
        Message m = new Message();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        m.imagePath = path;
        return m;
    }

    /** The picture file of a picture message (null for others). */
    public static String imagePathOf(V2TIMMessage message) {
        return message instanceof Message ? ((Message) message).imagePath : null;
    }

    /** Custom message from a JSON text. */
    public static V2TIMMessage createCustomMessage(String json, String description) {
        return createCustomMessage(json.getBytes(StandardCharsets.UTF_8), description, null);
    }

    /**
     * Sends a message of the logged-in user to peerId: it is stored in that conversation as sent (status
     * SEND_SUCC) and returned. Fails (null) when nobody is logged in or the message is not a local one.
     */
    public static V2TIMMessage send(String peerId, V2TIMMessage message) {
        Message m;
        synchronized (LocalIMCloud.class) {
            if (sLoginUser == null || !(message instanceof Message) || peerId == null) return null;
            m = (Message) message;
            stamp(m, sLoginUser, peerId, true);
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            conv(peerId).messages.add(m);
        }
        notifyMessage(peerId, m);
        return m;
    }

    /**
     * A message from peerId reaches the logged-in user: stored with one more unread and handed to the simple
     * message listeners. Dropped (false) when peerId is on the black list or nobody is logged in.
     */
    public static boolean receive(String peerId, V2TIMMessage message) {
        Message m;
        synchronized (LocalIMCloud.class) {
            if (sLoginUser == null || sBlackList.containsKey(peerId) || !(message instanceof Message)) return false;
            m = (Message) message;
            stamp(m, peerId, peerId, false);
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            Conv c = conv(peerId);
            c.messages.add(m);
            c.unread++;
        }
        notifyMessage(peerId, m);
        V2TIMUserInfo sender = new User(peerId, nickOf(peerId), faceOf(peerId));
        for (V2TIMSimpleMsgListener l : sSimpleListeners) {
            if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                l.onRecvC2CTextMessage(m.msgID, sender, m.text.getText());
            } else {
                l.onRecvC2CCustomMessage(m.msgID, sender, m.custom.getData());
            }
        }
        return true;
    }

    /**
     * Stores a message in a conversation without sending it (the peer is the one of sender / receiver that is not
     * the logged-in user); no listener of incoming messages is told.
     */
    public static V2TIMMessage insert(V2TIMMessage message, String sender, String receiver) {
        Message m;
        String peer;
        synchronized (LocalIMCloud.class) {
            if (!(message instanceof Message) || sender == null || receiver == null) return null;
            m = (Message) message;
            boolean self = sender.equals(sLoginUser);
            peer = self ? receiver : sender;
            stamp(m, sender, peer, self);
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            conv(peer).messages.add(m);
        }
        notifyMessage(peer, m);
        return m;
    }

    /** Up to count messages with peerId older than last (null: from the newest), newest first. */
    public static synchronized List<V2TIMMessage> history(String peerId, int count, V2TIMMessage last) {
        List<V2TIMMessage> out = new ArrayList<>();
        Conv c = sConversations.get(peerId);
        if (c == null) return out;
        int end = c.messages.size();
        if (last != null) {
            int i = c.messages.indexOf(last);
            if (i >= 0) end = i;
        }
        for (int i = end - 1; i >= 0 && out.size() < count; i--) out.add(c.messages.get(i));
        return out;
    }

    /** All messages with peerId, oldest first. */
    public static synchronized List<V2TIMMessage> messages(String peerId) {
        Conv c = sConversations.get(peerId);
        return c == null ? new ArrayList<>() : new ArrayList<>(c.messages);
    }

    // ---- conversations

    /** The conversations with at least one message: pinned first, then by last message time, newest first. */
    public static synchronized List<V2TIMConversation> conversations() {
        List<Conv> list = new ArrayList<>();
        for (Conv c : sConversations.values()) if (!c.messages.isEmpty()) list.add(c);
        Collections.sort(list, (a, b) -> {
            if (a.pinned != b.pinned) return a.pinned ? -1 : 1;
            return Long.compare(b.lastOrder(), a.lastOrder());
        });
        return new ArrayList<>(list);
    }

    public static synchronized boolean isPinned(String peerId) {
        Conv c = sConversations.get(peerId);
        return c != null && c.pinned;
    }

    public static void setPinned(String peerId, boolean pinned) {
        synchronized (LocalIMCloud.class) {
            conv(peerId).pinned = pinned;
        }
        notifyConversations();
    }

    /** Removes the conversation and its messages. */
    public static void deleteConversation(String peerId) {
        synchronized (LocalIMCloud.class) {
            sConversations.remove(peerId);
        }
        notifyConversations();
    }

    /** Marks the peer's messages read (unread count 0; the peer's view shows own messages as read). */
    public static void markRead(String peerId) {
        synchronized (LocalIMCloud.class) {
            Conv c = sConversations.get(peerId);
            if (c == null || c.unread == 0) return;
            c.unread = 0;
            for (Message m : c.messages) m.read = true;
        }
        notifyConversations();
    }
    // ---- black list

    public static synchronized List<V2TIMFriendInfo> getBlackList() {
        List<V2TIMFriendInfo> out = new ArrayList<>();
        for (String id : sBlackList.keySet()) out.add(new Friend(id));
        return out;
    }

    public static List<V2TIMFriendOperationResult> addToBlackList(List<String> userIds) {
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        synchronized (LocalIMCloud.class) {
            for (String id : userIds) {
                sBlackList.put(id, Instant.now().getEpochSecond());
                out.add(new FriendResult(id));
            }
        }
        return out;
    }

    public static List<V2TIMFriendOperationResult> deleteFromBlackList(List<String> userIds) {
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        synchronized (LocalIMCloud.class) {
            for (String id : userIds) {
                sBlackList.remove(id);
                out.add(new FriendResult(id));
            }
        }
        return out;
    }

    // ---- listeners

    public static void addObserver(Observer o) {
        if (!sObservers.contains(o)) sObservers.add(o);
    }

    public static void removeObserver(Observer o) {
        sObservers.remove(o);
    }

    /** Told when the account is kicked offline or its signature expires. */
    public static void addSDKListener(V2TIMSDKListener l) {
        if (l != null && !sSdkListeners.contains(l)) sSdkListeners.add(l);
    }

    public static void addSimpleMsgListener(V2TIMSimpleMsgListener l) {
        if (l != null && !sSimpleListeners.contains(l)) sSimpleListeners.add(l);
    }

    public static void removeSimpleMsgListener(V2TIMSimpleMsgListener l) {
        sSimpleListeners.remove(l);
    }

    /** Runs r on the main thread later (callbacks are asynchronous, as with the cloud). */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- internals

    private static Conv conv(String peerId) {
        Conv c = sConversations.get(peerId);
        if (c == null) {
            c = new Conv(peerId);
            sConversations.put(peerId, c);
        }
        return c;
    }

    private static void stamp(Message m, String sender, String peer, boolean self) {
        if (m.msgID == null) m.msgID = "local-" + (sNextId++);
        long now = Instant.now().getEpochSecond(); // not System's clock: Robolectric rewrites it in this package
        if (m.timestamp == 0) m.timestamp = Math.max(now, sLastTime);
        sLastTime = m.timestamp;
        m.order = sNextId++;
        m.sender = sender;
        m.peer = peer;
        m.self = self;
        m.nickName = nickOf(sender);
        m.faceUrl = faceOf(sender);
    }

    private static void notifyMessage(String peerId, V2TIMMessage m) {
        for (Observer o : sObservers) o.onNewMessage(peerId, m);
        for (Observer o : sObservers) o.onConversationsChanged();
    }

    private static void notifyConversations() {
        for (Observer o : sObservers) o.onConversationsChanged();
    }

    /** A message held on this machine. */
    static final class Message extends V2TIMMessage {
        String msgID;
        long timestamp;
        long order;
        String sender;
        String peer;
        String nickName;
        String faceUrl;
        boolean self;
        boolean read;
        int status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        int elemType;
        V2TIMTextElem text;
        V2TIMCustomElem custom;
        String imagePath;
        String localCustomData;
        int localCustomInt;
        String cloudCustomData;

        @Override
        public String getMsgID() {
            return msgID;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public String getSender() {
            return sender;
        }

        @Override
        public String getNickName() {
            return nickName;
        }

        @Override
        public String getFriendRemark() {
            return "";
        }

        @Override
        public String getNameCard() {
            return "";
        }

        @Override
        public String getFaceUrl() {
            return faceUrl;
        }

        @Override
        public String getGroupID() {
            return null;
        }

        @Override
        public String getUserID() {
            return peer;
        }

        @Override
        public int getStatus() {
            return status;
        }

        @Override
        public int getElemType() {
            return elemType;
        }

        @Override
        public V2TIMTextElem getTextElem() {
            return text;
        }

        @Override
        public V2TIMCustomElem getCustomElem() {
            return custom;
        }

        @Override
        public String getLocalCustomData() {
            return localCustomData;
        }

        @Override
        public void setLocalCustomData(String data) {
            localCustomData = data;
        }

        @Override
        public int getLocalCustomInt() {
            return localCustomInt;
        }

        @Override
        public void setLocalCustomInt(int value) {
            localCustomInt = value;
        }

        @Override
        public String getCloudCustomData() {
            return cloudCustomData;
        }

        @Override
        public void setCloudCustomData(String data) {
            cloudCustomData = data;
        }

        @Override
        public boolean isSelf() {
            return self;
        }

        @Override
        public boolean isRead() {
            return read || self;
        }

        /** No peer client reads messages here. */
        @Override
        public boolean isPeerRead() {
            return false;
        }
    }

    /** A one-to-one conversation held on this machine. */
    static final class Conv extends V2TIMConversation {
        final String peerId;
        final List<Message> messages = new ArrayList<>();
        int unread;
        boolean pinned;

        Conv(String peerId) {
            this.peerId = peerId;
        }

        long lastOrder() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).order;
        }

        @Override
        public String getConversationID() {
            return "c2c_" + peerId;
        }

        @Override
        public int getType() {
            return V2TIMConversation.V2TIM_C2C;
        }

        @Override
        public String getUserID() {
            return peerId;
        }

        @Override
        public String getGroupID() {
            return null;
        }

        @Override
        public String getShowName() {
            return nickOf(peerId);
        }

        @Override
        public String getFaceUrl() {
            return faceOf(peerId);
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public V2TIMMessage getLastMessage() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }

        @Override
        public String getDraftText() {
            return null;
        }
    }

    /** A page of conversations. */
    public static final class ConversationResult extends V2TIMConversationResult {
        private final List<V2TIMConversation> mList;

        public ConversationResult(List<V2TIMConversation> list) {
            super(new TIMConversationSucc());
            mList = list;
        }

        @Override
        public long getNextSeq() {
            return 0;
        }

        @Override
        public boolean isFinished() {
            return true;
        }

        @Override
        public List<V2TIMConversation> getConversationList() {
            return mList;
        }
    }

    /** Sender of a received message. */
    static final class User extends V2TIMUserInfo {
        User(String userId, String nickName, String faceUrl) {
            setUserID(userId);
            setNickName(nickName);
            setBaseFaceUrl(faceUrl);
        }
    }

    /** A user's profile. */
    static final class Profile extends V2TIMUserFullInfo {
        private final String mUserId;

        Profile(String userId) {
            mUserId = userId;
        }

        @Override
        public String getUserID() {
            return mUserId;
        }

        @Override
        public String getNickName() {
            return nickOf(mUserId);
        }

        @Override
        public String getFaceUrl() {
            return faceOf(mUserId);
        }
    }

    /** An entry of the black list. */
    static final class Friend extends V2TIMFriendInfo {
        private final String mUserId;

        Friend(String userId) {
            mUserId = userId;
        }

        @Override
        public String getUserID() {
            return mUserId;
        }

        @Override
        public String getFriendRemark() {
            return "";
        }

        @Override
        public V2TIMUserFullInfo getUserProfile() {
            return new Profile(mUserId);
        }
    }

    /** Result of a black list change (always success here). */
    static final class FriendResult extends V2TIMFriendOperationResult {
        private final String mUserId;

        FriendResult(String userId) {
            mUserId = userId;
        }

        @Override
        public String getUserID() {
            return mUserId;
        }

        @Override
        public int getResultCode() {
            return 0;
        }

        @Override
        public String getResultInfo() {
            return "";
        }
    }
}
