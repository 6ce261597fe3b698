/*
 * Renders the assistant's follow-up tip as a sentence with one tappable phrase. Tapping that
 * phrase posts an event on the tim_service_customer bus key, so whatever observes that key, not
 * this holder, decides what happens next.
 */
package cn.zennovik.activity.ui.tim.data;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.utils.SpanableHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMServiceAnswerTipMsgViewHolder extends MessageItemHolder {

    public TIMServiceAnswerTipMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean tuiMessageBean, int i) {
        super.layoutViews(tuiMessageBean, i);
        // Only the answer-tip bean gets its text set; any other bean leaves tv_content as the
        // layout or an earlier bind left it.
        if (tuiMessageBean instanceof TIMServiceAnswerTipMsg) {
            TextView tvContent = itemView.findViewById(R.id.tv_content);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("问题是否解决？您也可以转人工客服获得更多帮助");
            SpanableHelper.setKeyWordClickable(spannableStringBuilder, "转人工客服", Color.parseColor("#0378D8"), new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The empty-string payload carries no data; observers react to the event
                    // itself.
                    LiveEventBus.get("tim_service_customer").post("");
                }
            });
            // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan; without
            // it the span's onClick is never called.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(spannableStringBuilder);
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_service_answer_tip_msg;
    }
}
