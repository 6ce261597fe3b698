/*
 * Lets the user choose a job name for a job posting, either by browsing a three-level category
 * tree or by typing a keyword. The tree shows industries in a list, with professions and jobs in a
 * right-side drawer; while the search box has text, a results list replaces the tree. Typing asks
 * a HandlerComponent to fire after a delay, and its listener runs the keyword search on the
 * ViewModel. Picking a job or a search result, or saving typed text, fills a result Bundle and
 * asks JobPostViewModel to check the name. Only when that check emits true is the Bundle returned
 * with RESULT_OK and the activity finished.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.filter.adapter.IntentIndustryAdapter;
import cn.zennovik.activity.ui.filter.adapter.IntentJobSubAdapter;
import cn.zennovik.activity.ui.filter.adapter.IntentPerfessionAdapter;
import cn.zennovik.activity.ui.filter.viewmodel.ResumeSearcherIntentJobViewModel;
import cn.zennovik.activity.ui.job.activity.PostJobPickNameActivity;
import cn.zennovik.activity.ui.job.adapter.IntentJobSearchSubAdapter;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseStep1Activity;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.select.bean.JobCategory;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 发布招聘中选择职位
 */
public class PostJobPickNameFragment extends BaseViewModelFragment<ResumeSearcherIntentJobViewModel> {

    /**
     * The bundle should not be null, because getContentLayoutId reads getArguments() directly. It
     * can carry the register flag and the previously chosen job type and job name.
     */
    public static PostJobPickNameFragment newInstance(Bundle bundle) {
        PostJobPickNameFragment intentJobFragment = new PostJobPickNameFragment();
        intentJobFragment.setArguments(bundle);
        return intentJobFragment;
    }

