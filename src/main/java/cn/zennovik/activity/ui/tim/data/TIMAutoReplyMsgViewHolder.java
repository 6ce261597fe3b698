/*
 * Draws a TIMAutoReplyMsg bubble in the tim_chat_item_autoreply_msg layout. layoutViews does
 * nothing for other message types, then arranges the row by sender. Own messages get the right
 * avatar, a bubble placed last, a sending spinner, a read label and a settings tip that opens
 * IMAutoReplyMessageActivity. Received messages get the left avatar and a bubble inserted first.
 * Bubble backgrounds come from the shared properties when they have a constant state, else from
 * fixed drawables. A failed send replaces the read label with the failure icon, and the message
 * text is set last.
 */
package cn.zennovik.activity.ui.tim.data;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.activity.IMAutoReplyMessageActivity;

import com.flyco.roundview.RoundLinearLayout;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.ArrayList;
import java.util.List;

public class TIMAutoReplyMsgViewHolder extends MessageItemHolder {

    public TIMAutoReplyMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_autoreply_msg;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, final int position) {
        // A holder can be handed any TUIMessageBean, so non-auto-reply messages return at once and
        // leave the views as they were.
        if (!(msg instanceof TIMAutoReplyMsg)) {
            return;
        }
        final TIMAutoReplyMsg autoReplyMsg = (TIMAutoReplyMsg) msg;

        UserIconView leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        UserIconView rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        LinearLayout contentLayout = itemView.findViewById(R.id.msg_content_ll);
        final ProgressBar sendingProgress = itemView.findViewById(R.id.message_sending_pb);
        TextView isRead = itemView.findViewById(R.id.is_read_tv);
        FrameLayout contentFrameLayout = itemView.findViewById(R.id.msg_content_fl);
        TextView textView = itemView.findViewById(R.id.msg_body_tv);
        RoundLinearLayout settingLayout = itemView.findViewById(R.id.ll_setting_tip);
        ImageView sendFailImg = itemView.findViewById(R.id.message_status_iv);

        List<Object> list = new ArrayList<>();
        String faceUrl = msg.getFaceUrl();
        list.add(faceUrl);
        if (msg.isSelf()) {
            leftUserIcon.setVisibility(View.GONE);
            rightUserIcon.setVisibility(View.VISIBLE);
            // The listener captures position and msg from this bind call, and onItemClickListener
            // is read only when the click happens.
            rightUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onUserIconClick(v, position, msg);
                }
            });
            rightUserIcon.setIconUrls(list);
        } else {
            rightUserIcon.setVisibility(View.GONE);
            leftUserIcon.setVisibility(View.VISIBLE);
            leftUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onUserIconClick(v, position, msg);
                }
            });
            leftUserIcon.setIconUrls(list);
        }

        if(msg.isSelf()){
            // The spinner shows only for own messages still in flight. It hides once the status is
            // send-failed or sent, or once the peer has read the message.
            if(msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
                    || msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC || msg.isPeerRead()){
                sendingProgress.setVisibility(View.GONE);
            }else{
                sendingProgress.setVisibility(View.VISIBLE);
            }
        }else{
            sendingProgress.setVisibility(View.GONE);
        }
        if (msg.isSelf()) {
            textView.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.app_color_white));
            // ConstantState.newDrawable gives this row its own Drawable instance, so one bubble
            // drawable is not shared among views. Without a constant state, the fixed send
            // drawable is used.
            if (properties.getRightBubble() == null || properties.getRightBubble().getConstantState() == null) {
                contentFrameLayout.setBackgroundResource(R.drawable.ic_im_chat_pic_send_user_blue);
            } else {
                contentFrameLayout.setBackground(properties.getRightBubble().getConstantState().newDrawable());
            }
            settingLayout.setVisibility(View.VISIBLE);
            settingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMAutoReplyMessageActivity.show(itemView.getContext());
                }
            });
        } else {
            textView.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.color_666666));
            if (properties.getLeftBubble() == null || properties.getLeftBubble().getConstantState() == null) {
                contentFrameLayout.setBackgroundResource(R.drawable.ic_im_chat_pic_receiver_user);
            } else {
                contentFrameLayout.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
                contentFrameLayout.setLayoutParams(contentFrameLayout.getLayoutParams());
            }
            settingLayout.setVisibility(View.GONE);
        }
        // Removing and then re-adding moves the bubble: it is appended last for own messages and
        // inserted at index 0 for received ones. removeView comes first because adding a view that
        // already has a parent throws IllegalStateException.
        if (msg.isSelf()) {
            contentLayout.removeView(contentFrameLayout);
            contentLayout.addView(contentFrameLayout);
        } else {
            contentLayout.removeView(contentFrameLayout);
            contentLayout.addView(contentFrameLayout, 0);
        }
        contentLayout.setVisibility(View.VISIBLE);
        // The read label is centred vertically. The read state takes its colour from the theme's
        // read-receipt attribute; the unread state uses #777777.
        if (msg.isSelf()) {
            isRead.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) isRead.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            isRead.setLayoutParams(layoutParams);
            if (msg.isPeerRead()) {
                isRead.setTextColor(isRead.getResources().getColor(TUIThemeManager.getAttrResId(isRead.getContext(), R.attr.chat_read_receipt_text_color)));
                isRead.setText(R.string.has_read);
            } else {
                isRead.setText(R.string.unread);
                isRead.setTextColor(Color.parseColor("#777777"));
            }
        } else {
            isRead.setVisibility(View.GONE);
        }

        // This overrides the visibility set above. A failed send hides the read label and shows
        // the failure icon for either sender; otherwise the label shows only for own messages.
        if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
            isRead.setVisibility(View.GONE);
            sendFailImg.setVisibility(View.VISIBLE);
        } else {
            sendFailImg.setVisibility(View.GONE);
            if (msg.isSelf()) {
                isRead.setVisibility(View.VISIBLE);
            } else {
                isRead.setVisibility(View.GONE);
            }
        }
        // content is null if parsing in TIMAutoReplyMsg failed, and TextView shows null as empty
        // text.
        textView.setText(autoReplyMsg.getContent());
    }

}
