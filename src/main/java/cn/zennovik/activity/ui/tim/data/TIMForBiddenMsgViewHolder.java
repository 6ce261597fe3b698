/*
 * Fills the mute notice row. After the base holder lays out the item, the text view ll_defraud_tip
 * gets one fixed notice, passed through SpanableHelper.setBlueKeyWord.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.utils.SpanableHelper;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

/**
 * 禁言 View Holder
 */
public class TIMForBiddenMsgViewHolder extends MessageItemHolder {
    public TIMForBiddenMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        // The text is the same for every message and the bean's content is never read. It tells
        // the user that, after a report over rule-breaking messages, chat is paused and support
        // can be contacted.
        TextView ll_defraud_tip = itemView.findViewById(R.id.ll_defraud_tip);
        ll_defraud_tip.setText(SpanableHelper.setBlueKeyWord("您涉嫌在聊天过程中发布违规消息遭到企业举报，暂时无法使用职聊功能，如有疑问请联系客服。"));
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_defraud_msg;
    }
}
