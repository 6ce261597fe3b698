/*
 * Shows the hero card row. For a TIMHeroCardMsg it fills tv_herocard_tip1 with a sentence naming
 * the job, passing the job name and the card title to SpanableHelper.setBlueKeyWord. Other message
 * types leave the view untouched.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.utils.SpanableHelper;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

/**
 * 广邀英雄卡 View Holder
 */
public class TIMHeroCardMsgViewHolder extends MessageItemHolder {

    public TIMHeroCardMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        if (msg instanceof TIMHeroCardMsg) {
            TIMHeroCardMsg message = (TIMHeroCardMsg) msg;
            TextView tv_herocard_tip1 = itemView.findViewById(R.id.tv_herocard_tip1);
            // For example, the job name Cashier gives "当前沟通Cashier职位，人才来自广邀英雄卡". A null name is
            // formatted as the text null.
            String value = String.format("当前沟通%s职位，人才来自广邀英雄卡", message.getJobName());
            tv_herocard_tip1.setText(SpanableHelper.setBlueKeyWord(value, message.getJobName(), "广邀英雄卡"));
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_hero_card_view;
    }
}
