/*
 * Binds 精准推荐 bids to list rows that show the job, status, pay and budget, view and click counts, a
 * rate, and action buttons. updateItemAndGetDiffBudge merges an edited bean into the list, redraws
 * its row, and returns how much the running budget total changed.
 */
package cn.zennovik.activity.ui.bidding.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendDataBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

/**
 * @Description: 精准推荐adapter
 */
public class AccurateRecommendAdapter extends BaseQuickAdapter<BiddingRecommendDataBean, BaseViewHolder> {
    /**
     * Two fixed decimals, so 5 shows as "5.00" and 12.345 is rounded to two places.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Starts with no data. Rows are supplied later through the base adapter.
     */
    public AccurateRecommendAdapter() {
        super(R.layout.bidding_accurate_recommend_list_item, null);
    }

    /**
     * Finds the row through List.indexOf, which uses the bean's equals. It returns 0 when the list
     * is empty or nothing matches, and also when the budget and the running state did not change.
     */
    public float updateItemAndGetDiffBudge(BiddingRecommendDataBean dataBean) {
        float newBudge = 0;
        if (mData != null && mData.size() > 0) {
            int index = mData.indexOf(dataBean);
            if (index >= 0) {
                BiddingRecommendDataBean oldData = getData().get(index);
                if (oldData.getStatus() != dataBean.getStatus()) {
                    // Status 1 counts as running. For example, turning a bid with budget 50 on
                    // gives +50, and turning it off gives -50.
                    newBudge = dataBean.getStatus() == 1 ? dataBean.getBudget() : -dataBean.getBudget();
                } else if (dataBean.getStatus() == 1) {
                    if (dataBean.getBudget() != oldData.getBudget()) {
                        // Both before and after are running, so only the budget difference counts.
                        // A change from 30 to 50 gives +20.
                        newBudge = dataBean.getBudget() - oldData.getBudget();
                    }
                }
                // Copies the new values into the existing instance, so the list keeps the same
                // object and later indexOf calls still find it.
                oldData.copy(dataBean);
                refreshNotifyItemChanged(index);
            }
        }
        return newBudge;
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
        int status = item.getStatus();
        // In this helper, true means visible. The button shows only for status 0, 1 or 9 and is
        // GONE for every other status.
        helper.setGone(R.id.tv_accurate_recommend_status_action, status == 1
                || status == 0
                || status == 9);
        //设置编辑按钮是否可见
        helper.setGone(R.id.tv_accurate_recommend_modify_action, item.isEditable());
        // Replaces the text set a few lines above. Status 0 or 9 shows "开启", and any other shown
        // status shows "暂停".
        helper.setText(R.id.tv_accurate_recommend_status_action,
                item.getStatus() == 9 || item.getStatus() == 0 ? "开启" : "暂停");
        // Child clicks reach the adapter's item-child click listener, which tells the three
        // buttons apart by view id.
        helper.addOnClickListener(R.id.tv_accurate_recommend_status_action);
        helper.addOnClickListener(R.id.tv_accurate_recommend_modify_action);
        helper.addOnClickListener(R.id.tv_accurate_recommend_detail_action);
    }
}
