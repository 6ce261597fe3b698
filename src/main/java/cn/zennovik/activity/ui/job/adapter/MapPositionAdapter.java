/*
 * Lists map locations with one selectable entry: setSelected stores the choice and redraws,
 * convert highlights the row whose name matches it, and setNewData moves the stored choice to the
 * top of each new list.
 */
package cn.zennovik.activity.ui.job.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.TIMLocation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MapPositionAdapter extends BaseQuickAdapter<TIMLocation, BaseViewHolder> {

    /**
     * Null until setSelected is called; while null every row is drawn in the unselected style.
     */
    private TIMLocation mPoiInfo;

    public MapPositionAdapter() {
        super(R.layout.map_position_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMLocation item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_sub_title, item.getAddress());
        if (mPoiInfo != null) {
            // Rows match by name, so any location sharing the selected name is highlighted too.
            if (item.getName().equals(mPoiInfo.getName())) {
                helper.setTextColor(R.id.tv_title, Color.parseColor("#FF5D6AED"));
                helper.setVisible(R.id.iv_check, true);
                helper.setImageResource(R.id.iv_location, R.drawable.ic_map_location_selected);
            } else {
                helper.setTextColor(R.id.tv_title, Color.parseColor("#FF333333"));
                helper.setVisible(R.id.iv_check, false);
                helper.setImageResource(R.id.iv_location, R.drawable.ic_map_location);
            }
        } else {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF333333"));
            helper.setVisible(R.id.iv_check, false);
            helper.setImageResource(R.id.iv_location, R.drawable.ic_map_location);
        }
    }

    public void setSelected(TIMLocation pPoiInfo) {
        mPoiInfo = pPoiInfo;
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(List<TIMLocation> data) {
        // The selection is removed by equals and reinserted at index 0, so it appears first once
        // even when the new results lacked it; this changes the list the caller passed in.
        if (mPoiInfo != null) {
            data.remove(mPoiInfo);
            data.add(0, mPoiInfo);
        }
        super.setNewData(data);
    }

    public TIMLocation getSelectPoi() {
        return mPoiInfo;
    }

}
