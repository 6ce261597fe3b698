/*
 * Lists live packages as cards, one of which is chosen. convert fills in the name, duration, intro
 * and price. The card at selectIndex gets a tag and a border in the primary colour, and the others
 * get a light grey border. getProduct returns the item at selectIndex.
 */
package cn.zennovik.activity.ui.live.adapter;

import android.graphics.Color;
import android.view.View;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.LiveProductItemData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundFrameLayout;

public class LiveProductAdapter extends BaseQuickAdapter<LiveProductItemData, BaseViewHolder> {

    public LiveProductAdapter() {
        super(R.layout.live_product_item_view);
    }

    /**
     * This starts at 0, so the first package is chosen until the user taps another one.
     */
    public int selectIndex;

    @Override
    protected void convert(BaseViewHolder helper, LiveProductItemData liveProductItemData) {
        helper.setText(R.id.tvTitle, liveProductItemData.getName());
        // The unit string is inserted as it is after the fixed duration label. The price on the
        // next line works the same way with a yuan suffix.
        helper.setText(R.id.tvSubTitle, String.format("直播时长%s", liveProductItemData.getUnit()));
        helper.setText(R.id.tvDesc, liveProductItemData.getIntro());
        helper.setText(R.id.tvPrice, String.format("套餐价格：%s元", liveProductItemData.getPriceStr()));

        helper.setGone(R.id.ivSelectTag, selectIndex == helper.getAdapterPosition());

        final RoundFrameLayout flSelect = helper.getView(R.id.flSelect);
        // The stroke colour is set on every bind, so recycled cards never keep the border of a
        // previously chosen card.
        flSelect.getDelegate().setStrokeColor(selectIndex == helper.getAdapterPosition() ? mContext.getResources().getColor(R.color.app_primary_color) : Color.parseColor("#eeeeee"));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a tap the whole list is redrawn, so the old card loses its tag and border.
                selectIndex = helper.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The selection does not move when the data changes, so after the list shrinks selectIndex may
     * point past the end.
     */
    public LiveProductItemData getProduct() {
        return getItem(selectIndex);
    }

}
