// Stand-in for TUIKit's conversation part (app-modified source, not available here): the conversation list from
// the local IM cloud (pinned first, newest first), a filter the app applies to it, pinning and deleting, and
// reloading when the cloud changes.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils;

import java.util.List;

public class ConversationPresenter {
    /** Removes rows the app does not want shown. */
    public interface OnDataFilter {
        void onFilter(List<ConversationInfo> dataList);
    }

    /** Gets the list each time it is (re)loaded. */
    public interface ConversationListener {
        void onConversationListChanged(List<ConversationInfo> dataList);
    }

    private OnDataFilter mFilter;
    private ConversationListener mView;
    private int mShowType;
    private final LocalIMCloud.Observer mObserver = new LocalIMCloud.Observer() {
        @Override
        public void onNewMessage(String peerId, V2TIMMessage message) {
        }

        @Override
        public void onConversationsChanged() {
            loadConversation();
        }
    };

    /** Kept for the app's screens (which list variant they show). */
    public void setShowType(int showType) {
        mShowType = showType;
    }

    public void setOnDataFilter(OnDataFilter filter) {
        mFilter = filter;
    }

    /** Reloads the list whenever the IM cloud changes. */
    public void setConversationListener() {
        LocalIMCloud.addObserver(mObserver);
    }

    /** The view that shows the list. */
    public void setView(ConversationListener view) {
        mView = view;
    }

    public List<ConversationInfo> loadConversation() {
        List<ConversationInfo> list = ConversationUtils.convertV2TIMConversationList(LocalIMCloud.conversations());
        if (mFilter != null) mFilter.onFilter(list);
        if (mView != null) mView.onConversationListChanged(list);
        return list;
    }

    public void setConversationTop(ConversationInfo info, IUIKitCallback<Object> callback) {
        final boolean top = !info.isTop();
        LocalIMCloud.setPinned(info.getId(), top);
        info.setTop(top);
        if (callback != null) LocalIMCloud.post(() -> callback.onSuccess(info));
    }

    public void deleteConversation(ConversationInfo info) {
        LocalIMCloud.deleteConversation(info.getId());
    }
}
