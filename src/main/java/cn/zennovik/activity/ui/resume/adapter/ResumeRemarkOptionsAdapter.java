/*
 * Shows remark options as outlined chips, with at most one position highlighted in the primary
 * colour. Callers choose the position through setCheckPosition and must refresh the list
 * themselves, since the setter does not notify.
 */
package cn.zennovik.activity.ui.resume.adapter;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.DataInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class ResumeRemarkOptionsAdapter extends BaseQuickAdapter<DataInfo, BaseViewHolder> {

    public ResumeRemarkOptionsAdapter(List<DataInfo> data) {
        super(R.layout.resume_remark_options_item, data);
    }

    /**
     * -1 matches no adapter position, so no chip is highlighted until a position is set.
     */
    public int mCheckPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, DataInfo item) {
        RoundTextView optionView = (RoundTextView) helper.getView(R.id.tv_resume_remark_option);
        // The match uses the adapter position, so a header added before the options would shift
        // which chip lights up.
        if (helper.getAdapterPosition() == mCheckPosition) {
            optionView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            optionView.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            optionView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_666666));
            optionView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }
        optionView.setText(item.getName());
    }

    public void setCheckPosition(int position) {
        mCheckPosition = position;
    }


}
