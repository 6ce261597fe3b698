// Stand-in for TUIKit's chat part (app-modified source, not available here): a row with the kit's frame (time,
// avatar on the sender's side, bubble, sending / failed / read state) around the holder's own content, which
// getVariableLayout gives (inflated into the bubble) and layoutVariableViews fills.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.Collections;
import java.util.Date;

public abstract class MessageContentHolder extends MessageItemHolder {
    /** The kit's row layout that content holders are made with. */
    public static final int ROW_LAYOUT = R.layout.tui_message_content_item;

    public MessageContentHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected ViewGroup getVariableContainer() {
        return itemView.findViewById(R.id.tui_msg_content_fl);
    }

    @Override
    public void layoutViews(final TUIMessageBean msg, final int position) {
        super.layoutViews(msg, position);
        boolean self = msg.isSelf();
        ((TextView) itemView.findViewById(R.id.tui_chat_time_tv))
                .setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMessageTime() * 1000L)));
        UserIconView left = itemView.findViewById(R.id.tui_left_user_icon_view);
        UserIconView right = itemView.findViewById(R.id.tui_right_user_icon_view);
        UserIconView shown = self ? right : left;
        left.setVisibility(self ? View.GONE : View.VISIBLE);
        right.setVisibility(self ? View.VISIBLE : View.GONE);
        shown.setRadius(properties.getAvatarRadius());
        shown.setIconUrls(Collections.singletonList((Object) msg.getFaceUrl()));
        shown.setOnClickListener(v -> onItemClickListener.onUserIconClick(v, position, msg));

        LinearLayout row = itemView.findViewById(R.id.tui_msg_content_ll);
        row.setGravity(self ? Gravity.END : Gravity.START);
        FrameLayout bubble = itemView.findViewById(R.id.tui_msg_content_fl);
        if (self) {
            if (properties.getRightBubble() != null && properties.getRightBubble().getConstantState() != null) {
                bubble.setBackground(properties.getRightBubble().getConstantState().newDrawable());
            } else {
                bubble.setBackgroundResource(R.drawable.tui_bubble_right);
            }
        } else {
            if (properties.getLeftBubble() != null && properties.getLeftBubble().getConstantState() != null) {
                bubble.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
            } else {
                bubble.setBackgroundResource(R.drawable.tui_bubble_left);
            }
        }
        // state: own messages show sending / failed / read; the bubble sits next to the sender's avatar
        View sending = itemView.findViewById(R.id.tui_message_sending_pb);
        View failed = itemView.findViewById(R.id.tui_message_status_iv);
        TextView read = itemView.findViewById(R.id.tui_is_read_tv);
        int status = msg.getStatus();
        sending.setVisibility(self && status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING ? View.VISIBLE : View.GONE);
        failed.setVisibility(self && status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
        read.setVisibility(self && status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC ? View.VISIBLE : View.GONE);
        read.setText(msg.isPeerRead() ? R.string.tui_has_read : R.string.tui_unread);
        row.removeView(bubble);
        row.addView(bubble, self ? row.getChildCount() : 0);
        layoutVariableViews(msg, position);
    }

    /** Fills the holder's own content. */
    public abstract void layoutVariableViews(TUIMessageBean msg, int position);
}
