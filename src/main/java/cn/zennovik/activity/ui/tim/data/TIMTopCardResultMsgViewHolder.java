/*
 * Shows a top-card result bean's Info text in the card's content view.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMTopCardResultMsgViewHolder extends MessageItemHolder {

    public TIMTopCardResultMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean tuiMessageBean, int i) {
        // Only TIMTopCardResultMsg beans are bound; a null Info shows as empty text, since a
        // TextView treats null text as empty.
        if (tuiMessageBean instanceof TIMTopCardResultMsg) {
            TIMTopCardResultMsg tim = (TIMTopCardResultMsg) tuiMessageBean;
            TextView tvContent = itemView.findViewById(R.id.tv_content);
            tvContent.setText(tim.getInfo());
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_top_card_result_view;
    }
}
