/*
 * Colours the industry rows of a multi-select picker. A row is highlighted when its name equals
 * the single stored selection, or when any category in the selected list shares a uid with one of
 * the row's children or grandchildren. Both selection fields are set independently. The list check
 * runs second and can only turn a row highlighted, never back to grey.
 */
package cn.zennovik.activity.ui.filter.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.stzp.framework.select.bean.JobCategory;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiIntentIndustryAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

    private JobCategory mSelectJobCategory;
    private ArrayList<JobCategory> mSelectJobCategories;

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

    public MultiIntentIndustryAdapter(List<JobCategory> data) {
        super(R.layout.resume_searcher_intent_job_item_industry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCategory item) {
        if (mSelectJobCategory!=null&&mSelectJobCategory.getName().equals(item.getName())) {
            helper.setTextColor(R.id.tv_intent_industry, Color.parseColor("#0378D8"));
        } else {
            helper.setTextColor(R.id.tv_intent_industry, Color.parseColor("#666666"));
        }

        // Once the selected list is non-empty, item.getSub() and each child's getSub() are
        // iterated without null checks, so rows need non-null sub lists. Example: a selected uid
        // of 12 sitting under child A of this row matches in A's sub list, which highlights the
        // row and leaves every loop.
        if (!AppCollectionHelper.isEmpty(mSelectJobCategories)) {
            outer:
            for (JobCategory selectCategroy:mSelectJobCategories){
                for (JobCategory subCategory:item.getSub()) {
                    // A match on a direct child breaks only the child loop, and the search moves
                    // on to the next selected category. The colour is already set, so any later
                    // match changes nothing.
                    if (subCategory.getUid()==selectCategroy.getUid()){
                        helper.setTextColor(R.id.tv_intent_industry, Color.parseColor("#0378D8"));
                        break;
                    }
                    for (JobCategory subintentCategory:subCategory.getSub()) {
                        if (subintentCategory.getUid()==selectCategroy.getUid()){
                            helper.setTextColor(R.id.tv_intent_industry, Color.parseColor("#0378D8"));
                            // A grandchild match ends the whole search through the outer label,
                            // since the row is already marked.
                            break outer;
                        }
                    }
                }
            }
        }

        helper.setText(R.id.tv_intent_industry, item.getName());


    }
}
