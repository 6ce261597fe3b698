/*
 * Shows a flat list of industry categories and colours each row by whether it is the stored
 * selection. The selection lives only in mSelectJobCategory, so callers set it and then refresh
 * the list for visible rows to be bound again and pick up the new colour.
 */
package cn.zennovik.activity.ui.filter.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.stzp.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntentIndustryAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

    private JobCategory mSelectJobCategory;

    public void setSelectJobCategory(JobCategory selectJobCategory) {
        mSelectJobCategory = selectJobCategory;
    }

    public JobCategory getSelectJobCategory() {
        return mSelectJobCategory;
    }

    public IntentIndustryAdapter(List<JobCategory> data) {
        super(R.layout.resume_searcher_intent_job_item_industry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCategory item) {
        // Rows are matched by name, not by object, so any category with the same name is
        // highlighted too. With no selection every row is black.
        if (mSelectJobCategory!=null&&mSelectJobCategory.getName().equals(item.getName())) {
            helper.setTextColor(R.id.tv_intent_industry, Color.parseColor("#0378D8"));
        } else {
            helper.setTextColor(R.id.tv_intent_industry, Color.parseColor("#FF000000"));
        }
        helper.setText(R.id.tv_intent_industry, item.getName());



    }
}
