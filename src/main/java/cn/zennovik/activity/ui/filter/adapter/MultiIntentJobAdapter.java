/*
 * Shows the job-level rows of a multi-select picker and highlights every row whose uid appears in
 * the selected list. setSelectJobCategorys stores the caller's own list, not a copy, so later
 * changes to that list show up on the next bind. The first row stands for the whole category.
 */
package cn.zennovik.activity.ui.filter.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.stzp.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiIntentJobAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {
    private ArrayList<JobCategory> mSelectJobCategory = new ArrayList<>();
    public MultiIntentJobAdapter(List<JobCategory> data) {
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
        // The default colours are set first on every bind, because recycled row views keep the
        // colours of the item they showed before.
        helper.setTextColor(R.id.tv_intent_job, Color.parseColor("#666666"));
        helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#f1f1f1"));
        if (!mSelectJobCategory.isEmpty()) {
            for (JobCategory selectJobCategory:mSelectJobCategory) {
                // The loop does not stop at a match, so duplicate uids in the selection simply
                // apply the same colours again.
                if (selectJobCategory.getUid()==item.getUid()){
                    helper.setTextColor(R.id.tv_intent_job, Color.parseColor("#0378D8"));
                    helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#ffffff"));
                }
            }
        }
        // Position 0 shows a fixed label instead of its own name, but its uid still decides
        // whether it is highlighted.
        if (helper.getLayoutPosition()==0){
            helper.setText(R.id.tv_intent_job, "本类全部职位");
        }else {
            helper.setText(R.id.tv_intent_job, item.getName());
        }

    }
}
