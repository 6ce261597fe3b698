/*
 * Lists the products offered in a live room. Each row shows the name, price, image and an action
 * label, and every row except the last gets a divider.
 */
package cn.zennovik.activity.ui.live.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.LiveRoomProductData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TIMLiveProductAdapter extends BaseQuickAdapter<LiveRoomProductData, BaseViewHolder> {

    public TIMLiveProductAdapter() {
        super(R.layout.tim_live_product_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomProductData liveRoomProductData) {
        // An itemType of 1 shows the buy-now label, and any other value shows the use label.
        helper.setText(R.id.tv_product_action, liveRoomProductData.getItemType()==1?"立即购买":"去使用");
        helper.setText(R.id.tv_product_name, liveRoomProductData.getName());
        helper.setText(R.id.tv_product_amount, String.valueOf(liveRoomProductData.getPrice()));

        final ImageView ivProductIcon = helper.getView(R.id.iv_product_icon);

        GlideApp.with(mContext).load(liveRoomProductData.getImg1()).into(ivProductIcon);
        // For example, with 3 items, positions 0 and 1 show the line and position 2 hides it. Only
        // rows being bound are updated, so the former last row keeps no line until it is bound
        // again.
        final boolean isShowLine=helper.getAdapterPosition()!=(getData().size() - 1);
        helper.setGone(R.id.view_product_line, isShowLine);
    }
}
