/*
 * Shows bid rankings: one row per bid with a rank number, the job, the company, the bid price and
 * the company logo. The rank and price take a colour that depends on the row's adapter position.
 */
package cn.zennovik.activity.ui.bidding.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.bidding.bean.BiddingSearchRankingItemBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class BiddingSearchAdapter extends BaseQuickAdapter<BiddingSearchRankingItemBean, BaseViewHolder> {
    /**
     * One decimal place, so a price of 12.34 shows as "出价：12.3".
     */
    DecimalFormat df = new DecimalFormat("0.0");

    public BiddingSearchAdapter() {
        super(R.layout.bidding_search_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiddingSearchRankingItemBean item) {
        // The rank is the raw adapter position, not the data index. The first item shows 0 unless
        // some row comes before it in the adapter.
        helper.setText(R.id.tv_bidding_search_item_rank, String.valueOf(helper.getAdapterPosition()));
        helper.setText(R.id.tv_bidding_search_item_job, item.getJobName());
        helper.setText(R.id.tv_bidding_search_item_ent, item.getEntName());
        helper.setText(R.id.tv_bidding_search_item_money, "出价：" + df.format(item.getPrice()));
        // Positions 1, 2 and 3 each get their own colour. All other positions keep #333333.
        int color = Color.parseColor("#333333");
        if (helper.getAdapterPosition() == 1) {
            color = Color.parseColor("#FF0378D8");
        } else if (helper.getAdapterPosition() == 2) {
            color = Color.parseColor("#FFFF9900");
        } else if (helper.getAdapterPosition() == 3) {
            color = Color.parseColor("#FFFF4949");
        }
        helper.setTextColor(R.id.tv_bidding_search_item_rank, color);
        helper.setTextColor(R.id.tv_bidding_search_item_money, color);
        // Glide loads the logo into the row's ImageView and shows the default company logo if the
        // load fails.
        Glide.with(mContext).load(item.getEntLogo()).error(R.drawable.ic_app_default_ent_logo).into((ImageView) helper.getView(R.id.iv_bidding_search_item_ent));
    }
}
