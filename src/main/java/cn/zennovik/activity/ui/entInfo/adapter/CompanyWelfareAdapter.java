/*
 * Renders welfare options as rounded tags whose stroke, fill and text colours follow each item's
 * selected flag. Callers flip selected on items and refresh. They then read the selection back as
 * the selected beans, a comma-joined id string or a comma-joined name string, each built from the
 * current data in list order.
 */
package cn.zennovik.activity.ui.entInfo.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.bean.CompanyWelfareInfo;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class CompanyWelfareAdapter extends BaseQuickAdapter<CompanyWelfareInfo, BaseViewHolder> {
    public CompanyWelfareAdapter(@Nullable List<CompanyWelfareInfo> data) {
        super(R.layout.company_welfare_edit_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyWelfareInfo item) {
        // The RoundTextView's delegate owns the stroke and background colours, so those are set on
        // it rather than on the view.
        RoundTextView roundTextView = helper.getView(R.id.tv_company_welfare_name);
        RoundViewDelegate roundViewDelegate = roundTextView.getDelegate();

        roundTextView.setText(item.welfareName);

        // A selected tag is filled and outlined in the primary colour with white text. An
        // unselected one gets a light stroke, a white fill and grey text. Both branches assign all
        // three colours because holders are recycled.
        if (item.selected) {
            roundViewDelegate.setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            roundViewDelegate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            roundTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            roundViewDelegate.setStrokeColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
            roundViewDelegate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            roundTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_aaaaaa));
        }
    }

    /**
     * Returns a new list holding the same bean instances that are selected, so changes to those
     * beans affect the adapter's data.
     */
    public List<CompanyWelfareInfo> getSelectedList() {
        List<CompanyWelfareInfo> result = new ArrayList<>();

        for (CompanyWelfareInfo bean : getData()) {
            if (bean.selected) {
                result.add(bean);
            }
        }

        return result;
    }

    /**
     * Joins welfareId of the selected items with commas; for example, ids 3 and 7 give "3,7", and
     * nothing selected gives "".
     */
    public String getSeletedForStr() {
        String result = "";

        for (CompanyWelfareInfo bean : getData()) {
            if (bean.selected) {
                if (!AppTextHelper.isEmpty(result)) {
                    result += ",";
                }
                result += bean.welfareId;
            }
        }

        return result;
    }

    /**
     * Uses the same order and filter as getSeletedForStr, so the names line up with the ids
     * position by position.
     */
    public String getSeletedValue() {
        String result = "";

        for (CompanyWelfareInfo bean : getData()) {
            if (bean.selected) {
                if (!AppTextHelper.isEmpty(result)) {
                    result += ",";
                }
                result += bean.welfareName;
            }
        }

        return result;
    }
}
