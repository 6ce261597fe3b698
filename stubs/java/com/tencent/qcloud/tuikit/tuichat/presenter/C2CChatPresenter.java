// Stand-in for TUIKit's chat part (app-modified source, not available here): the messages of a one-to-one chat
// (loaded from the local IM cloud, oldest first), sending, and the peer's new messages while the chat is open
// (read at once while the chat is shown).
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class C2CChatPresenter {
    /** Messages loaded per page. */
    public static final int PAGE = 20;

    private final List<TUIMessageBean> mLoaded = new ArrayList<>();
    private ChatInfo mChatInfo;
    private MessageAdapter mAdapter;
    private boolean mShown;
    private boolean mListEnd;
    private final LocalIMCloud.Observer mObserver = new LocalIMCloud.Observer() {
        @Override
        public void onNewMessage(String peerId, V2TIMMessage message) {
            if (mChatInfo == null || !peerId.equals(mChatInfo.getId()) || message.isSelf()) return;
            TUIMessageBean bean = ChatMessageParser.parseMessage(message);
            if (bean == null) return;
            mLoaded.add(bean);
            if (mShown) LocalIMCloud.markRead(peerId);
            refresh();
        }

        @Override
        public void onConversationsChanged() {
        }
    };

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    /** The adapter that shows the loaded messages (the chat view sets it). */
    public void setMessageListAdapter(MessageAdapter adapter) {
        mAdapter = adapter;
        if (adapter != null) adapter.setDataSource(mLoaded);
    }

    /** Starts taking the peer's new messages. */
    public void initListener() {
        LocalIMCloud.addObserver(mObserver);
    }

    /** Stops taking new messages. */
    public void destroyPresenter() {
        LocalIMCloud.removeObserver(mObserver);
    }

    /** While the chat is shown, the peer's messages count as read. */
    public void setChatFragmentShow(boolean shown) {
        mShown = shown;
        if (shown && mChatInfo != null) LocalIMCloud.markRead(mChatInfo.getId());
    }

    /** Loads the newest page of the conversation (replacing what was loaded). */
    public void loadMessages() {
        mLoaded.clear();
        mListEnd = false;
        loadOlder();
    }

    /** Puts the page before the oldest loaded message at the top; false when there is none. */
    public boolean loadOlder() {
        if (mChatInfo == null || mListEnd) return false;
        V2TIMMessage oldest = null;
        for (TUIMessageBean b : mLoaded) {
            if (b.getV2TIMMessage() != null) {
                oldest = b.getV2TIMMessage();
                break;
            }
        }
        List<V2TIMMessage> page = LocalIMCloud.history(mChatInfo.getId(), PAGE, oldest);
        mListEnd = page.size() < PAGE;
        Collections.reverse(page);
        mLoaded.addAll(0, ChatMessageParser.parseMessageList(page));
        refresh();
        return !page.isEmpty();
    }

    /** Shows a message in this chat only (it is not sent). */
    public void addMessageInfo(TUIMessageBean message) {
        if (message == null) return;
        mLoaded.add(message);
        refresh();
    }

    public List<TUIMessageBean> getLoadedMessageInfoList() {
        return mLoaded;
    }

    /**
     * Sends a message to the peer: shown at once, stored in the conversation; the callback (on the main thread)
     * gets it with status "sent", or an error (status "failed") when no IM user is logged in.
     */
    public void sendMessage(final TUIMessageBean message, boolean retry, final IUIKitCallback<TUIMessageBean> callback) {
        if (message == null || mChatInfo == null) return;
        if (!mLoaded.contains(message)) mLoaded.add(message);
        V2TIMMessage sent = LocalIMCloud.send(mChatInfo.getId(), message.getV2TIMMessage());
        if (sent != null) {
            message.setCommonAttribute(sent);
        } else {
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
        }
        refresh();
        LocalIMCloud.post(() -> {
            if (callback == null) return;
            if (sent != null) {
                callback.onSuccess(message);
            } else {
                callback.onError("TUIChat", ERR_NOT_LOGGED_IN, "not logged in to IM");
            }
        });
    }

    /** Error code of a send without an IM login. */
    public static final int ERR_NOT_LOGGED_IN = 6014;

    private void refresh() {
        if (mAdapter != null) mAdapter.onDataChanged();
    }
}
