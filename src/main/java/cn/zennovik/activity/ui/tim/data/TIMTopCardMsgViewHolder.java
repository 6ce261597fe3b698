/*
 * Shows a fixed top-card prompt whose closing question is highlighted, and makes the whole card a
 * tap target.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.utils.SpanableHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMTopCardMsgViewHolder extends MessageItemHolder {

    public TIMTopCardMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean tuiMessageBean, int i) {
        super.layoutViews(tuiMessageBean, i);
        TextView tvContent = itemView.findViewById(R.id.tv_content);
        tvContent.setText(SpanableHelper.setBlueKeyWord("此求职者近日被开聊次数较多，是否让您的消息\n优先提醒ta?", "优先提醒ta?"));
        // The listener is set on ll_content, so a tap anywhere on the card counts. It posts true
        // on the top_msg_card bus key and leaves the response to observers of that key.
        itemView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveEventBus.get("top_msg_card").post(true);
            }
        });

    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_top_card_view;
    }
}
