/*
 * Lists the anchor's discount products and draws each row's explain button from its explaining
 * status, where 0, 1 and 2 choose the label and colour in convert. speakProduct advances statuses
 * in place and redraws the whole list, relying on mLastSpeakJobSn, which convert records when it
 * draws a row in status 1.
 */
package cn.zennovik.activity.ui.live2.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.TIMLiveDisCountProduct;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

public class TIMLiveAnchorProductAdapter extends BaseQuickAdapter<TIMLiveDisCountProduct, BaseViewHolder> {
    /**
     * Id of the last row drawn in status 1; it starts at 0 and changes only inside convert, so it
     * reflects the last redraw, not the last call.
     */
    private int mLastSpeakJobSn;

    public TIMLiveAnchorProductAdapter() {
        super(R.layout.tim_live_anchor_product_item_view);
    }

    /**
     * Advances the row with this id one step (0 to 1, 1 to 2, 2 unchanged) and forces the last
     * explaining row to 2. For example, if row 5 was drawn at 1 and speakProduct(7) finds row 7 at
     * 0, row 7 becomes 1 and row 5 becomes 2.
     */
    public void speakProduct(int id) {
        for (int i = 0; i < getData().size(); i++) {
            TIMLiveDisCountProduct item = getItem(i);
            if (item.getId() == id) {
                if (item.getExplainingStatus() == 0) {
                    item.setExplainingStatus(1);
                } else if (item.getExplainingStatus() == 1) {
                    item.setExplainingStatus(2);
                }
            }
            if (item.getId() == mLastSpeakJobSn) {
                item.setExplainingStatus(2);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMLiveDisCountProduct item) {
        helper.setText(R.id.tv_tim_live_product_title, item.getTitle());
        helper.setText(R.id.tv_tim_live_product_discount, item.getDescribe());
        RoundTextView tvSpeak = helper.getView(R.id.tvSpeak);
        switch (item.getExplainingStatus()) {
            case 0:
                tvSpeak.setText("开始讲解");
                tvSpeak.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.app_primary_color));
                break;
            case 1:
                mLastSpeakJobSn = item.getId();
                tvSpeak.setText("结束讲解");
                tvSpeak.getDelegate().setBackgroundColor(Color.parseColor("#ff9900"));
                break;
            case 2:
                tvSpeak.setText("已讲解");
                tvSpeak.getDelegate().setBackgroundColor(Color.parseColor("#aaaaaa"));
                break;
        }
        // Registered in every status, so the item-child click listener receives taps even on rows
        // already at 2.
        helper.addOnClickListener(R.id.tvSpeak);
    }
}
