/*
 * Colours the city rows of a picker. A row is highlighted when its class2 value, or a sub-city's
 * class2 value, equals that of any selected city. The single stored city additionally gets a grey
 * background. Both selections are supplied by callers through the setters and take effect on the
 * next bind.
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

public class ResumeSearcherCityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
    private City mSelectCity;
    private ArrayList<City> mSelectCities = new ArrayList<>();

    public ResumeSearcherCityAdapter(List<City> data) {
        super(R.layout.resume_searcher_city_item_city, data);
    }

    public void setSelectCities(ArrayList<City> selectCities) {
        mSelectCities = selectCities;
    }

    public ArrayList<City> getSelectCities() {
        return mSelectCities;
    }

    public void setSelectCity(City selectCity) {
        mSelectCity = selectCity;
    }

    public City getSelectCity() {
        return mSelectCity;
    }


    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setTextColor(R.id.tv_city, Color.parseColor("#666666"));
        helper.setBackgroundColor(R.id.tv_city, Color.parseColor("#ffffff"));
        // The outer loop walks the selected cities. For each one, the row's own class2 is checked
        // first, and its sub-cities only if the row itself does not match.
        if (!AppCollectionHelper.isEmpty(mSelectCities)) {
            outer:
            for (City selectCategroy:mSelectCities){

                if (item.getClass2()==selectCategroy.getClass2()){
                    helper.setTextColor(R.id.tv_city, Color.parseColor("#0378D8"));
                    // This break leaves the loop over selected cities, so a direct match ends the
                    // search at once.
                    break;
                }else if (!AppCollectionHelper.isEmpty(item.getSub())){
                    for (City subIntentCity:item.getSub()) {
                        if (subIntentCity.getClass2()==selectCategroy.getClass2()){
                            helper.setTextColor(R.id.tv_city, Color.parseColor("#0378D8"));
                            break outer;
                        }
                    }
                }
            }

        }
        // This runs last, so the grey background marks the current city even when the list check
        // has already coloured it.
        if (mSelectCity != null && mSelectCity.getClass2() == item.getClass2()) {
            helper.setTextColor(R.id.tv_city, Color.parseColor("#0378D8"));
            helper.setBackgroundColor(R.id.tv_city, Color.parseColor("#f1f1f1"));
        }
        helper.setText(R.id.tv_city, item.getName());

    }

}
