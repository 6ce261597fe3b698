// Stand-in for TUIKit's conversation part (app-modified source, not available here): a long press on a
// conversation.
package com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public interface OnItemLongClickListener {
    void OnItemLongClick(View view, ConversationInfo conversationInfo);
}
