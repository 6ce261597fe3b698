/*
 * Builds an advanced resume search form in which every field writes into one shared
 * EntRequestParams and shows the chosen label on its AppBlankSpacesView. Keyword, intended job and
 * city are picked in other activities and come back through onActivityResult, routed by the three
 * request codes. Salary and last-login are picked in wheel dialogs whose listeners write straight
 * into the params. Search opens the result list with the params and asks
 * ResumeSearchSeniorViewModel to save them. The view model's history LiveData, observed in
 * initLifeCycles, feeds the RecyclerView. initData writes to views that initView looks up, so it
 * relies on initView having run first.
 */
package cn.zennovik.activity.ui.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ResumeSeniorSearchHistoryEntity;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.ui.search.adapter.SearchSeniorHistoryAdapter;
import cn.zennovik.activity.ui.search.viewmodel.ResumeSearchSeniorViewModel;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.JobInfoDataProvider;
import cn.stzp.framework.base.ResumeInfoDataProvider;
import cn.stzp.framework.select.activity.SelectCityActivity;
import cn.stzp.framework.select.activity.SelectIntentMultiJobActivity;
import cn.stzp.framework.select.bean.PickMultiCityParams;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.view.AppBlankSpacesView;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchSeniorFragment extends BaseViewModelFragment<ResumeSearchSeniorViewModel> {
    /**
     * The three request codes are distinct, which lets onActivityResult tell which picker
     * answered.
     */
    private static final int ARGUMENT_INT_KEY_WORD_REQUEST_CODE = 11;
    private static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB = 12;
    private static final int ARGUMENT_REQUEST_CODE_MULTICITY_SELECT = 13;

    AppBlankSpacesView mTvKeyword;
    AppBlankSpacesView mTvIntentJob;
    AppBlankSpacesView mTvJobAddress;
    AppBlankSpacesView mTvSalary;
    AppBlankSpacesView mTvLastLogin;
    TextView mTvSearch;
    LinearLayout mLlHistory;
    LinearLayout mLlClearHistory;
    RecyclerView mRvHistory;

    SearchSeniorHistoryAdapter mAdapter;
    /**
     * Single criteria object shared by every click handler, the result callbacks, the search
     * button and history saving.
     */
    EntRequestParams mEntRequestParams = new EntRequestParams();
    /**
     * Kept apart from the params so the salary dialog can reopen with the current choice; empty
     * until a salary is picked.
     */
    String mSalaryId = "";

    /**
     * The arguments Bundle is empty; the fragment needs no inputs.
     */
    public static SearchSeniorFragment newInstance() {
        Bundle args = new Bundle();
        SearchSeniorFragment fragment = new SearchSeniorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_senior_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // Views come from mRoot, the root of the layout named by getContentLayoutId.
        mTvKeyword = mRoot.findViewById(R.id.tv_keyword);
        mTvIntentJob = mRoot.findViewById(R.id.tv_intent_job);
        mTvJobAddress = mRoot.findViewById(R.id.tv_job_address);
        mTvSalary = mRoot.findViewById(R.id.tv_salary_range);
        mTvLastLogin = mRoot.findViewById(R.id.tv_last_login);
        mTvSearch = mRoot.findViewById(R.id.tv_search);
        mLlHistory = mRoot.findViewById(R.id.ll_history);
        mLlClearHistory = mRoot.findViewById(R.id.ll_clear_history);
        mRvHistory = mRoot.findViewById(R.id.rv_history);

        mAdapter = new SearchSeniorHistoryAdapter();

        mRvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvHistory.setAdapter(mAdapter);

        // Tapping a history row reruns that saved search with the entity's own stored params. It
        // does not touch mEntRequestParams and does not add a new history record.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResumeSeniorSearchHistoryEntity entity = mAdapter.getItem(position);
                EntRequestParams params = entity.getRequestParam();

                SearchResultListActivity.show(getContext(), params);
            }
        });
        mTvKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text editor is marked required and prefilled with the current keyword; its
                // answer returns under ARGUMENT_INT_KEY_WORD_REQUEST_CODE.
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesRequire(true);
                blankSpaces.setBlankSpacesName("关键字");
                blankSpaces.setBlankSpaceHint("请输入关键字");
                blankSpaces.setBlankSpacesValue(mEntRequestParams.mKeyWord);

                AppBlankSpacesActivity.show(SearchSeniorFragment.this, ARGUMENT_INT_KEY_WORD_REQUEST_CODE, blankSpaces);
            }
        });

        mTvIntentJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current category string is passed so the picker can show the existing
                // selection.
                String jobCategorys = mEntRequestParams.getJobCategorys();
                SelectIntentMultiJobActivity.show(SearchSeniorFragment.this, ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB, jobCategorys);
            }
        });

        mTvJobAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickMultiCityParams params = new PickMultiCityParams();

                // The stored work city is sent as the address code, and the app-wide selected city
                // is sent as the city context.
                String addressCode = mEntRequestParams.getWorkCity1();
                params.setAddressCode(addressCode);
                params.setCityCode(AppConfig.getSelectCityCode());
                params.setShowCity(true);

                SelectCityActivity.show(SearchSeniorFragment.this, SearchSeniorFragment.ARGUMENT_REQUEST_CODE_MULTICITY_SELECT, params);
            }
        });
        mTvSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWheelPickerDialog dialog = new AppWheelPickerDialog(getActivity());
                // Preselects the remembered salary id; the label is left empty because the dialog
                // only needs the id to match an entry.
                dialog.setDataInfo(new DataInfo(mSalaryId, ""));
                dialog.setDataInfos(JobInfoDataProvider.getJobInfoSalaryWithTalk());
                dialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        // The picked id is saved first because the min, max, salary id and label
                        // below are all derived from it.
                        SearchSeniorFragment.this.mSalaryId = dataInfo.getId();
                        String salaryLow = JobInfoDataProvider.getResumeSalaryMin(dataInfo.getId());
                        String salaryHigh = JobInfoDataProvider.getResumeSalaryMax(dataInfo.getId());

                        mEntRequestParams.setSalaryLow(salaryLow);
                        mEntRequestParams.setSalaryHigh(salaryHigh);

                        mEntRequestParams.setSalaryId(mSalaryId);

                        String salaryValueById = ResumeInfoDataProvider.getSalaryValueById(mSalaryId);

                        mTvSalary.setBlankSpacesValue(salaryValueById);
                    }
                });
                dialog.showCustom();
            }
        });
        mTvLastLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWheelPickerDialog dialog = new AppWheelPickerDialog(getActivity());
                // Unlike the salary dialog, this one always opens with an empty preselection,
                // whatever was chosen before.
                dialog.setDataInfo(new DataInfo("", ""));
                dialog.setDataInfos(ResumeInfoDataProvider.getResumeLastLoginTime());
                dialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        String id = dataInfo.getId();

                        // The picked option's id is stored as the datescale; the label shown is
                        // looked up from the same id.
                        mEntRequestParams.setDatescale(id);

                        String loginTimeValueById = ResumeInfoDataProvider.getLoginTimeValueById(id);

                        mTvLastLogin.setBlankSpacesValue(loginTimeValueById);

                    }
                });
                dialog.showCustom();
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Results open first, then the criteria are saved. addSearchHistory copies the
                // fields into a new entity, so later edits to the form do not change the saved
                // row.
                SearchResultListActivity.show(getContext(), mEntRequestParams);
                mViewModel.addSearchHistory(mEntRequestParams);
            }
        });

        mLlClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearing, the view model reloads the list; the observer then receives an
                // empty list and hides the history section.
                mViewModel.clearHistory();
            }
        });

    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getSearchListViewModel().observe(this, new Observer<List<ResumeSeniorSearchHistoryEntity>>() {
            @Override
            public void onChanged(@org.jetbrains.annotations.Nullable List<ResumeSeniorSearchHistoryEntity> resumeSearchHistoryKeyWordEntities) {

                // A null or empty list hides the whole history block. The adapter still receives
                // the list so stale rows are dropped.
                if (AppCollectionHelper.isEmpty(resumeSearchHistoryKeyWordEntities)) {
                    mLlHistory.setVisibility(View.GONE);
                } else {
                    mLlHistory.setVisibility(View.VISIBLE);
                }

                mAdapter.setNewData(resumeSearchHistoryKeyWordEntities);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The form starts with the app's selected city as both code and display name, so a search
        // works without opening the city picker.
        mEntRequestParams.setWorkCity1(AppConfig.getSelectCityCode());
        mEntRequestParams.setWorkCityName(AppConfig.getSelectCityName());
        mTvJobAddress.setBlankSpacesValue(AppConfig.getSelectCityName());

        // The default datescale id is stored, and the label is looked up with the same id so the
        // field and the params agree.
        mEntRequestParams.setDatescale("90");
        mTvLastLogin.setBlankSpacesValue(ResumeInfoDataProvider.getLoginTimeValueById("90"));

        // The result arrives later on the main thread through the observer set in initLifeCycles.
        mViewModel.getResumeSearcherHistoryList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed pickers are ignored, and data is only read after RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // These checks are independent ifs; because the codes differ, at most one branch runs.
        if (requestCode == ARGUMENT_INT_KEY_WORD_REQUEST_CODE) {
            String blankSpacesValue = data.getStringExtra("blank_spaces_value");
            mEntRequestParams.setKeyWord(blankSpacesValue);

            mTvKeyword.setBlankSpacesValue(blankSpacesValue);
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB) {
            String jobType = data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE);
            String jobName = data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME);
            mEntRequestParams.setJobCategorys(jobType);
            mEntRequestParams.setJobCategoryNames(jobName);

            mTvIntentJob.setBlankSpacesValue(jobName);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_MULTICITY_SELECT) {
            // The city picker returns the PickMultiCityParams it was given, now holding the chosen
            // code and name; the code goes into the params and the name is shown.
            PickMultiCityParams params = (PickMultiCityParams) data.getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);

            String addressCode = params.getAddressCode();
            String addressName = params.getAddressName();
            mEntRequestParams.setWorkCity1(addressCode);
            mEntRequestParams.setWorkCityName(addressName);

            mTvJobAddress.setBlankSpacesValue(addressName);
        }
    }
}
