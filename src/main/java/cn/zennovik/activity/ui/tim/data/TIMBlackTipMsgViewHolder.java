/*
 * Binds the blacklist tip row with the base holder's layout, then makes the whole row open the
 * chat settings screen for the current conversation. The chat id is read from TIMServiceHelper
 * when the row is tapped, not when it is bound.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.activity.TIMSettingActivity;
import cn.zennovik.activity.ui.tim.service.TIMServiceHelper;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMBlackTipMsgViewHolder extends MessageItemHolder {

    public TIMBlackTipMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // The base binding runs first; only the click behavior is added here.
        super.layoutViews(msg, position);

        //跳转到对方的设置界面
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is set on the chat info handed to the settings screen.
                TIMChatInfo timChatInfo = new TIMChatInfo();
                timChatInfo.setId(TIMServiceHelper.getInstance().getChatId());

                TIMSettingActivity.show(itemView.getContext(), timChatInfo);
            }
        });
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_black_tip_msg;
    }
}
