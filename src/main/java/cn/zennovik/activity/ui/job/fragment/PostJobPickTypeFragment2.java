/*
 * Shows a flat list of job types whose names contain the job name passed in the arguments, each
 * labelled with its industry and profession, and returns the tapped one as the activity result.
 * Tapping the empty view or the right title opens PostJobPickTypeActivity with the current type
 * and name. The choice made there comes back through onActivityResult and is passed on unchanged
 * as this page's own result before it finishes.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.filter.adapter.IntentJobSearchAdapter;
import cn.zennovik.activity.ui.filter.viewmodel.ResumeSearcherIntentJobViewModel;
import cn.zennovik.activity.ui.job.activity.PostJobPickTypeActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.select.activity.SelectIntentJobActivity;
import cn.stzp.framework.select.bean.JobCategory;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PostJobPickTypeFragment2 extends BaseViewModelFragment<ResumeSearcherIntentJobViewModel> {
    /**
     * Request code for the full picker, matched in onActivityResult.
     */
    private static final int ARGUMENT_INT_REQUEST_CODE_JOB_TYPE = 1;
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    private IntentJobSearchAdapter mIntentJobSearchAdapter;
    private HandlerComponent mHanderComponent;
    private String mJobType;

    List<JobCategory> mJobCategories;

    private String mJobTypeName;

    public static PostJobPickTypeFragment2 newInstance(Bundle bundle) {
        PostJobPickTypeFragment2 fragment = new PostJobPickTypeFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        mTitle.setText("");
        mRightTitle.setText("查看全部职位类型");
        mRightTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();

        mRvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntentJobSearchAdapter = new IntentJobSearchAdapter(null);
        mRvSearch.setAdapter(mIntentJobSearchAdapter);

        mIntentJobSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE, String.valueOf(jobCategory.getUid()));
                bundle.putString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME, String.valueOf(jobCategory.getName()));
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        // Inflated without a parent and given its own click listener, so tapping the empty list
        // runs the right title's handler and opens the full picker.
        View emptyView=LayoutInflater.from(getContext()).inflate(R.layout.resume_searcher_intent_job_empty_view2,null);
        mIntentJobSearchAdapter.setEmptyView(emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRightTitle.performClick();
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mJobType = arguments.getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE, "");
        mJobTypeName = arguments.getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME, "");
        // The listener reads mJobType and mJobTypeName at click time, so the full picker receives
        // the argument values.
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostJobPickTypeActivity.show(mFragment, ARGUMENT_INT_REQUEST_CODE_JOB_TYPE, mJobType, mJobTypeName);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getJobCategoryMutabLiveData().observe(this, new Observer<List<JobCategory>>() {
            @Override
            public void onChanged(List<JobCategory> jobCategories) {
                mJobCategories = jobCategories;
                // With an empty name no data is set, so the list stays empty and its empty view
                // leads to the full picker.
                if (!AppTextHelper.isEmpty(mJobTypeName)) {
                    List<JobCategory> searchJobCategory = new ArrayList<>();
                    for (JobCategory jobCategory1 : mJobCategories) {
                        for (JobCategory jobCategory2 : jobCategory1.getSub()) {
                            for (JobCategory jobCategory3 : jobCategory2.getSub()) {
                                // Only third-level entries are matched, by case-sensitive
                                // substring; for example "Java" matches "Java Developer" but not
                                // "java developer".
                                if (jobCategory3.getName().contains(mJobTypeName)) {
                                    // Desc is written onto the category object itself, not a copy;
                                    // for example industry "IT" and profession "Software" give "IT
                                    // - Software".
                                    jobCategory3.setDesc(jobCategory1.getName() + " - " + jobCategory2.getName());
                                    searchJobCategory.add(jobCategory3);
                                }
                            }
                        }
                    }
                    // The keyword is set before the data, so rows bound by setNewData see it.
                    mIntentJobSearchAdapter.setKeyWord(mJobTypeName);
                    mIntentJobSearchAdapter.setNewData(searchJobCategory);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getIntentJobSubDatas();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_searcher_intent_job_fragment2;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with extras is forwarded, and other request codes fall through the
        // switch and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (data.getExtras() == null) {
                return;
            }
            switch (requestCode) {
                case ARGUMENT_INT_REQUEST_CODE_JOB_TYPE:
                    String code = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE);
                    String name = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME);
                    // The chosen code and name are copied into a fresh intent under the same keys
                    // and become this activity's result, so the full picker's choice passes
                    // straight through.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE, code);
                    bundle.putString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME, name);
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    break;
            }
        }
    }

}
