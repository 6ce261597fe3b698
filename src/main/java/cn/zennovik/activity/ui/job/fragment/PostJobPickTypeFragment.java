/*
 * Lets the user pick a job type from a three-level category tree of industry, profession and job,
 * or by keyword search. The industry list sits beside a right-hand drawer that holds the
 * profession and job lists. The tree and the search results arrive through view model LiveData
 * observed in initLifeCycles, and the preselected uid from the arguments decides which industry,
 * profession and job start highlighted. Tapping an industry fills and opens the drawer, tapping a
 * profession refills the job list, and tapping a job or a search hit returns its uid and name as
 * the activity result and finishes. Typing swaps the drawer for the search list and schedules a
 * search through mHanderComponent, and back presses leave search mode and the drawer before
 * leaving the page.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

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
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.select.activity.SelectIntentJobActivity;
import cn.stzp.framework.select.adapter.SelectIntentJobSearchAdapter;
import cn.stzp.framework.select.bean.JobCategory;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PostJobPickTypeFragment extends BaseViewModelFragment<ResumeSearcherIntentJobViewModel> {
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.edit_search_keyword)
    EditText mEditSearch;
    @BindView(R.id.rv_industry)
    RecyclerView mRvIndustry;
    @BindView(R.id.rv_profession)
    RecyclerView mRvPerfession;
    @BindView(R.id.rv_job)
    RecyclerView mRvJob;
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    private IntentIndustryAdapter mIntentIndustryAdapter;
    private IntentPerfessionAdapter mIntentPerfessionAdapter;
    private IntentJobSubAdapter mIntentJobAdapter;
    private SelectIntentJobSearchAdapter mIntentJobSearchAdapter;
    private HandlerComponent mHanderComponent;
    /**
     * Preselected job uid from the arguments, kept as text and compared with String.valueOf(uid)
     * at both the profession and job levels; it defaults to an empty string, so it is never null
     * once initArguments has run.
     */
    private String mJobType;

    List<JobCategory> mJobCategories;

    private String mJobTypeName;

    public static PostJobPickTypeFragment newInstance(Bundle bundle) {
        PostJobPickTypeFragment fragment = new PostJobPickTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        super.initView();
        mRvIndustry.setLayoutManager(new LinearLayoutManager(getContext()));
        // All four adapters start with no data; the category and search observers in
        // initLifeCycles fill them later.
        mIntentIndustryAdapter = new IntentIndustryAdapter(null);
        mRvIndustry.setAdapter(mIntentIndustryAdapter);

        mRvPerfession.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntentPerfessionAdapter = new IntentPerfessionAdapter(null);
        mRvPerfession.setAdapter(mIntentPerfessionAdapter);

        mRvJob.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntentJobAdapter = new IntentJobSubAdapter(null);
        mRvJob.setAdapter(mIntentJobAdapter);

        mRvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntentJobSearchAdapter = new SelectIntentJobSearchAdapter(null);
        mRvSearch.setAdapter(mIntentJobSearchAdapter);

        mEditSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s and switches between the category drawer and
                // the search list; an empty field brings the drawer back and schedules no search.
                if (AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    mDrawerLayout.setVisibility(View.VISIBLE);
                    mRvSearch.setVisibility(View.GONE);
                } else {
                    mDrawerLayout.setVisibility(View.GONE);
                    mRvSearch.setVisibility(View.VISIBLE);
                    // mHanderComponent is created in initLifeCycles, so this relies on that having
                    // run before the first keystroke; the query itself is sent from the
                    // component's message callback there, not here.
                    mHanderComponent.startDelay(500);
                }
            }
        });
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field applies the same visibility rule without scheduling a search,
                // for example after back hid the search list while text remained.
                if (AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    mDrawerLayout.setVisibility(View.VISIBLE);
                    mRvSearch.setVisibility(View.GONE);
                } else {
                    mDrawerLayout.setVisibility(View.GONE);
                    mRvSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        mIntentIndustryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                // The tapped industry is stored as the selection, and notifyDataSetChanged redraws
                // every row so the previous highlight clears.
                mIntentIndustryAdapter.setSelectJobCategory(jobCategory);
                mIntentIndustryAdapter.notifyDataSetChanged();

                boolean isFind = false;
                // Searches only this industry for the preselected uid, first as a profession uid
                // and then as a job uid inside each profession. Either hit selects the matching
                // profession, and the labelled break leaves both loops at once.
                outside:
                for (JobCategory category : jobCategory.getSub()) {
                    if (String.valueOf(category.getUid()).equals(mJobType)) {
                        isFind = true;
                        mIntentPerfessionAdapter.setSelectJobCategory(category);
                        mIntentPerfessionAdapter.setNewData(jobCategory.getSub());
                        // A profession-level hit highlights that profession's first job, so the
                        // profession must have at least one child here.
                        mIntentJobAdapter.setSelectJobCategory(category.getSub().get(0));
                        mIntentJobAdapter.setNewData(category.getSub());
                        break;
                    }

                    for (JobCategory subCategory : category.getSub()) {
                        if (String.valueOf(subCategory.getUid()).equals(mJobType)) {
                            mIntentPerfessionAdapter.setSelectJobCategory(category);
                            mIntentPerfessionAdapter.setNewData(jobCategory.getSub());
                            mIntentJobAdapter.setSelectJobCategory(subCategory);
                            mIntentJobAdapter.setNewData(category.getSub());
                            isFind = true;
                            break outside;
                        }
                    }
                }
                if (!isFind) {
                    // With no hit under this industry, its first profession is selected and its
                    // jobs are listed; the job adapter's selection is not set here, so it keeps
                    // whatever it held before.
                    mIntentPerfessionAdapter.setSelectJobCategory(jobCategory.getSub().get(0));
                    mIntentPerfessionAdapter.setNewData(jobCategory.getSub());
                    mIntentJobAdapter.setNewData(jobCategory.getSub().get(0).getSub());
                }

                // Both lists scroll to the top because their data was just replaced, and then the
                // drawer opens from the right to show them.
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

                // Keeps the preselected job highlighted when its profession is tapped again; if no
                // child matches, the job adapter keeps its earlier selection.
                for (JobCategory category : jobCategory.getSub()) {
                    if (String.valueOf(category.getUid()).equals(mJobType)) {
                        mIntentJobAdapter.setSelectJobCategory(category);
                        break;
                    }
                }

                mIntentJobAdapter.setNewData(jobCategory.getSub());
            }
        });

        mIntentJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                // The result carries the tapped job's uid and name as strings, under the same keys
                // that initArguments reads.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE, String.valueOf(jobCategory.getUid()));
                bundle.putString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME, String.valueOf(jobCategory.getName()));
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        mIntentJobSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Search hits return their result in the same form as a job tapped in the drawer.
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
        // Shown in mRvSearch when a search returns no rows.
        mIntentJobSearchAdapter.setEmptyView(R.layout.resume_searcher_intent_job_empty_view,mRvSearch);
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Search mode is checked first because the drawer layout is hidden while the search list
        // shows. Back then closes an open drawer, and only when neither applies does it return
        // CLOSE.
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
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mJobType = arguments.getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE, "");
        mJobTypeName = arguments.getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME, "");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getSearchJobCategory().observe(this, new Observer<List<JobCategory>>() {
            @Override
            public void onChanged(List<JobCategory> jobCategories) {
                // The keyword is set before the new data, so rows bound by setNewData see the
                // current query text.
                mIntentJobSearchAdapter.setKeyWord(mEditSearch.getText().toString());
                mIntentJobSearchAdapter.setNewData(jobCategories);
            }
        });
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void handleMessageListener(Message msg) {
                // Rechecks the field when the message arrives, because it may have been cleared
                // after the search was scheduled; a cleared field sends no query.
                if (!AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    mViewModel.searchJobCategory(mEditSearch.getEditableText().toString(), "1");
                }
            }
        });
        // Registering the component as a lifecycle observer ties it to this fragment's lifecycle.
        lifecycle.addObserver(mHanderComponent);
        mViewModel.getJobCategoryMutabLiveData().observe(this, new Observer<List<JobCategory>>() {
            @Override
            public void onChanged(List<JobCategory> jobCategories) {
                mJobCategories = jobCategories;
                // With a preselection, the adapters are filled from the profession or job uid that
                // matches. When nothing matches, the default first-industry view is shown instead.
                boolean isFind = false;
                if (!AppTextHelper.isEmpty(mJobType)) {
                    // Example: if mJobType is "205" and 205 is a job under profession 20 of
                    // industry 2, then industry 2, profession 20 and job 205 end up selected, with
                    // every industry listed.
                    outside:
                    for (JobCategory jobCategory : jobCategories) {
                        for (JobCategory category : jobCategory.getSub()) {
                            if (String.valueOf(category.getUid()).equals(mJobType)) {
                                mIntentIndustryAdapter.setSelectJobCategory(jobCategory);
                                mIntentIndustryAdapter.setNewData(jobCategories);
                                mIntentPerfessionAdapter.setSelectJobCategory(category);
                                mIntentPerfessionAdapter.setNewData(jobCategory.getSub());
                                mIntentJobAdapter.setSelectJobCategory(category.getSub().get(0));
                                mIntentJobAdapter.setNewData(category.getSub());
                                isFind = true;

                                // This plain break leaves only the profession loop, so the
                                // remaining industries are still scanned; the break outside below
                                // leaves all of the loops.
                                break;
                            }

                            for (JobCategory subCategory : category.getSub()) {
                                if (String.valueOf(subCategory.getUid()).equals(mJobType)) {
                                    mIntentIndustryAdapter.setSelectJobCategory(jobCategory);
                                    mIntentIndustryAdapter.setNewData(jobCategories);
                                    mIntentPerfessionAdapter.setSelectJobCategory(category);
                                    mIntentPerfessionAdapter.setNewData(jobCategory.getSub());
                                    mIntentJobAdapter.setSelectJobCategory(subCategory);
                                    mIntentJobAdapter.setNewData(category.getSub());
                                    isFind = true;

                                    break outside;
                                }
                            }
                        }
                    }
                }
                if (!isFind) {
                    // With no preselection, or none that matches, the first industry's first
                    // profession is shown. This
                    // requires a non-empty tree at every level.
                    mIntentIndustryAdapter.setNewData(jobCategories);
                    mIntentPerfessionAdapter.setNewData(jobCategories.get(0).getSub());
                    mIntentJobAdapter.setNewData(jobCategories.get(0).getSub().get(0).getSub());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the category tree; the drawer lists stay empty until the category observer
        // registered in initLifeCycles receives data.
        mViewModel.getIntentJobSubDatas();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_searcher_intent_job_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

}
