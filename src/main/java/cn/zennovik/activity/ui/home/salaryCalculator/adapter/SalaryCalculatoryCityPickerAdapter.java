/*
 * Binds the city picker list: each row shows a city name and a first-letter header, and the header
 * appears only where the letter changes from the row above. getLetterPosition lets a letter index
 * jump to the first city of a letter, so both parts assume the list is already grouped by first
 * letter.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.home.salaryCalculator.data.SalaryCalculatorCity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SalaryCalculatoryCityPickerAdapter extends BaseQuickAdapter<SalaryCalculatorCity, BaseViewHolder> {

    public SalaryCalculatoryCityPickerAdapter(List<SalaryCalculatorCity> data) {
        super(R.layout.app_city_picker_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryCalculatorCity item) {
        // Row 0 has no row above, so its header is always visible; later rows compare their first
        // letter with the previous item, e.g. letters A, A, B show headers on rows 0 and 2.
        if (helper.getAdapterPosition() != 0) {
            SalaryCalculatorCity parentSalaryCalculatorCity = getData().get(helper.getAdapterPosition() - 1);

            if (parentSalaryCalculatorCity.getCityFirstPinYin().equals(item.getCityFirstPinYin())) {
                helper.setGone(R.id.tv_city_name_first_pinyin,false);
            } else {
                helper.setGone(R.id.tv_city_name_first_pinyin,true);
            }
        } else {
            helper.setGone(R.id.tv_city_name_first_pinyin,true);
        }

        helper.setText(R.id.tv_city_name_first_pinyin, item.getCityFirstPinYin());
        helper.setText(R.id.tv_city_name, item.getCityInChina());

    }

    /**
     * Linear scan that returns the index of the first city whose first letter equals letter, or -1
     * when none does.
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getCityFirstPinYin().equals(letter)) {
                return i;
            }
        }
        return -1;
    }
}
