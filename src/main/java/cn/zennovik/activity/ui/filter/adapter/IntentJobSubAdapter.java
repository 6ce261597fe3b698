/*
 * Shows one column of job categories in which the row named like the stored selection gets
 * highlight-coloured text on a white background. Every other row gets black text on a light grey
 * background, so the chosen row stands out from the rest of the column.
 */
package cn.zennovik.activity.ui.filter.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.stzp.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntentJobSubAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {
    private JobCategory mSelectJobCategory;

    public void setSelectJobCategory(JobCategory selectJobCategory) {
        mSelectJobCategory = selectJobCategory;
    }

    public JobCategory getSelectJobCategory() {
        return mSelectJobCategory;
    }

    public IntentJobSubAdapter(List<JobCategory> data) {
        super(R.layout.resume_searcher_intent_job_item_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCategory item) {
        // Both branches set the text colour and the background, because a recycled row view
        // otherwise keeps the colours of the item it showed before.
        if (mSelectJobCategory != null && mSelectJobCategory.getName().equals(item.getName())) {
            helper.setTextColor(R.id.tv_intent_job, Color.parseColor("#0378D8"));
            helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#ffffff"));
        } else {
            helper.setTextColor(R.id.tv_intent_job, Color.parseColor("#FF000000"));
            helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#f1f1f1"));
        }
        helper.setText(R.id.tv_intent_job, item.getName());


    }
}
