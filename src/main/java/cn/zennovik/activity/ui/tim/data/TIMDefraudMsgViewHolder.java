/*
 * Renders a fixed anti-fraud warning in the chat. It highlights the report instruction within the
 * text, and tapping anywhere on the row opens the chat settings screen for the current chat id.
 * None of the message's own data is read.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.activity.TIMSettingActivity;
import cn.zennovik.activity.ui.tim.service.TIMServiceHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMDefraudMsgViewHolder extends MessageItemHolder {

    public TIMDefraudMsgViewHolder(View v) {
        super(v);
    }


    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Unlike the other holders in this package, the base binding runs first, before the
        // warning text is set.
        super.layoutViews(msg, position);
        ((TextView) itemView.findViewById(R.id.ll_defraud_tip)).setText(SpanableHelper.setBlueKeyWord("聊天过程中如涉及加群、离开平台进行线上面试、下载不明 APP、虚假、诈骗信息，请保持警惕谨防被骗并立即向我们举报。【点击右上角->举报】", "【点击右上角->举报】"));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the chat id is set on the settings info, taken from TIMServiceHelper at tap
                // time rather than bind time.
                TIMChatInfo timChatInfo = new TIMChatInfo();
                timChatInfo.setId(TIMServiceHelper.getInstance().getChatId());
                TIMSettingActivity.show(itemView.getContext(), timChatInfo);
            }
        });
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_defraud_msg;
    }
}
