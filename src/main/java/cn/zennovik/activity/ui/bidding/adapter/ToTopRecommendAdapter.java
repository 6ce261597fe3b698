/*
 * Binds 置顶 bids to the shared row layout. It hides the money line and shows the days remaining in
 * the status text. updateItem swaps in an edited bean and reports whether its running state
 * changed. removeItem drops a bid by its competeId.
 */
package cn.zennovik.activity.ui.bidding.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendDataBean;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

/**
 * @Description: 置顶adapter
 */
public class ToTopRecommendAdapter extends BaseQuickAdapter<BiddingRecommendDataBean, BaseViewHolder> {
    /**
     * This formatter is kept, but convert never uses it because the money view is hidden.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public ToTopRecommendAdapter() {
        super(R.layout.bidding_accurate_recommend_list_item, null);
    }

    /**
     * Returns true when the status changed, or when the bid is running (status 1) and its budget
     * changed. For example, going from status 1 to 0 gives true, while a budget change while
     * paused gives false.
     */
    public boolean updateItem(BiddingRecommendDataBean dataBean) {
        boolean changeStatus = false;
        if (mData != null && mData.size() > 0) {
            int index = mData.indexOf(dataBean);
            if (index >= 0) {
                BiddingRecommendDataBean oldData = getData().get(index);
                if (oldData.getStatus() != dataBean.getStatus() ||
                        (dataBean.getStatus() == 1 && dataBean.getBudget() != oldData.getBudget())) {
                    changeStatus = true;
                }
                // Stores the new instance in place of the old one, unlike the accurate adapter,
                // which copies fields into the old object.
                getData().set(index, dataBean);
                refreshNotifyItemChanged(index);
            }
        }
        return changeStatus;
    }

    /**
     * A linear scan that removes only the first bean with this competeId and then refreshes the
     * whole list. The break stops iteration right after the removal, so the loop never reads the
     * shifted list.
     */
    public void removeItem(int competeId) {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                BiddingRecommendDataBean dataBean = mData.get(i);
                if (dataBean.getCompeteId() == competeId) {
                    getData().remove(dataBean);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BiddingRecommendDataBean item) {
        helper.setText(R.id.tv_bidding_accurate_recommend_job, item.getJobName());
        // Zero or negative days show the plain status. With 3 days left, the formatted text and
        // the string "3" are passed to SpanableHelper.setOrangeKeyWord.
        if (item.getDaysRemaining() <= 0) {
            helper.setText(R.id.tv_bidding_accurate_recommend_status, "推广状态：" + item.getShowStatus());
        } else {
            helper.setText(R.id.tv_bidding_accurate_recommend_status,
                    SpanableHelper.setOrangeKeyWord(mContext.getString(R.string.bidding_recommend_status_format, item.getShowStatus(), String.valueOf(item.getDaysRemaining())), String.valueOf(item.getDaysRemaining())));
        }
        // setVisible(false) makes the view INVISIBLE, not GONE, so it still takes up its space in
        // the layout.
        helper.setVisible(R.id.tv_bidding_accurate_recommend_money, false);
        helper.setText(R.id.tv_accurate_recommend_show, String.valueOf(item.getShowCount()));
        helper.setText(R.id.tv_accurate_recommend_click, String.valueOf(item.getHitCount()));
        helper.setText(R.id.tv_accurate_recommend_rate, item.getShowRate());
        //设置开启按钮是否可见
        int status = item.getStatus();
        // The toggle shows only for status 1, 7, 8 or 9.
        helper.setGone(R.id.tv_accurate_recommend_status_action, status == 1 || status == 7
                || status == 8 || status == 9);
        // Status 9 reads "开启", and the other visible statuses (1, 7, 8) read "关闭".
        helper.setText(R.id.tv_accurate_recommend_status_action, item.getStatus() == 9 ? "开启" : "关闭");
        // No listener is added for the modify button, so taps on it are not forwarded here.
        helper.addOnClickListener(R.id.tv_accurate_recommend_status_action);
        helper.addOnClickListener(R.id.tv_accurate_recommend_detail_action);
    }
}
