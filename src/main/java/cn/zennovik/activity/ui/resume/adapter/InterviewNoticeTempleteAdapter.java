/*
 * Renders interview-notice templates as selectable chips labeled by their position, and highlights
 * the chip whose adapter position equals mCheckPosition.
 */
package cn.zennovik.activity.ui.resume.adapter;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.InterviewNoticeTemplete;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class InterviewNoticeTempleteAdapter extends BaseQuickAdapter<InterviewNoticeTemplete, BaseViewHolder> {

    /**
     * Adapter position of the highlighted chip. The value -1 matches no row, so nothing starts
     * selected.
     */
    public int mCheckPosition = -1;

    public InterviewNoticeTempleteAdapter(List<InterviewNoticeTemplete> data) {
        super(R.layout.interview_notice_templete_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterviewNoticeTemplete item) {
        RoundTextView tvTemplete = helper.getView(R.id.tv_interview_notify_templete_name);
        // Both branches set the stroke, background and text colors so a recycled chip never keeps
        // another row's highlight.
        if (helper.getAdapterPosition() == mCheckPosition) {
            tvTemplete.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            tvTemplete.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            tvTemplete.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvTemplete.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
            tvTemplete.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tvTemplete.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }
        // The label comes from the position, not from the item: position 0 shows 模板1 and position
        // 2 shows 模板3.
        helper.setText(R.id.tv_interview_notify_templete_name, String.format("模板%s", helper.getAdapterPosition() + 1));

    }

    /**
     * Only stores the position. The caller must notify the adapter so that both the old and the
     * new chip are redrawn.
     */
    public void setCheckPosition(int checkPosition) {
        this.mCheckPosition = checkPosition;
    }
}
