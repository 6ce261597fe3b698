/*
 * Lists purchasable product options with one selected entry. The adapter stores the selected
 * position and redraws every row when it changes. The row at that position gets a filled
 * background, no border and a hidden divider; every other row is white with a 1-wide border and a
 * visible divider.
 */
package cn.zennovik.activity.ui.personal.adapter;

import android.graphics.Color;
import android.view.View;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.ProductItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;

public class ProductItemAdapter extends BaseQuickAdapter<ProductItem, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is selected until setSelectIndex is called. getSelectItem
     * needs it to lie within the data range, or List.get throws.
     */
    private int mSelectIndex;

    public int getSelectIndex() {
        return mSelectIndex;
    }
    public ProductItem getSelectItem(){
        return getData().get(mSelectIndex);
    }

    public void setSelectIndex(int index){
        mSelectIndex = index;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must be restyled.
        notifyDataSetChanged();
    }

    public ProductItemAdapter() {
        super(R.layout.product_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductItem item) {
        helper.setText(R.id.tvTitle,item.getCount()+item.getUnit());
        helper.setText(R.id.tvPrice,item.getNewPriceStr());
        helper.setText(R.id.tvOldPrice,item.getOldPriceStr());

        RoundLinearLayout roundLinearLayout = helper.getView(R.id.llContainer);
        View view =helper.getView(R.id.viewLine);

        // The holder's current adapter position, not the item, decides whether this row is the
        // selected one.
        if(helper.getAdapterPosition() == mSelectIndex){

            roundLinearLayout.getDelegate().setBackgroundColor(Color.parseColor("#FDCC6D"));
            roundLinearLayout.getDelegate().setStrokeWidth(0);
            view.setVisibility(View.INVISIBLE);
        }else {
            roundLinearLayout.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            roundLinearLayout.getDelegate().setStrokeWidth(1);
            view.setVisibility(View.VISIBLE);

        }

    }
}
