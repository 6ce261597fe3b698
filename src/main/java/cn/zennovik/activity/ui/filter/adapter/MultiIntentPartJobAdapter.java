/*
 * Shows job rows for a multi-select list and highlights each row whose uid is in the selected
 * list, with no special first row. The adapter keeps the caller's list reference, so callers edit
 * or replace it and then refresh the list.
 */
package cn.zennovik.activity.ui.filter.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.stzp.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiIntentPartJobAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {
    private ArrayList<JobCategory> mSelectJobCategory = new ArrayList<>();

    public MultiIntentPartJobAdapter(List<JobCategory> data) {
        super(R.layout.resume_searcher_intent_job_item_job, data);
    }

    public void setSelectJobCategorys(ArrayList<JobCategory> selectJobCategory) {
        mSelectJobCategory = selectJobCategory;
    }

    public ArrayList<JobCategory> getSelectJobCategory() {
        return mSelectJobCategory;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCategory item) {
        // Colours are reset before the check because row views are reused across items.
        helper.setTextColor(R.id.tv_intent_job, Color.parseColor("#666666"));
        helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#f1f1f1"));
        if (!mSelectJobCategory.isEmpty()) {
            for (JobCategory selectJobCategory : mSelectJobCategory) {
                // Matching is by uid alone, and the loop keeps scanning after a hit, which only
                // repeats the same colour calls.
                if (selectJobCategory.getUid() == item.getUid()) {
                    helper.setTextColor(R.id.tv_intent_job, Color.parseColor("#0378D8"));
                    helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#ffffff"));
                }
            }
        }
        helper.setText(R.id.tv_intent_job, item.getName());

    }
}
