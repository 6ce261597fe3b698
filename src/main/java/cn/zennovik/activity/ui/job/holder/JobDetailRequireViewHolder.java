/*
 * Shows the job's Requirement text in one TextView. Unlike the other holders here, it is built
 * from a Fragment, so mFragment is set and the base takes its context from that fragment.
 */
package cn.zennovik.activity.ui.job.holder;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.JobDetailBean;

public class JobDetailRequireViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {


    @BindView(R.id.tv_job_detail_require_info)
    TextView mTvJobDetailRequireInfo;

    public JobDetailRequireViewHolder(Fragment mFragment) {
        super(mFragment);
    }

    @Override
    protected void initLifeCycle() {
        super.initLifeCycle();

    }

    @Override
    public boolean setData(JobDetailBean model) {
        super.setData(model);


        mTvJobDetailRequireInfo.setText(model.Requirement);


        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_requirment_view;
    }
}
