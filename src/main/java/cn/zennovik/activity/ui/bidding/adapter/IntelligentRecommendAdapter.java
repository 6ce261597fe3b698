/*
 * Binds 智能推荐 bids to the same row layout as the 精准推荐 list. The action buttons show only for status
 * 0 or 1. updateItem redraws a row that already holds the edited bean.
 */
package cn.zennovik.activity.ui.bidding.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendDataBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

/**
 * @Description: 智能推荐adapter
 */
public class IntelligentRecommendAdapter extends BaseQuickAdapter<BiddingRecommendDataBean, BaseViewHolder> {
    /**
     * Two fixed decimals for pay and budget, e.g. 3 becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public IntelligentRecommendAdapter() {
        super(R.layout.bidding_accurate_recommend_list_item, null);
    }

    /**
     * Only redraws the row. It copies no fields, so the row shows whatever object already sits at
     * the matched index, which is found with equals.
     */
    public void updateItem(BiddingRecommendDataBean dataBean) {
        if (mData != null && mData.size() > 0) {
            int index = mData.indexOf(dataBean);
            if (index >= 0) {
                refreshNotifyItemChanged(index);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BiddingRecommendDataBean item) {
        helper.setText(R.id.tv_bidding_accurate_recommend_job, item.getJobName());
        helper.setText(R.id.tv_bidding_accurate_recommend_status, "推广状态：" + item.getShowStatus());
        helper.setText(R.id.tv_bidding_accurate_recommend_money, mContext.getString(R.string.bidding_recommend_pay_format, df.format(item.getPay()), df.format(item.getBudget())));
        helper.setText(R.id.tv_accurate_recommend_show, String.valueOf(item.getShowCount()));
        helper.setText(R.id.tv_accurate_recommend_click, String.valueOf(item.getHitCount()));
        helper.setText(R.id.tv_accurate_recommend_rate, item.getShowRate());
        helper.setText(R.id.tv_accurate_recommend_status_action, item.getShowStatus());
        //设置开启按钮是否可见
        helper.setGone(R.id.tv_accurate_recommend_status_action, item.getStatus() == 0 || item.getStatus() == 1);
        //设置编辑按钮是否可见
        helper.setGone(R.id.tv_accurate_recommend_modify_action, item.getStatus() == 0 || item.getStatus() == 1);
        //设置详情按钮是否可见
        helper.setGone(R.id.tv_accurate_recommend_detail_action, item.getStatus() == 0 || item.getStatus() == 1);
        // Status 0 shows "开启" and status 1 shows "暂停". For any other status the button is hidden
        // by the setGone above.
        helper.setText(R.id.tv_accurate_recommend_status_action, item.getStatus() == 0 ? "开启" : "暂停");
        // Registers all three buttons in one varargs call. Taps are sent to the item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_accurate_recommend_status_action, R.id.tv_accurate_recommend_modify_action, R.id.tv_accurate_recommend_detail_action);
    }
}
