/*
 * Colours the profession rows of a multi-select picker on two levels. A row with any direct child
 * whose uid is in the selected list gets highlight-coloured text on grey. The row whose name
 * equals the single stored selection gets highlight-coloured text on white. The single-selection
 * check runs last, so it wins when both apply.
 */
package cn.zennovik.activity.ui.filter.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.stzp.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiIntentPerfessionAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {
    private JobCategory mSelectJobCategory;
    private ArrayList<JobCategory> mSelectJobCategories = new ArrayList<>();

    public MultiIntentPerfessionAdapter(List<JobCategory> data) {
        super(R.layout.resume_searcher_intent_job_item_perfession, data);
    }

    public void setSelectJobCategorys(ArrayList<JobCategory> selectJobCategories) {
        mSelectJobCategories = selectJobCategories;
    }

    public ArrayList<JobCategory> getSelectJobCategorys() {
        return mSelectJobCategories;
    }

    public void setSelectJobCategory(JobCategory selectJobCategory) {
        mSelectJobCategory = selectJobCategory;
    }

    public JobCategory getSelectJobCategory() {
        return mSelectJobCategory;
    }


    @Override
    protected void convert(BaseViewHolder helper, JobCategory item) {
        helper.setTextColor(R.id.tv_intent_perfession, Color.parseColor("#666666"));
        helper.setBackgroundColor(R.id.tv_intent_perfession, Color.parseColor("#f1f1f1"));
        // Only direct children are searched, not deeper levels. Each row needs a non-null sub list
        // once the selected list has entries.
        if (!mSelectJobCategories.isEmpty()) {
            outer:
            for (JobCategory category : mSelectJobCategories) {
                for (JobCategory selectCategory : item.getSub()) {
                    if (selectCategory.getUid() == category.getUid()) {
                        helper.setTextColor(R.id.tv_intent_perfession, Color.parseColor("#0378D8"));
                        // The background stays grey here on purpose: a row that only contains
                        // selected children looks different from the row that is currently open.
                        helper.setBackgroundColor(R.id.tv_intent_perfession, Color.parseColor("#f1f1f1"));
                        break outer;
                    }
                }
            }

        }
        // Example: a row that holds selected child uid 7 and is also the stored selection ends
        // with white, because this check overwrites the grey set above.
        if (mSelectJobCategory != null && mSelectJobCategory.getName().equals(item.getName())) {
            helper.setTextColor(R.id.tv_intent_perfession, Color.parseColor("#0378D8"));
            helper.setBackgroundColor(R.id.tv_intent_perfession, Color.parseColor("#ffffff"));
        }
        helper.setText(R.id.tv_intent_perfession, item.getName());

    }
}
