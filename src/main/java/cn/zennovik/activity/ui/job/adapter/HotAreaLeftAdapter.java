/*
 * Renders city names as a single-select list: the caller stores the chosen City through
 * setSelectCity, and convert highlights whichever row shares its getClass2 value.
 */
package cn.zennovik.activity.ui.job.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.stzp.framework.select.bean.City;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotAreaLeftAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    /**
     * Null until set; setSelectCity only stores it, so the caller must refresh the list for the
     * highlight to move.
     */
    City mSelectCity;

    public void setSelectCity(City pSelectCity) {
        mSelectCity = pSelectCity;
    }

    public City getSelectCity() {
        return mSelectCity;
    }

    public HotAreaLeftAdapter(List<City> data) {
        super(R.layout.select_city_item_district, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setText(R.id.tv_district, item.getName());
        // Rows match by comparing getClass2 values with ==; the background is set the same in both
        // states, so only the text color shows the selection.
        if (mSelectCity != null && mSelectCity.getClass2() == item.getClass2()) {
            //选中
            helper.setTextColor(R.id.tv_district, ContextCompat.getColor(mContext, R.color.app_primary_color));
            helper.setBackgroundColor(R.id.tv_district, Color.parseColor("#ffffff"));
        } else {
            //未选中
            helper.setTextColor(R.id.tv_district, ContextCompat.getColor(mContext, R.color.color_666666));
            helper.setBackgroundColor(R.id.tv_district, Color.parseColor("#ffffff"));
        }
    }
}
