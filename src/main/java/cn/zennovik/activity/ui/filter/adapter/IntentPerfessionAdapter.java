/*
 * Shows the profession column of the picker. The row whose name equals the stored selection gets
 * highlight-coloured text on a white background, and all other rows get black on light grey.
 * Callers change mSelectJobCategory and then refresh the list to repaint.
 */
package cn.zennovik.activity.ui.filter.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.stzp.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntentPerfessionAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

    private JobCategory mSelectJobCategory;

    public void setSelectJobCategory(JobCategory selectJobCategory) {
        mSelectJobCategory = selectJobCategory;
    }

    public JobCategory getSelectJobCategory() {
        return mSelectJobCategory;
    }

    public IntentPerfessionAdapter(List<JobCategory> data) {
        super(R.layout.resume_searcher_intent_job_item_perfession, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JobCategory item) {
        // Matching is by name only. With a null selection, every row takes the grey style.
        if (mSelectJobCategory!=null&&mSelectJobCategory.getName().equals(item.getName())) {
            helper.setTextColor(R.id.tv_intent_perfession, Color.parseColor("#0378D8"));
            helper.setBackgroundColor(R.id.tv_intent_perfession, Color.parseColor("#ffffff"));
        } else {
            helper.setTextColor(R.id.tv_intent_perfession, Color.parseColor("#FF000000"));
            helper.setBackgroundColor(R.id.tv_intent_perfession, Color.parseColor("#f1f1f1"));
        }
        helper.setText(R.id.tv_intent_perfession, item.getName());

    }
}
