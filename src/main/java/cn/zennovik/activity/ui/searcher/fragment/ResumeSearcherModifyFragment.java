/*
 * Edit screen for one saved résumé search. The ResumeSearcher passed in the arguments is shown in
 * a form and handed back once saved. initArguments stores the object, initData copies its fields
 * into the form widgets, and the pickers launched from initView write their choices back through
 * onActivityResult. The title bar's save button validates the form, copies the widgets into the
 * same object and asks the view model to modify it. When the view model's live data changes, the
 * object is returned to the calling activity with RESULT_OK and the activity finishes.
 */
package cn.zennovik.activity.ui.searcher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherModifyActivity;
import cn.zennovik.activity.ui.searcher.bean.ResumeSearcher;
import cn.zennovik.activity.ui.searcher.viewmodel.ResumeSearcherViewModel;
import cn.zennovik.activity.util.FilterUtil;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.SearcherDataProvider;
import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.activity.SelectCityActivity;
import cn.stzp.framework.select.activity.SelectIntentMultiJobActivity;
import cn.stzp.framework.select.activity.SelectIntentPTMultiJobActivity;
import cn.stzp.framework.select.bean.PickMultiCityParams;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.SeamlessFLowItemLayout;
import cn.stzp.framework.view.SeamlessRangeSeekBarLayout;
import cn.stzp.framework.view.SeamlessSelectItemLayout;

public class ResumeSearcherModifyFragment extends BaseViewModelFragment<ResumeSearcherViewModel> {

