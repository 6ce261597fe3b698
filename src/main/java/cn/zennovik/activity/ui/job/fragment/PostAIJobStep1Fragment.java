/*
 * First screen of job entry. The user picks a job name and a category in two picker activities,
 * and each result fills both an on-screen label and the draft PostJobDetailBean held by the view
 * model. Next validates both picks and calls loadBrandNewData. When the view model's job-add data
 * then emits, the fragment requests resume tags for the chosen category, and the tag result
 * decides whether step two or step three opens with the draft. An add_job or edit_job event closes
 * the host activity.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.analysis.AnalysisTag;
import cn.zennovik.activity.ui.job.activity.PostJobPickNameActivity;
import cn.zennovik.activity.ui.job.activity.PostJobPickTypeActivity2;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.select.activity.SelectIntentJobActivity;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * 岗位录入--- 步骤一
 */

public class PostAIJobStep1Fragment extends BaseViewModelFragment<JobPostViewModel> {

    /**
     * Request codes that onActivityResult uses to tell a name result from a category result; the
     * two must stay distinct.
     */
    private final static int ARGUMENT_INT_REQUEST_CODE_JOB_NAME = 8;
    private final static int ARGUMENT_INT_REQUEST_CODE_JOB_TYPE = 9;

    @BindView(R.id.tv_job_name)
    TextView mTvJobName;

    @BindView(R.id.tv_job_category)
    TextView mTvJobCategory;

    @BindView(R.id.ll_action_next)
    RoundTextView mLLActionNext;

    /**
     * These start empty so the Next checks and picker launches work before anything is picked.
     * mJobTypeKey goes to jobCategory, and mJobTypeValue, the shown label, goes to jobCategoryCn.
     */
    String mJobName = "", mJobTypeKey = "", mJobTypeValue = "";

    public static PostAIJobStep1Fragment newInstance() {
        Bundle args = new Bundle();

        PostAIJobStep1Fragment fragment = new PostAIJobStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.post_ai_job_setp1_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initView() {
        super.initView();


        mTvJobName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current category key and name along with request code 8.
                PostJobPickNameActivity.show(mFragment, ARGUMENT_INT_REQUEST_CODE_JOB_NAME, mJobTypeKey, mJobName, false);
            }
        });

        mTvJobCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostJobPickTypeActivity2.show(mFragment, ARGUMENT_INT_REQUEST_CODE_JOB_TYPE, mJobTypeKey, mJobName);
            }
        });

        mLLActionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Name is checked before category, so with both missing only the name error shows.
                // The category check tests the display text, not the key.
                if (AppTextHelper.isEmpty(mJobName)) {
                    AppToastHelper.error("请填写职位名称");
                    return;
                }

                if (AppTextHelper.isEmpty(mJobTypeValue)) {
                    AppToastHelper.error("请选择职位类别");
                    return;
                }

                // Nothing navigates here; moving on follows from the jobAddLiveData and resume-tag
                // observers below.
                mViewModel.loadBrandNewData();

            }
        });

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Any event on either channel, whatever its payload, finishes the host activity.
        LiveEventBus.get("add_job", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                getActivity().finish();

            }
        });

        LiveEventBus.get("edit_job", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                getActivity().finish();

            }
        });

        mViewModel.getJobAddLiveData().observe(this, new Observer<PostJobDetailBean>() {
            @Override
            public void onChanged(PostJobDetailBean postJobDetailBean) {

                // Reads the category from the view model's draft, which onActivityResult filled,
                // rather than from the emitted bean.
                mViewModel.getResumeTag2(mViewModel.mPosDetailBean.jobCategory);

            }
        });


        mViewModel.getResumeTagLiveData().observe(this, new Observer<ArrayList<AnalysisTag>>() {
            @Override
            public void onChanged(ArrayList<AnalysisTag> analysisTags) {
                // A non-empty tag list opens step two, and otherwise step three opens. Both use
                // request code 1 and pass the same draft.
                if (!AppCollectionHelper.isEmpty(analysisTags)) {

                    PostAIJob2Activity.show(mFragment, 1, mViewModel.mPosDetailBean);

                } else {

                    PostAIJob3Activity.show(mFragment, 1, mViewModel.mPosDetailBean);
                }

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        // onActivityResult writes into this bean, so it must exist before any picker result
        // arrives. Each call starts a fresh draft.
        mViewModel.mPosDetailBean = new PostJobDetailBean();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker changes nothing, and a result without extras is ignored.
        if (Activity.RESULT_OK == resultCode) {
            if (data.getExtras() == null)
                return;

            switch (requestCode) {
                case ARGUMENT_INT_REQUEST_CODE_JOB_NAME: {
                    mJobName = data.getExtras().getString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_NAME);

                    mTvJobName.setText(mJobName);

                    // A new name clears the category on screen and in the draft, so Next fails
                    // until a category is picked again.
                    mJobTypeKey = "";
                    mJobTypeValue = "";
                    mTvJobCategory.setText("");

                    mViewModel.mPosDetailBean.mJobName = mJobName;
                    mViewModel.mPosDetailBean.jobCategory = "";
                    mViewModel.mPosDetailBean.jobCategoryCn = "";
                    // The job kind is reset to a fixed default each time a name is picked.
                    mViewModel.mPosDetailBean.mJobKind = "全职";

                    break;
                }
                case ARGUMENT_INT_REQUEST_CODE_JOB_TYPE: {

                    mJobTypeKey = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE);
                    mJobTypeValue = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME);

                    // The label is set only when a key came back, but the draft takes both values
                    // either way.
                    if (!AppTextHelper.isEmpty(mJobTypeKey)) {
                        mTvJobCategory.setText(mJobTypeValue);
                    }

                    mViewModel.mPosDetailBean.jobCategory = mJobTypeKey;
                    mViewModel.mPosDetailBean.jobCategoryCn = mJobTypeValue;
                    break;
                }


            }
        }
    }
}