    @BindView(R.id.rv_industry)
    RecyclerView mRvIndustry;
    @BindView(R.id.rv_profession)
    RecyclerView mRvPerfession;
    @BindView(R.id.rv_job)
    RecyclerView mRvJob;
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.edit_search_keyword)
    EditText mEditSearch;
    @BindView(R.id.tv_search_key_count)
    TextView mTvSearchKeyCount;

    private IntentIndustryAdapter mIntentIndustryAdapter;
    private IntentPerfessionAdapter mIntentPerfessionAdapter;
    private IntentJobSubAdapter mIntentJobAdapter;
    private IntentJobSearchSubAdapter mIntentJobSearchAdapter;

    /**
     * Holds the pending choice between the click that calls checkJobName and the validity callback
     * that returns it; each new pick replaces it.
     */
    private Bundle mBundleResult;

    /**
     * Uid of the previously chosen job category, as a string. It is compared with
     * String.valueOf(uid) to preselect items in the drawer, and it is "" when none was passed.
     */
    private String mJobType;
    /**
     * Written into the search box once the category tree has loaded, so a prior name reopens as a
     * search.
     */
    private String mJobName;

    List<JobCategory> mJobCategories;

    private HandlerComponent mHanderComponent;


    private JobPostViewModel mPostViewModel;
    /**
     * Set from the arguments in getContentLayoutId; it picks the layout and what the back button
     * does after closing.
     */
    boolean mIsRegister;
    @Override
    protected int getContentLayoutId() {
        // In register mode a different layout is used and the right title is labelled as a next
        // step; otherwise the default layout is returned.
        mIsRegister = getArguments().getBoolean(PostJobPickNameActivity.ARGUMENT_BOOLEAN_IS_REGISTER,false);
        if (mIsRegister)
        {
            mTitle.setText("");
            mRightTitle.setText("下一步");
            return R.layout.job_post_select_job_activity2;
        }
        return R.layout.job_post_select_job_activity ;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes only when onTurnBack reports CLOSE, meaning no search list or
                // open drawer had to be dismissed first. In register mode the business licence
                // upload step is opened before finishing.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    if ( mIsRegister)
                    {
                        UploadBusinessLicenseStep1Activity.show(getActivity(),true);
                    }
                    getActivity().finish();
                }


            }
        });
        mTitle.setText("");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("保存");

        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Saving uses the raw box text, so this result carries only the job name and no job
               // type keys.
               String mjobName=  mEditSearch.getText().toString();
                if (AppTextHelper.isEmpty(mjobName))
                {
                    AppToastHelper.error("职位名称不能为空");
                    return;
                }
                // The Bundle is built before validation and is only handed back if the validity
                // LiveData later emits true.
                mBundleResult = new Bundle();
                mBundleResult.putString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_NAME,mjobName);
                mPostViewModel.checkJobName(mjobName);


            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        mRvIndustry.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each list adapter starts with null data; the category observer and the search observer
        // fill them later.
        mIntentIndustryAdapter = new IntentIndustryAdapter(null);
        mRvIndustry.setAdapter(mIntentIndustryAdapter);

        mRvPerfession.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntentPerfessionAdapter = new IntentPerfessionAdapter(null);
        mRvPerfession.setAdapter(mIntentPerfessionAdapter);

        mRvJob.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntentJobAdapter = new IntentJobSubAdapter(null);
        mRvJob.setAdapter(mIntentJobAdapter);

        mRvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntentJobSearchAdapter = new IntentJobSearchSubAdapter(null);
        mRvSearch.setAdapter(mIntentJobSearchAdapter);



        mEditSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text brings back the category browser, hides the results and resets the
                // counter to "0/15". Non-empty text shows the length, so typing "会计" shows "2/15".
                if (AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    mDrawerLayout.setVisibility(View.VISIBLE);
                    mRvSearch.setVisibility(View.GONE);
                    mTvSearchKeyCount.setText("0/15");
                } else {
                    mTvSearchKeyCount.setText(s.length() + "/15");
                    mDrawerLayout.setVisibility(View.GONE);
                    mRvSearch.setVisibility(View.VISIBLE);
                    // The search is not run directly. The component's listener, set in
                    // initLifeCycles, runs it when the delay ends.
                    mHanderComponent.startDelay(500);
                }
            }
        });

        // Tapping the box applies the same visibility rule without changing the text. After back
        // has hidden the results, a tap on non-empty text shows them again.
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    mDrawerLayout.setVisibility(View.VISIBLE);
                    mRvSearch.setVisibility(View.GONE);
                } else {
                    mDrawerLayout.setVisibility(View.GONE);
                    mRvSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        // Selecting an industry first highlights it, then tries to reopen the drawer at the
        // previous choice by searching its professions and their jobs for mJobType.
        mIntentIndustryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppSystemHelper.hideSoftKeyboard(getContext(), mEditSearch);
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                mIntentIndustryAdapter.setSelectJobCategory(jobCategory);
                mIntentIndustryAdapter.notifyDataSetChanged();

                boolean isFind = false;
                // The label lets a match at the job level leave both loops at once.
                findLoop:
                for (JobCategory category : jobCategory.getSub())
                {
                    // 如果找到,就默认选择第二级的第一个
                    if (String.valueOf(category.getUid()).equals(mJobType))
                    {
                        isFind = true;
                        mIntentPerfessionAdapter.setSelectJobCategory(category);
                        mIntentPerfessionAdapter.setNewData(jobCategory.getSub());

                        mIntentJobAdapter.setSelectJobCategory(category.getSub().get(0));
                        mIntentJobAdapter.setNewData(category.getSub());
                        break;
                    }

                    for (JobCategory subCategory : category.getSub())
                    {
                        // For example, if mJobType is "305" and a job under profession P has uid
                        // 305, P is selected and that job is highlighted.
                        if (String.valueOf(subCategory.getUid()).equals(mJobType))
                        {
                            isFind = true;
                            mIntentPerfessionAdapter.setSelectJobCategory(category);
                            mIntentPerfessionAdapter.setNewData(jobCategory.getSub());

                            mIntentJobAdapter.setSelectJobCategory(subCategory);
                            mIntentJobAdapter.setNewData(category.getSub());
                            break findLoop;

                        }
                    }
                }
                // With no match, the first profession and its jobs are shown, but the job
                // adapter's earlier highlight is left as it was. This needs the industry to have
                // at least one profession.
                if (!isFind){
                    mIntentPerfessionAdapter.setSelectJobCategory(jobCategory.getSub().get(0));
                    mIntentPerfessionAdapter.setNewData(jobCategory.getSub());
                    mIntentJobAdapter.setNewData(jobCategory.getSub().get(0).getSub());
                }

                // Both drawer lists are reset to the top so a new industry does not open scrolled.
                mRvPerfession.scrollToPosition(0);
                mRvJob.scrollToPosition(0);
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        mIntentPerfessionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                mIntentPerfessionAdapter.setSelectJobCategory(jobCategory);
                mIntentPerfessionAdapter.notifyDataSetChanged();

                // The job matching mJobType is marked if it belongs to the clicked profession;
                // otherwise the job adapter keeps its earlier highlight.
                for (JobCategory category : jobCategory.getSub())
                {
                    if (String.valueOf(category.getUid()).equals(mJobType))
                    {
                        mIntentJobAdapter.setSelectJobCategory(category);
                        break;
                    }
                }

                mIntentJobAdapter.setNewData(jobCategory.getSub());
            }
        });

        // A job pick stores its uid as the type and its name as both the type value and the job
        // name, then validates the name.
        mIntentJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory subjobCategory = (JobCategory) adapter.getData().get(position);
                mBundleResult = new Bundle();
                mBundleResult.putString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_TYPE, String.valueOf(subjobCategory.getUid()));
                mBundleResult.putString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_TYPE_VALUE, String.valueOf(subjobCategory.getName()));
                mBundleResult.putString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_NAME, String.valueOf(subjobCategory.getName()));
                mPostViewModel.checkJobName(subjobCategory.getName());
            }
        });

        // A search result is returned the same way as a job picked in the tree.
        mIntentJobSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory subjobCategory = (JobCategory) adapter.getData().get(position);

                mBundleResult = new Bundle();
                mBundleResult.putString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_TYPE, String.valueOf(subjobCategory.getUid()));
                mBundleResult.putString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_TYPE_VALUE, String.valueOf(subjobCategory.getName()));
                mBundleResult.putString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_NAME, String.valueOf(subjobCategory.getName()));
                mPostViewModel.checkJobName(subjobCategory.getName());
            }
        });

        // Shown inside the results list when a search yields no items.
        mIntentJobSearchAdapter.setEmptyView(R.layout.resume_searcher_intent_job_empty_view, mRvSearch);

    }

    /**
     * One back press undoes one layer: first the results list, then the open drawer. CANCEL keeps
     * the screen open.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        if (mRvSearch.getVisibility() == View.VISIBLE) {
            mRvSearch.setVisibility(View.GONE);
            mDrawerLayout.setVisibility(View.VISIBLE);
            AppSystemHelper.hideSoftKeyboard(getContext(), mEditSearch);
            return AppTurnBackHelper.BackPress.CANCEL;
        } else if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Defaults to "" so later equals and isEmpty calls get a string rather than null.
        mJobType = bundle.getString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_TYPE, "");
        mJobName = bundle.getString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_NAME, "");
     }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getSearchJobCategory().observe(this, new Observer<List<JobCategory>>() {
            @Override
            public void onChanged(List<JobCategory> jobCategories) {
                // Each search response replaces the whole results list.
                mIntentJobSearchAdapter.setNewData(jobCategories);
            }
        });

        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message msg) {
                // The text is checked again because the box may have been cleared while the delay
                // was pending. The adapter also receives the current keyword.
                if (!AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    mViewModel.searchJobCategory(mEditSearch.getEditableText().toString(), "1");
                    mIntentJobSearchAdapter.setKeyWord(mEditSearch.getText().toString());
                }
            }

            @Override
            public void onStart() {

            }
        });

        // The component is registered as an observer of the fragment's lifecycle.
        lifecycle.addObserver(mHanderComponent);

        mViewModel.getJobCategoryMutabLiveData().observe(this, new Observer<List<JobCategory>>() {
            @Override
            public void onChanged(List<JobCategory> jobCategories) {
                // The first industry's professions and that profession's jobs are shown by
                // default. This assumes every level has at least one entry.
                mJobCategories = jobCategories;
                mIntentIndustryAdapter.setNewData(jobCategories);
                mIntentPerfessionAdapter.setNewData(jobCategories.get(0).getSub());
                mIntentJobAdapter.setNewData(jobCategories.get(0).getSub().get(0).getSub());
                if (!AppTextHelper.isEmpty(mJobName))
                {
                    // Setting the text fires onTextChanged, which switches to the results list and
                    // schedules a search for the prior name. The cursor is then moved to the end.
                    mEditSearch.setText(mJobName);
                    mEditSearch.setSelection(mJobName.length());
                }
            }
        });


        // A second ViewModel, used only for name validation.
        mPostViewModel = addViewModel(JobPostViewModel.class);
        mPostViewModel.getJobNameValidLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean valid) {
                // A false result leaves the screen open and the pending Bundle unsent.
                if (valid) {
                    Intent intentResult = new Intent();

                    if (mBundleResult != null)
                        intentResult.putExtras(mBundleResult);
                    getActivity().setResult(Activity.RESULT_OK, intentResult);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts loading the full category tree; the data arrives through the observer set in
        // initLifeCycles.
        mViewModel.getIntentJobSubDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the keyboard for the search box each time the fragment resumes.
        AppSystemHelper.showSoftKeyboard(getContext(), mEditSearch);
    }
}
