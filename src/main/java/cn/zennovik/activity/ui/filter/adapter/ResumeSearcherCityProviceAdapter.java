/*
 * Renders one province row of a city picker, coloring it from two selection states the caller
 * keeps on the adapter: a list of chosen cities and one focused province. convert first resets the
 * row to gray text on white. It then turns the text blue if any chosen city is the province itself
 * or sits up to two levels below it. Finally it gives the focused province blue text on a light
 * gray background.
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

public class ResumeSearcherCityProviceAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
    /**
     * The setters store the given references without notifying the adapter, so the caller must
     * refresh the list before rows already on screen change.
     */
    private ArrayList<City> mSelectCities = new ArrayList<>();
    private City mSelectCity;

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

    public ResumeSearcherCityProviceAdapter(List<City> data) {
        super(R.layout.resume_searcher_city_item_provice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        // The reset comes before any check because view holders are reused; without it a row
        // highlighted earlier would keep its blue text.
        helper.setTextColor(R.id.tv_provice, Color.parseColor("#666666"));
        helper.setBackgroundColor(R.id.tv_provice, Color.parseColor("#ffffff"));
        if (!AppCollectionHelper.isEmpty(mSelectCities)) {
            // Highlight the province if any selected city is the province itself or one of its sub cities
            outer:
            for (City city : mSelectCities) {
                // Matches use == on getClass2 values. Example: province P has sub city C, whose
                // sub list holds D. With D selected, P fails here and C fails at the next check,
                // but D matches one level deeper, so P turns blue.
                if (item.getClass2() == city.getClass2()) {
                    helper.setTextColor(R.id.tv_provice, Color.parseColor("#0378D8"));
                    break;
                } else {
                    if (!AppCollectionHelper.isEmpty(item.getSub())) {
                        for (City sub : item.getSub()) {
                            if (sub.getClass2() == city.getClass2()) {
                                helper.setTextColor(R.id.tv_provice, Color.parseColor("#0378D8"));
                                break outer;
                            }

                            if (!AppCollectionHelper.isEmpty(sub.getSub())) {
                                for (City subCity : sub.getSub()) {
                                    if (subCity.getClass2() == city.getClass2()) {
                                        helper.setTextColor(R.id.tv_provice, Color.parseColor("#0378D8"));
                                        break outer;
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

        // This runs after the multi-select pass, so the focused province always ends with the gray
        // background whatever that pass decided.
        if (mSelectCity != null && mSelectCity.getClass2() == item.getClass2()) {
            helper.setTextColor(R.id.tv_provice, Color.parseColor("#0378D8"));
            helper.setBackgroundColor(R.id.tv_provice, Color.parseColor("#f1f1f1"));
        }
        helper.setText(R.id.tv_provice, item.getName());
    }
}
