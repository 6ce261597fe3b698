/*
 * Lets the user pick an intended job category and returns the choice to the calling activity. The
 * view model loads the categories into LiveData. The observer keeps them for searching, marks the
 * one whose uid matches the job type passed in the arguments, and fills the main list. Typing
 * shows a second list and starts a delayed message whose handler filters the kept categories by
 * name. Tapping a row in either list sets RESULT_OK with the category's uid and name and finishes,
 * while back first closes the search list.
 */
package cn.zennovik.activity.ui.filter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.filter.activity.SelectIntentIndustryActivity;
import cn.zennovik.activity.ui.filter.adapter.IntentIndustryAdapter;
import cn.zennovik.activity.ui.filter.adapter.IntentJobSearchAdapter;
import cn.zennovik.activity.ui.filter.viewmodel.ResumeSearcherIntentJobViewModel;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.select.bean.JobCategory;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResumeSearcherIntentIndustryFragment extends BaseViewModelFragment<ResumeSearcherIntentJobViewModel> {

    @BindView(R.id.rv_industry)
    RecyclerView mRvIndustry;
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    private IntentIndustryAdapter mIntentIndustryAdapter;
    private IntentJobSearchAdapter mIntentJobSearchAdapter;
    @BindView(R.id.edit_search_keyword)
    EditText mEditSearch;
    private HandlerComponent mHanderComponent;
    /**
     * This is null until the view model delivers data, and the search handler skips filtering
     * while it is null.
     */
    List<JobCategory> mJobCategories;

    /**
     * The preselected category uid as a string, or empty when none was passed.
     */
    private String mJobType;

    /**
     * The bundle may carry ARGUMENT_SELECT_JOB_TYPE to preselect a category; initArguments reads
     * it.
     */
    public static ResumeSearcherIntentIndustryFragment newInstance(Bundle bundle) {
        ResumeSearcherIntentIndustryFragment fragment = new ResumeSearcherIntentIndustryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        ImageView backImage = mRoot.findViewById(R.id.iv_activity_left_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity closes only on CLOSE, so while the search list is showing the first
                // tap just hides it.
                AppTurnBackHelper.BackPress backPress = onTurnBack();
                if (backPress == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });

        mRvIndustry.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntentIndustryAdapter = new IntentIndustryAdapter(null);
        mRvIndustry.setAdapter(mIntentIndustryAdapter);

        mRvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntentJobSearchAdapter = new IntentJobSearchAdapter(null);
        mRvSearch.setAdapter(mIntentJobSearchAdapter);

        mEditSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box hides the results at once, with no delayed search.
                if (AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    mRvSearch.setVisibility(View.GONE);
                } else {
                    // This relies on mHanderComponent, which is created in initLifeCycles.
                    mRvSearch.setVisibility(View.VISIBLE);

                    // Debounce the search until typing pauses
                    mHanderComponent.startDelay(500);
                }
            }
        });

        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the results after back has hidden them, as long as the box still holds
                // text.
                if (AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    mRvSearch.setVisibility(View.GONE);
                } else {
                    mRvSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        mIntentIndustryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both lists return the same result: uid and name as strings under the
                // SelectIntentIndustryActivity keys, then finish. For example, tapping a category
                // with uid 12 returns "12" as the job type.
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(SelectIntentIndustryActivity.ARGUMENT_SELECT_JOB_TYPE, String.valueOf(jobCategory.getUid()));
                bundle.putString(SelectIntentIndustryActivity.ARGUMENT_SELECT_JOB_NAME, String.valueOf(jobCategory.getName()));
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        mIntentJobSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(SelectIntentIndustryActivity.ARGUMENT_SELECT_JOB_TYPE, String.valueOf(jobCategory.getUid()));
                bundle.putString(SelectIntentIndustryActivity.ARGUMENT_SELECT_JOB_NAME, String.valueOf(jobCategory.getName()));
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        // This view is shown in place of the search rows when a keyword matches no category.
        mIntentJobSearchAdapter.setEmptyView(R.layout.resume_searcher_intent_job_empty_view, mRvSearch);
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // With the search list open, back hides it and the keyboard and returns CANCEL so the
        // screen stays. Otherwise it returns CLOSE.
        if (mRvSearch.getVisibility() == View.VISIBLE) {
            mRvSearch.setVisibility(View.GONE);
            AppSystemHelper.hideSoftKeyboard(getContext(), mEditSearch);

            return AppTurnBackHelper.BackPress.CANCEL;
        }

        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);

        // The empty-string fallback means later code needs only an emptiness test, not a null
        // test.
        mJobType = arguments.getString(SelectIntentIndustryActivity.ARGUMENT_SELECT_JOB_TYPE, "");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message msg) {
                // The text is checked again because it may have been cleared during the delay, and
                // the categories must have loaded. Matching is a plain case-sensitive substring
                // test on each name. For example, typing "Sales" keeps "Sales" and "Sales Manager"
                // but drops "sales assistant".
                if (!AppTextHelper.isEmpty(mEditSearch.getEditableText().toString()) && mJobCategories != null) {
                    ArrayList<JobCategory> jobCategories = new ArrayList<>();

                    for (JobCategory jobCategory : mJobCategories) {
                        if (jobCategory.getName().contains(mEditSearch.getText().toString())) {
                            jobCategories.add(jobCategory);
                        }
                    }

                    // The keyword goes to the adapter before the new data, so the rows are bound
                    // with the current keyword.
                    mIntentJobSearchAdapter.setKeyWord(mEditSearch.getText().toString());
                    mIntentJobSearchAdapter.setNewData(jobCategories);
                }
            }

            @Override
            public void onStart() {

            }
        });
        lifecycle.addObserver(mHanderComponent);

        mViewModel.getJobCategoryMutabLiveData().observe(this, new Observer<List<JobCategory>>() {
            @Override
            public void onChanged(List<JobCategory> jobCategories) {
                mJobCategories = jobCategories;
                // The uid is compared as a string because the argument arrives as one: mJobType
                // "12" marks the category whose uid is 12. The selection is set before setNewData,
                // so the first bind already shows it. Both branches load the full list.
                if (!AppTextHelper.isEmpty(mJobType)) {
                    for (JobCategory jobCategory : jobCategories) {
                        if (String.valueOf(jobCategory.getUid()).equals(mJobType)) {
                            mIntentIndustryAdapter.setSelectJobCategory(jobCategory);
                            break;
                        }
                    }
                    mIntentIndustryAdapter.setNewData(jobCategories);
                }else{
                    mIntentIndustryAdapter.setNewData(jobCategories);
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_searcher_intent_industry_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initData() {
        super.initData();

        // Starts the load whose result reaches the observer registered in initLifeCycles.
        mViewModel.getIntentJobDatas();
    }
}
