/*
 * Binds a system tip bean's text into the tip TextView of its layout.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMSystemTipMsgViewHolder extends MessageItemHolder {

    public TIMSystemTipMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean tuiMessageBean, int i) {
        super.layoutViews(tuiMessageBean, i);
        if (tuiMessageBean instanceof TIMSystemTipMsg) {
            TIMSystemTipMsg msg = (TIMSystemTipMsg) tuiMessageBean;
            // ll_defraud_tip is assigned to a TextView, so the layout must declare it as one; a
            // null content shows as empty text.
            TextView tvTip = itemView.findViewById(R.id.ll_defraud_tip);
            tvTip.setText(msg.getContent());
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_defraud_msg;
    }
}
