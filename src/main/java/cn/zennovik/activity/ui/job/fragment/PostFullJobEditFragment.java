/*
 * Adds a header to the step-2 job form that shows the job name with its category, plus a
 * description row that opens the description editor seeded with the view model's current job. One
 * observer is registered on both the add and the edit live data, so the header is redrawn
 * whichever way the job arrives. When the editor returns OK with data, its "result" string
 * replaces the description in the shared bean and on screen. Results for every other request code
 * go on to the parent.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitJobDescriptionModifyActivity2;

/**
 * Full-time job editor: the step-2 form with the job's name and category shown on top and its
 * description editable (templates or AI help), for a posted job (job_sn) or a new one whose name
 * and category were picked before.
 */
public class PostFullJobEditFragment extends PostJobStep2Fragment {

    /**
     * Request code for the description editor, distinct from the parent's codes 1 to 8, so
     * onActivityResult can claim it before the parent's switch runs.
     */
    private static final int ARGUMENT_INT_REQUEST_CODE_DESC = 21;

    private TextView mTvJobPostJobName;
    private TextView mTvJobPostDesc;

    public static PostFullJobEditFragment newInstance(Bundle bundle) {
        PostFullJobEditFragment fragment = new PostFullJobEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.post_full_job_edit_fragment;
    }

    @Override
    protected void initView() {
        // The parent's views and listeners are set up first, and the header views are looked up
        // after them.
        super.initView();
        mTvJobPostJobName = $(R.id.tv_job_post_job_name);
        mTvJobPostDesc = $(R.id.tv_job_post_desc);
        $(R.id.ll_job_post_desc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecruitJobDescriptionModifyActivity2.show(PostFullJobEditFragment.this, ARGUMENT_INT_REQUEST_CODE_DESC,
                        mViewModel.mPosDetailBean);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        Observer<PostJobDetailBean> show = new Observer<PostJobDetailBean>() {
            @Override
            public void onChanged(PostJobDetailBean bean) {
                // A null category leaves the name alone; otherwise two spaces separate them, e.g.
                // name 会计 with category 财务 shows "会计  财务".
                mTvJobPostJobName.setText(bean.mJobName + (bean.jobCategoryCn == null ? "" : "  " + bean.jobCategoryCn));
                mTvJobPostDesc.setText(bean.mJobDesc);
            }
        };
        mViewModel.getJobAddLiveData().observe(getViewLifecycleOwner(), show);
        mViewModel.getJobEditLiveData().observe(getViewLifecycleOwner(), show);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ARGUMENT_INT_REQUEST_CODE_DESC) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                mViewModel.mPosDetailBean.mJobDesc = data.getStringExtra("result");
                mTvJobPostDesc.setText(mViewModel.mPosDetailBean.mJobDesc);
            }
            // Returning here, even for a cancelled result, keeps this code away from the parent's
            // handler.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
