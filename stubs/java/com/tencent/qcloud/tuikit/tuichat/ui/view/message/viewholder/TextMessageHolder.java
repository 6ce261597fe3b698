// Stand-in for TUIKit's chat part (app-modified source, not available here): a text message (also any message
// without a holder of its own, by its display text).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TextMessageHolder extends MessageContentHolder {
    public TextMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tui_message_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        TextView body = itemView.findViewById(R.id.tui_msg_body_tv);
        body.setText(msg.getExtra());
        int color = msg.isSelf() ? properties.getRightChatContentFontColor() : properties.getLeftChatContentFontColor();
        if (color != 0) body.setTextColor(color);
    }
}
