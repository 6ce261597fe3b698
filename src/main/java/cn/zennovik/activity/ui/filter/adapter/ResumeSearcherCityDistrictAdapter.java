/*
 * Shows the district rows for a city and colours the districts whose class2 matches a selected
 * city. The final row is a fixed catch-all entry rather than a district name. The caller's
 * selection list is stored as given and read on each bind.
 */
package cn.zennovik.activity.ui.filter.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.stzp.framework.select.bean.City;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ResumeSearcherCityDistrictAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
    private ArrayList<City> mSelectCities = new ArrayList<>();

    public ResumeSearcherCityDistrictAdapter(List<City> data) {
        super(R.layout.resume_searcher_city_item_district, data);
    }

    public void setSelectCities(ArrayList<City> selectCities) {
        mSelectCities = selectCities;
    }

    public ArrayList<City> getSelectCities() {
        return mSelectCities;
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        // Colours are reset on every bind, and only the text colour changes on a match, so the
        // background always stays white.
        helper.setTextColor(R.id.tv_district, Color.parseColor("#666666"));
        helper.setBackgroundColor(R.id.tv_district, Color.parseColor("#ffffff"));
        if (!AppCollectionHelper.isEmpty(mSelectCities)) {
            for (City selectCity : mSelectCities) {
                if (item.getClass2() == selectCity.getClass2()) {
                    helper.setTextColor(R.id.tv_district, Color.parseColor("#0378D8"));
                    break;
                }
            }
        }
        // The last row shows a fixed label instead of its item's name. For a list of 5 items,
        // position 4 shows the label, while its class2 still decides the colour.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setText(R.id.tv_district, "全部");
        } else {
            helper.setText(R.id.tv_district, item.getName());
        }

    }
}
