/*
 * Fourth step of a job-posting flow. It reads the job bean from the arguments and asks the view
 * model for an AI-written job description. The result is shown in an editable field with a
 * character counter. On "next" it writes the edited text into the bean and opens the next step. It
 * closes its host activity when an "add_job" or "edit_job" event arrives on LiveEventBus.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.JobContentAI;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;

import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class PostAIJobStep4Fragment extends BaseDetailFragment<JobPostViewModel> {
    public static PostAIJobStep4Fragment newInstance(Bundle argument) {
        PostAIJobStep4Fragment jobPostFragment = new PostAIJobStep4Fragment();
        jobPostFragment.setArguments(argument);
        return jobPostFragment;
    }

    @BindView(R.id.ll_action_next)
    RoundTextView mLLActionNext;
    @BindView(R.id.edit_ai)
    EditText mEditAI;
    @BindView(R.id.tv_ai_count)
    TextView mTvAICount;

    PostJobDetailBean mPosDetailBean;

    @Override
    protected void initArguments(Bundle argument) {
        super.initArguments(argument);
        // The next button and getContentData both use this bean, and the same instance is handed
        // to the next step, so the description stored in it travels on.
        mPosDetailBean = (PostJobDetailBean) argument.getSerializable(PostAIJob2Activity.ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN);
    }

    @Override
    protected void initLifeCycles(Lifecycle viewLifecycleOwner) {
        super.initLifeCycles(viewLifecycleOwner);
        // Either event ends this step by finishing the whole activity, not just this fragment.
        LiveEventBus.get("add_job", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getActivity().finish();
            }
        });
        LiveEventBus.get("edit_job", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getActivity().finish();
            }
        });

        // Each new AI result replaces whatever the user has typed, and that change also fires the
        // text watcher, so the counter updates.
        mViewModel.getJobContentAIMutableLiveData().observe(this, new Observer<JobContentAI>() {
            @Override
            public void onChanged(JobContentAI jobContentAI) {
                mEditAI.setText(jobContentAI.contentAI);
            }
        });

    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.post_ai_job_setp4_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        mLLActionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current field text, whether edited or untouched AI output, is copied into
                // the bean before it is passed on.
                mPosDetailBean.mJobDesc=mEditAI.getText().toString();
                PostAIJob5Activity.show(mFragment, 1, mPosDetailBean);
            }
        });

        mEditAI.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length of the whole field is shown against 1000, e.g. 250 characters shows
                // "250/1000".
                mTvAICount.setText(String.format("%s/1000", mEditAI.getText().toString().length()));
            }
        });


        // Refresh asks for a new description, which will overwrite the user's edits once it
        // arrives.
        $(R.id.ll_action_refersh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContentData();
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Nothing is returned here; the result comes back through the LiveData observed in
        // initLifeCycles.
        mViewModel.getAIDesc(mPosDetailBean);

    }
}
