/*
 * Lists places for choosing a location; each row shows a name and an address, plus a check mark
 * shown only for items whose check flag is set. updateCheck moves the selection by rewriting every
 * item's flag and then redrawing the whole list.
 */
package cn.zennovik.activity.ui.tim.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.TIMLocation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TIMMapLocationAdapter extends BaseQuickAdapter<TIMLocation, BaseViewHolder> {
    public TIMMapLocationAdapter(List<TIMLocation> data) {
        super(R.layout.tim_map_location_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMLocation item) {
        helper.setText(R.id.tv_poi_address, item.getAddress());
        helper.setText(R.id.tv_poi_name, item.getName());

        ImageView ivCheck = helper.getView(R.id.iv_check);
        if (item.isCheck()) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }
    }

    /**
     * 更新选择
     */
    public void updateCheck(int index) {
        // Every item is visited, so after the call exactly one item is checked when index is in
        // range and none when it is not; for example, -1 clears the selection.
        for (int i = 0; i < getData().size(); i++) {
            if (i == index) {
                getData().get(i).setCheck(true);
            } else {
                getData().get(i).setCheck(false);
            }
        }

        notifyDataSetChanged();
    }
}
