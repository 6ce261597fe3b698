/*
 * Shows department names as a single-choice list: the row whose name equals the stored selection
 * gets blue text on white, and every other row gets dark text on a light gray background.
 */
package cn.zennovik.activity.ui.filter.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.filter.bean.EntDepartment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeSearcherDepartmentAdapter extends BaseQuickAdapter<EntDepartment, BaseViewHolder> {
    private EntDepartment mEntDepartment;

    /**
     * This only stores the choice; the list must be refreshed before rows change color.
     */
    public void setSelectEntDepartment(EntDepartment entDepartment) {
        mEntDepartment = entDepartment;
    }

    public EntDepartment getSelectEntDepartment() {
        return mEntDepartment;
    }

    public ResumeSearcherDepartmentAdapter(List<EntDepartment> data) {
        super(R.layout.resume_searcher_department_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntDepartment item) {
        // Matching is by name, so two departments with the same name would both appear selected.
        // Both branches set both colors because rows are reused.
        if (mEntDepartment != null && mEntDepartment.getDeptName().equals(item.getDeptName())) {
            helper.setTextColor(R.id.tv_department_name, Color.parseColor("#0378D8"));
            helper.setBackgroundColor(R.id.tv_department_name, Color.parseColor("#ffffff"));
        } else {
            helper.setTextColor(R.id.tv_department_name, Color.parseColor("#333333"));
            helper.setBackgroundColor(R.id.tv_department_name, Color.parseColor("#f1f1f1"));
        }
        helper.setText(R.id.tv_department_name, item.getDeptName());
    }
}
