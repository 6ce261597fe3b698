/*
 * Lists selectable industries with a check icon per row, where each item's isCheck flag holds its
 * selection state. Callers toggle isCheck on the items and refresh the adapter. They then read the
 * selection back through the count and the two comma-joined summaries, all of which walk the
 * current data in list order.
 */
package cn.zennovik.activity.ui.entInfo.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.CompanyField;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CompanyIndustryAdapter extends BaseQuickAdapter<CompanyField, BaseViewHolder> {
    public CompanyIndustryAdapter() {
        // No list is passed, so the adapter starts empty until data is set or added later.
        super(R.layout.company_industry_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyField item) {
        helper.setText(R.id.tv_industry_name, item.IName);
        // The icon is picked on each bind from isCheck, so after toggling a flag the row must be
        // notified again before the icon changes.
        helper.setImageResource(R.id.iv_check, item.isCheck ? R.drawable.check_box_selected : R.drawable.check_box_unselected);
    }

    /**
     * Counts checked items in one pass, and gives 0 for an empty list.
     */
    public int getSelectSize() {
        int result = 0;
        List<CompanyField> datas = getData();
        for (CompanyField bean : datas) {
            if (bean.isCheck) {
                result++;
            }
        }
        return result;
    }

    /**
     * Joins the ICode of each checked item with commas in list order; for example, checked codes
     * 12 and 30 give "12,30", and no selection gives an empty string.
     */
    public String getSelectedCodes() {
        String result = "";
        List<CompanyField> datas = getData();
        for (CompanyField bean : datas) {
            if (bean.isCheck) {
                if (!AppTextHelper.isEmpty(result)) {
                    result += ",";
                }
                result += bean.ICode;
            }
        }

        return result;
    }

    /**
     * Builds the same join as getSelectedCodes but from IName, so the names line up one-to-one
     * with the codes.
     */
    public String getSelectedNames() {
        String result = "";
        List<CompanyField> datas = getData();
        for (CompanyField bean : datas) {
            if (bean.isCheck) {
                if (!AppTextHelper.isEmpty(result)) {
                    result += ",";
                }
                result += bean.IName;
            }
        }

        return result;
    }
}
