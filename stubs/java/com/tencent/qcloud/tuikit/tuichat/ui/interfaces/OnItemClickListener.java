// Stand-in for TUIKit's chat part (app-modified source, not available here): clicks on a chat message.
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public interface OnItemClickListener {
    void onMessageLongClick(View view, int position, TUIMessageBean message);

    void onUserIconClick(View view, int position, TUIMessageBean message);
}
