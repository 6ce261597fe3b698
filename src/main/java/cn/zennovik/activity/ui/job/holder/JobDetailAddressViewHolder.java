/*
 * Shows the job bean's Address text in a single TextView that ButterKnife binds from
 * job_detail_address_view.
 */
package cn.zennovik.activity.ui.job.holder;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.JobDetailBean;

public class JobDetailAddressViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {


    @BindView(R.id.tv_job_detail_address_info)
    TextView mTvJobDetailAddressInfo;

    public JobDetailAddressViewHolder(Context mContext) {
        super(mContext);
    }

    @Override
    protected void initLifeCycle() {
        super.initLifeCycle();

    }

    @Override
    public boolean setData(JobDetailBean model) {
        super.setData(model);

        mTvJobDetailAddressInfo.setText(model.Address);

        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_address_view;
    }
}
