/*
 * Renders the job's category tags as blue chips in a FlowLayout and hides the whole analysis block
 * when there are none. Each setData call clears the previous chips, inflates one
 * job_detail_welfare_item_blue view per tag with the tag's name, and then shows or hides the
 * ll_analysis wrapper.
 */
package cn.zennovik.activity.ui.job.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.JobDetailBean;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.nex3z.flowlayout.FlowLayout;

public class JobDetailAnalysisTagViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {

    @BindView(R.id.fl_job_detail_analysis_tag)
    FlowLayout mFlJobDetailWelfareTag;
    @BindView(R.id.ll_analysis)
    View mLLWelfare;

    public JobDetailAnalysisTagViewHolder(Activity activity) {
        super(activity);
    }

    @Override
    public boolean setData(JobDetailBean model) {
        super.setData(model);


        // Clearing first keeps repeated setData calls from stacking duplicate chips.
        if(mFlJobDetailWelfareTag.getChildCount()>0)
            mFlJobDetailWelfareTag.removeAllViews();

        if(!AppCollectionHelper.isEmpty(model.getCategoryTagList()))
        {
            for (JobDetailBean.CategoryTagListBean item : model.getCategoryTagList()) {
                // attachToRoot is false, so the view gets the FlowLayout's layout params but is
                // added explicitly below.
                View tag = LayoutInflater.from(mContext).inflate(R.layout.job_detail_welfare_item_blue, mFlJobDetailWelfareTag, false);
                TextView tvWelfare = tag.findViewById(R.id.tv_welfare);
                tvWelfare.setText(item.getName());
                mFlJobDetailWelfareTag.addView(tag);
            }

            mLLWelfare.setVisibility(View.VISIBLE);
        }
        else{
            // An empty list leaves the FlowLayout cleared and hides the block. A list of three
            // names instead gives three chips and a visible block.
            mLLWelfare.setVisibility(View.GONE);
        }

        return true;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_analysis_tag_view;
    }
}