    @BindView(R.id.edit_search_keyword)
    EditText mEditSearchKeyword;
    @BindView(R.id.ll_job_kind)
    SeamlessFLowItemLayout mLLJobKind;
    @BindView(R.id.ll_job_intent)
    SeamlessSelectItemLayout mLLJobIntent;
    @BindView(R.id.ll_job_location)
    SeamlessSelectItemLayout mLLJobLocation;
    @BindView(R.id.ll_salary)
    SeamlessRangeSeekBarLayout mLLSalary;
    @BindView(R.id.ll_work_age)
    SeamlessRangeSeekBarLayout mLLWorkAge;
    @BindView(R.id.ll_sex)
    SeamlessFLowItemLayout mLLSex;
    @BindView(R.id.ll_age)
    SeamlessRangeSeekBarLayout mLLAge;
    @BindView(R.id.ll_qualification)
    SeamlessRangeSeekBarLayout mLLQualification;
    @BindView(R.id.ll_more)
    LinearLayout mLLMore;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.ll_more_content)
    LinearLayout mLLMoreContent;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    /**
     * The search being edited. The job-kind listener, the picker results and the save handler all
     * change this one instance through its setters, so the view model and the activity result get
     * the same object.
     */
    private ResumeSearcher mResumeSearcher;

    // 请求码：多城市选择
    public static final int ARGUMENT_REQUEST_CODE_MULTICITY_SELECT = 0x01;
    // 请求码：兼职求职意向
    public static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PT_MULTIJOB = 0x02;
    // 请求码：求职意向
    public static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB = 0x03;

    /**
     * args must hold the ResumeSearcher under
     * ResumeSearcherModifyActivity.ARGUMENT_CLASS_RESUME_SEARCHER, because initArguments reads it
     * from there and initData dereferences it.
     */
    public static ResumeSearcherModifyFragment newInstance(Bundle args) {
        ResumeSearcherModifyFragment fragment = new ResumeSearcherModifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(@NonNull View containerView) {
        super.initTitleBar(containerView);
        // The title bar's right-hand text is made visible and labelled here so that it acts as the
        // save button.
        TextView tvRight = containerView.findViewById(R.id.tv_right_title);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure, which shows one error
                // toast and saves nothing. Salary, experience, sex, age and qualification are not
                // checked and are copied as they are.
                if (AppTextHelper.isEmpty(mEditSearchKeyword.getText().toString())) {
                    AppToastHelper.error("职位关键字不能为空");
                    return;
                }

                // The limit counts characters of the untrimmed text, so an 11-character keyword is
                // rejected and a 10-character one passes.
                if (mEditSearchKeyword.getText().toString().length() > 10) {
                    AppToastHelper.error("职位关键字长度不能超过10");
                    return;
                }

                // Job kind is checked by the id of the selected item, but location is checked by
                // the text shown in its field, not by the stored city code.
                if (AppTextHelper.isEmpty(mLLJobKind.getSelectDataInfo().getId())) {
                    AppToastHelper.error("求职类型不能为空");
                    return;
                }

                if (AppTextHelper.isEmpty(mLLJobLocation.getEditText().getText().toString())) {
                    AppToastHelper.error("工作地点不能为空");
                    return;
                }

                // The same keyword text is stored as both title and keyword. Each range layout
                // gives its low and high bounds as the ids of its min and max DataInfo items.
                mResumeSearcher.setTitle(mEditSearchKeyword.getText().toString());
                mResumeSearcher.setKeyword(mEditSearchKeyword.getText().toString());
                mResumeSearcher.setJobKind(mLLJobKind.getSelectDataInfo().getId());
                mResumeSearcher.setSalaryLow(mLLSalary.getMinDataInfo().getId());
                mResumeSearcher.setSalaryHigh(mLLSalary.getMaxDataInfo().getId());
                mResumeSearcher.setExprLow(mLLWorkAge.getMinDataInfo().getId());
                mResumeSearcher.setExprHigh(mLLWorkAge.getMaxDataInfo().getId());
                mResumeSearcher.setSex(mLLSex.getSelectDataInfo().getId());
                mResumeSearcher.setAgeLow(mLLAge.getMinDataInfo().getId());
                mResumeSearcher.setAgeHigh(mLLAge.getMaxDataInfo().getId());
                mResumeSearcher.setLearnLow(mLLQualification.getMinDataInfo().getId());
                mResumeSearcher.setLearnHigh(mLLQualification.getMaxDataInfo().getId());

                // This only sends the request. The fragment closes later, when the observer
                // registered in initLifeCycles sees the live data change.
                mViewModel.modifyResumeSearcher(mResumeSearcher);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_searcher_add_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The arrow starts at 180 degrees, the same rotation the toggle below uses when the extra
        // conditions are hidden.
        mIvMore.setRotation(180);

        mLLMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the extra conditions are visible they are hidden, the label offers to
                // expand them and the arrow goes back to 180. Otherwise they are shown and the
                // arrow turns to 360.
                if (mLLMoreContent.getVisibility() == View.VISIBLE) {
                    mLLMoreContent.setVisibility(View.GONE);
                    mTvMore.setText("展开更多的条件");
                    mIvMore.setRotation(180);
                } else {
                    mLLMoreContent.setVisibility(View.VISIBLE);
                    mTvMore.setText("收起更多条件");
                    mIvMore.setRotation(360);
                }
            }
        });

        // The chosen categories are cleared only when the kind crosses between part-time ("兼职")
        // and any other kind, because the two use different category pickers. For example,
        // switching from 兼职 to another kind, or from another kind to 兼职, empties the intent field,
        // while switching between two other kinds keeps it.
        mLLJobKind.setOnDataInfoSelectListener(new SeamlessFLowItemLayout.OnDataInfoSelectListener() {
            @Override
            public void onDataInfoSelect(DataInfo dataInfo) {
                // The stored jobKind is updated here only on such a crossing. Other changes keep
                // the old value until the save handler copies the selected id.
                if (mResumeSearcher.getJobKind().equals("兼职")) {
                    if (!dataInfo.getId().equals(mResumeSearcher.getJobKind())) {
                        mLLJobIntent.setText("");
                        mResumeSearcher.setJobCategory("");
                        mResumeSearcher.setJobKind(dataInfo.getId());
                    }
                } else {
                    if (dataInfo.getId().equals("兼职")) {
                        mLLJobIntent.setText("");
                        mResumeSearcher.setJobCategory("");
                        mResumeSearcher.setJobKind(dataInfo.getId());
                    }
                }
            }
        });

        mLLJobIntent.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is chosen by the widget's current kind, and the stored category ids
                // are passed in as the current selection. Each picker has its own request code so
                // that onActivityResult knows which extras to read.
                if (mLLJobKind.getSelectDataInfo().getId().equals("兼职")) {
                    SelectIntentPTMultiJobActivity.show(ResumeSearcherModifyFragment.this, ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PT_MULTIJOB, mResumeSearcher.getJobCategory());
                } else {
                    SelectIntentMultiJobActivity.show(ResumeSearcherModifyFragment.this, ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB, mResumeSearcher.getJobCategory());
                }
            }
        });

        mLLJobLocation.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 工作地址
                PickMultiCityParams cityParams = new PickMultiCityParams();
                // The stored work-city code is passed as the current choice, together with the
                // city code held in AppConfig.
                cityParams.setAddressCode(mResumeSearcher.getWorkCity());
                cityParams.setCityCode(AppConfig.getSelectCityCode());

                SelectCityActivity.show(ResumeSearcherModifyFragment.this, ARGUMENT_REQUEST_CODE_MULTICITY_SELECT, cityParams);
            }
        });
    }

    @Override
    protected void initArguments(@NonNull Bundle bundle) {
        super.initArguments(bundle);

        // Every other method in the fragment works on this instance, so it must be present in the
        // bundle.
        mResumeSearcher = (ResumeSearcher) bundle.getSerializable(ResumeSearcherModifyActivity.ARGUMENT_CLASS_RESUME_SEARCHER);
    }

    @Override
    protected void initLifeCycles(@NonNull Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The observer is tied to this fragment's lifecycle. On each change it returns the edited
        // object under the same key used for the arguments.
        mViewModel.getModifyResumeSearcherMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent data = new Intent();
                Bundle _data = new Bundle();
                _data.putSerializable(ResumeSearcherModifyActivity.ARGUMENT_CLASS_RESUME_SEARCHER, mResumeSearcher);
                data.putExtras(_data);
                // Sets RESULT_OK with the object attached, then finishes the host activity so the
                // caller receives it.
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mEditSearchKeyword.setText(mResumeSearcher.getTitle());
        // Putting the selection at the title's length places the cursor after the last character.
        mEditSearchKeyword.setSelection(mResumeSearcher.getTitle().length());

        mLLJobKind.setFlowDatas(SearcherDataProvider.getJobTypes());
        // The stored job kind is used as both the id and the name of the preselected item.
        mLLJobKind.setSelectDataInfo(new DataInfo(mResumeSearcher.getJobKind(), mResumeSearcher.getJobKind()));

        // The stored category ids are turned into display names through AppDataProvider.
        mLLJobIntent.setText(AppDataProvider.getInstance().getJobCategoryNamesByIds(mResumeSearcher.getJobCategory()));

        // An empty code or "0" shows an empty location field. Any other code is converted to its
        // name through the city map.
        if (AppTextHelper.isEmpty(mResumeSearcher.getWorkCity()) || "0".equals(mResumeSearcher.getWorkCity())) {
            mLLJobLocation.setText("");
        } else {
            mLLJobLocation.setText(FilterUtil.codeToString(mResumeSearcher.getWorkCity(), FilterUtil.getCityMap()));
        }

        // Each range layout gets its option list first and then the stored low and high values.
        mLLWorkAge.setRangeDatas(SearcherDataProvider.getWorkAges());
        mLLWorkAge.setMinMaxValue(mResumeSearcher.getExprLow(), mResumeSearcher.getExprHigh());

        mLLSalary.setRangeDatas(SearcherDataProvider.getSalarys());
        mLLSalary.setMinMaxValue(mResumeSearcher.getSalaryLow(), mResumeSearcher.getSalaryHigh());

        mLLSex.setFlowDatas(SearcherDataProvider.getSexs());
        // Sex is preselected by id only, with an empty name.
        mLLSex.setSelectDataInfo(new DataInfo(mResumeSearcher.getSex(), ""));

        mLLAge.setRangeDatas(SearcherDataProvider.getAges());
        mLLAge.setMinMaxValue(mResumeSearcher.getAgeLow(), mResumeSearcher.getAgeHigh());

        mLLQualification.setRangeDatas(SearcherDataProvider.getQualifications());
        mLLQualification.setMinMaxValue(mResumeSearcher.getLearnLow(), mResumeSearcher.getLearnHigh());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker closed without RESULT_OK changes nothing. The three request codes are distinct,
        // so at most one branch below runs.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB) {
            mResumeSearcher.setJobCategory(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE));
            // The category ids go into the search and the matching names into the field, so saving
            // later sends the ids.
            mLLJobIntent.setText(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PT_MULTIJOB) {
            mResumeSearcher.setJobCategory(data.getStringExtra(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE));
            mLLJobIntent.setText(data.getStringExtra(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_MULTICITY_SELECT) {
            // The city picker returns a PickMultiCityParams that carries both the code, stored in
            // the search, and the name, shown in the field.
            PickMultiCityParams cityParams = (PickMultiCityParams) data.getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);
            mResumeSearcher.setWorkCity(cityParams.getAddressCode());
            mLLJobLocation.setText(cityParams.getAddressName());
        }
    }
}
