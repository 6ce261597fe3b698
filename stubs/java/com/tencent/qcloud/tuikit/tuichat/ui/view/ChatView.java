// Stand-in for TUIKit's chat part (app-modified source, not available here): a chat screen's body: title bar,
// message list and a plain text input (screens with their own input hide it).
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

public class ChatView extends LinearLayout {
    private TextView mTitleBar;
    private MessageRecyclerView mMessageLayout;
    private LinearLayout mInputLayout;
    private C2CChatPresenter mPresenter;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Builds the default body (once). */
    public void initDefault() {
        if (mMessageLayout != null) return;
        LayoutInflater.from(getContext()).inflate(R.layout.tui_chat_view, this, true);
        mTitleBar = findViewById(R.id.tui_chat_title);
        mMessageLayout = findViewById(R.id.tui_chat_message_layout);
        mInputLayout = findViewById(R.id.tui_chat_input_layout);
        final EditText input = findViewById(R.id.tui_chat_input_et);
        findViewById(R.id.tui_chat_send_btn).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty()) return;
            input.setText("");
            sendMessage(ChatMessageBuilder.buildTextMessage(text), false);
        });
        mMessageLayout.setLoadMoreMessageHandler(() -> {
            if (mPresenter != null) mPresenter.loadOlder();
        });
    }

    public TextView getTitleBar() {
        return mTitleBar;
    }

    public MessageRecyclerView getMessageLayout() {
        return mMessageLayout;
    }

    public LinearLayout getInputLayout() {
        return mInputLayout;
    }

    public void setPresenter(C2CChatPresenter presenter) {
        mPresenter = presenter;
        if (mMessageLayout != null) presenter.setMessageListAdapter(mMessageLayout.getAdapter());
    }

    /** Shows the chat with the peer: title and the newest messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        if (mTitleBar != null) mTitleBar.setText(chatInfo.getChatName());
        if (mPresenter == null) return;
        mPresenter.setChatInfo(chatInfo);
        if (mMessageLayout != null) mPresenter.setMessageListAdapter(mMessageLayout.getAdapter());
        mPresenter.loadMessages();
        if (mMessageLayout != null) mMessageLayout.scrollToEnd();
    }

    /** Sends a message to the peer (shown at once) and scrolls to it. */
    public void sendMessage(TUIMessageBean message, boolean retry) {
        if (mPresenter == null) return;
        mPresenter.sendMessage(message, retry, new IUIKitCallback<TUIMessageBean>() {
        });
        if (mMessageLayout != null) mMessageLayout.scrollToEnd();
    }

    /** Leaves the chat: no more new messages are taken. */
    public void exitChat() {
        if (mPresenter != null) {
            mPresenter.setChatFragmentShow(false);
            mPresenter.destroyPresenter();
        }
    }
}
