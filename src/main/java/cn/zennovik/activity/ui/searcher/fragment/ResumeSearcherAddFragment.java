/*
 * Lets the user fill in a new résumé search and save it. initData fills the form's selectors with
 * option lists, and initArguments reads the incoming bean or creates a fresh one. Pickers for job
 * intent and work city are launched as activities, and their results write the category and city
 * code straight into mResumeSearcher. Saving validates the form, copies every widget's selected
 * ids into that same bean and hands it to the view model. When the view model's add LiveData
 * emits, the bean takes the returned id and goes back to the host activity as the OK result before
 * it finishes.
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

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherAddActivity;
import cn.zennovik.activity.ui.searcher.bean.ResumeSearcher;
import cn.zennovik.activity.ui.searcher.viewmodel.ResumeSearcherViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.SearcherDataProvider;
import cn.stzp.framework.select.activity.SelectCityActivity;
import cn.stzp.framework.select.activity.SelectIntentMultiJobActivity;
import cn.stzp.framework.select.activity.SelectIntentPTMultiJobActivity;
import cn.stzp.framework.select.bean.PickMultiCityParams;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.SeamlessFLowItemLayout;
import cn.stzp.framework.view.SeamlessRangeSeekBarLayout;
import cn.stzp.framework.view.SeamlessSelectItemLayout;

/**
 * @Describe 简历查询器添加->不可以修改 JwSearchCount
 */
public class ResumeSearcherAddFragment extends BaseViewModelFragment<ResumeSearcherViewModel> {
    /**
     * Request codes for the three pickers. onActivityResult tells their replies apart only by
     * these values, so they must stay distinct.
     */
    public static final int ARGUMENT_REQUEST_CODE_MULTICITY_SELECT = 1;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PT_MULTIJOB = 2;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB = 3;

    /**
     * The bundle may carry an existing ResumeSearcher under
     * ResumeSearcherAddActivity.ARGUMENT_CLASS_RESUME_SEARCHER; without it, initArguments builds
     * an empty one.
     */
    public static ResumeSearcherAddFragment newInstance(Bundle bundle) {
        ResumeSearcherAddFragment fragment = new ResumeSearcherAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Bean being edited. Picker results store job category and work city here directly, while the
     * other criteria are copied from the widgets only on save.
     */
    private ResumeSearcher mResumeSearcher;

    @BindView(R.id.edit_search_keyword)
    EditText mEditSearchKeyword;
    @BindView(R.id.ll_job_kind)
    SeamlessFLowItemLayout mLLJobKind;
    @BindView(R.id.ll_job_intent)
    SeamlessSelectItemLayout mLLJobIntent;
    @BindView(R.id.ll_job_location)
    SeamlessSelectItemLayout mLLJobLocation;
    @BindView(R.id.ll_salary)
    SeamlessRangeSeekBarLayout mLLSalary;//薪水范围选择bar
    @BindView(R.id.ll_work_age)
    SeamlessRangeSeekBarLayout mLLWorkAge;//工作经验范围选择bar
    @BindView(R.id.ll_sex)
    SeamlessFLowItemLayout mLLSex;
    @BindView(R.id.ll_age)
    SeamlessRangeSeekBarLayout mLLAge;//年龄范围选择bar
    @BindView(R.id.ll_qualification)
    SeamlessRangeSeekBarLayout mLLQualification;//高中，专科等 学历空间
    @BindView(R.id.ll_more)
    LinearLayout mLLMore;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.ll_more_content)
    LinearLayout mLLMoreContent;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @Override
    protected void initTitleBar(View contentView) {
        super.initTitleBar(contentView);

        // The title bar's right-hand text is reused as the save button.
        TextView textRightTitle = contentView.findViewById(R.id.tv_right_title);
        textRightTitle.setVisibility(View.VISIBLE);
        textRightTitle.setText("保存");
        textRightTitle.setOnClickListener(new View.OnClickListener() {
            // Checks run in order and stop at the first failure with a toast: keyword present,
            // keyword at most 10 characters (an 11-character keyword is rejected), job kind id
            // present, location text present. Nothing is written to the bean until all of them
            // pass.
            @Override
            public void onClick(View v) {
                //check
                if (AppTextHelper.isEmpty(mEditSearchKeyword.getText().toString())) {
                    AppToastHelper.show("职位关键字不能为空");
                    return;
                }
                if (mEditSearchKeyword.getText().toString().length() > 10) {
                    AppToastHelper.show("职位关键字长度不能超过10");
                    return;
                }

                // With the default selection set in initData the id is "0", so this check passes
                // before the user picks any kind.
                if (AppTextHelper.isEmpty(mLLJobKind.getSelectDataInfo().getId())) {
                    AppToastHelper.show("求职类型不能为空");
                    return;
                }

                // This checks the location field's visible text, not the work city code stored in
                // mResumeSearcher.
                if (AppTextHelper.isEmpty(mLLJobLocation.getEditText().getText().toString())) {
                    AppToastHelper.show("工作地点不能为空");
                    return;
                }


                // The same keyword text becomes both the title and the keyword.
                mResumeSearcher.setTitle(mEditSearchKeyword.getText().toString());
                mResumeSearcher.setKeyword(mEditSearchKeyword.getText().toString());

                // Job kind is read from the widget here, so the bean gets the final selection even
                // where the selection listener left its job kind unchanged.
                mResumeSearcher.setJobKind(mLLJobKind.getSelectDataInfo().getId());

                // Each range bar gives a min and a max DataInfo, and their ids become the low and
                // high bounds; ids are stored here, not display names.
                mResumeSearcher.setSalaryLow(mLLSalary.getMinDataInfo().getId());
                mResumeSearcher.setSalaryHigh(mLLSalary.getMaxDataInfo().getId());

                mResumeSearcher.setExprLow(mLLWorkAge.getMinDataInfo().getId());
                mResumeSearcher.setExprHigh(mLLWorkAge.getMaxDataInfo().getId());

                mResumeSearcher.setSex(mLLSex.getSelectDataInfo().getId());

                mResumeSearcher.setAgeLow(mLLAge.getMinDataInfo().getId());
                mResumeSearcher.setAgeHigh(mLLAge.getMaxDataInfo().getId());

                mResumeSearcher.setLearnLow(mLLQualification.getMinDataInfo().getId());
                mResumeSearcher.setLearnHigh(mLLQualification.getMaxDataInfo().getId());

                // -1 is the count the bean carries when it is submitted from this screen.
                mResumeSearcher.setSearcherCount(-1);//保存时候 设置

                // The result arrives later through getAddResumeSearcherMutableLiveData, which
                // initLifeCycles observes.
                mViewModel.addResumeSearcher(mResumeSearcher);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        // 180 degrees is the arrow's collapsed pose. The click handler switches between 180 and
        // 360 as the extra-criteria panel hides and shows.
        mIvMore.setRotation(180);
        mLLMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the extra-criteria panel and keeps the label and arrow in step with its
                // visibility.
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

        // Clears the chosen job intent whenever the kind crosses into or out of "兼职", because the
        // two cases open different pickers. For example, going from "兼职" to another kind, or from
        // another kind to "兼职", empties both the field and the category. A change between two
        // non-"兼职" kinds leaves both alone and does not update the bean's job kind.
        mLLJobKind.setOnDataInfoSelectListener(new SeamlessFLowItemLayout.OnDataInfoSelectListener() {
            @Override
            public void onDataInfoSelect(DataInfo selectData) {
                // mJobKind starts as an empty string, so on a fresh bean this compares against ""
                // and takes the else branch.
                if(mResumeSearcher.getJobKind().equals("兼职")){//求职类型是"兼职"
                    if(!selectData.getId().equals(mResumeSearcher.getJobKind())){
                        mLLJobIntent.setText("");//清空求职意向
                        mResumeSearcher.setJobCategory("");
                        mResumeSearcher.setJobKind(selectData.getId());//jobkind
                    }
                }else {
                    if(selectData.getId().equals("兼职")){
                        mLLJobIntent.setText("");
                        mResumeSearcher.setJobCategory("");
                        mResumeSearcher.setJobKind(selectData.getId());
                    }
                }
            }
        });

        //求职意向 选择
        mLLJobIntent.getEditText().setOnClickListener(new View.OnClickListener() {
            // The picker that opens follows the widget's current kind and receives the current
            // category. Its request code decides how onActivityResult reads the reply.
            @Override
            public void onClick(View v) {
                //求职意向：兼职时 传入jobcategory给启动Activity
                if (mLLJobKind.getSelectDataInfo().getId().equals("兼职")) {
                    SelectIntentPTMultiJobActivity.show(ResumeSearcherAddFragment.this,
                            ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PT_MULTIJOB,
                            mResumeSearcher.getJobCategory());
                } else {
                    //全职下：启动Activity
                    SelectIntentMultiJobActivity.show(ResumeSearcherAddFragment.this,
                            ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB,
                            mResumeSearcher.getJobCategory());
                }

            }
        });

        //地点
        mLLJobLocation.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker receives the bean's current work city code and the app's configured
                // city code; its reply comes back under ARGUMENT_REQUEST_CODE_MULTICITY_SELECT.
                PickMultiCityParams params = new PickMultiCityParams();
                params.setAddressCode(mResumeSearcher.getWorkCity());
                params.setCityCode(AppConfig.getSelectCityCode());//区域
                SelectCityActivity.show(ResumeSearcherAddFragment.this, ARGUMENT_REQUEST_CODE_MULTICITY_SELECT, params);
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        //获取到简历查询器
        mResumeSearcher = (ResumeSearcher) arguments.getSerializable(ResumeSearcherAddActivity.ARGUMENT_CLASS_RESUME_SEARCHER);
        // With no bean in the arguments, a blank one is used; otherwise the keyword field shows
        // the saved title with the cursor placed at its end. mEditSearchKeyword must already be
        // bound when this runs.
        if (mResumeSearcher == null) {
            mResumeSearcher = new ResumeSearcher();
        } else {
            mEditSearchKeyword.setText(mResumeSearcher.getTitle());
            mEditSearchKeyword.setSelection(mResumeSearcher.getTitle().length());
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle parentLifecycle) {
        super.initLifeCycles(parentLifecycle);

        //添加成功后，回传结果并关闭页面
        mViewModel.getAddResumeSearcherMutableLiveData().observe(this, new Observer<ResumeSearcher>() {
            @Override
            public void onChanged(ResumeSearcher resumeSearcher) {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                // The id comes from the view model's returned object, but the bean sent back is
                // the one edited here, so picker results and widget values stay in the result.
                mResumeSearcher.setId(resumeSearcher.getId());
                bundle.putSerializable(ResumeSearcherAddActivity.ARGUMENT_CLASS_RESUME_SEARCHER, mResumeSearcher);

                intent.putExtras(bundle);
                // Hands the bean to the host activity as RESULT_OK and closes the screen.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Fills each selector with its option list. Job kind starts at DataInfo("0", "不限"), which
        // is what lets the save check on its id pass before anything is picked.
        mLLJobKind.setFlowDatas(SearcherDataProvider.getJobTypes());
        mLLJobKind.setSelectDataInfo(new DataInfo("0", "不限"));
        mLLWorkAge.setRangeDatas(SearcherDataProvider.getWorkAges());

        mLLSalary.setRangeDatas(SearcherDataProvider.getSalarys());
        
        mLLSex.setFlowDatas(SearcherDataProvider.getSexs());

        mLLAge.setRangeDatas(SearcherDataProvider.getAges());
        
        mLLQualification.setRangeDatas(SearcherDataProvider.getQualifications());

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_searcher_add_fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancel, is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }

        // For either job picker, the type extra becomes the bean's category, while the name extra
        // is only shown in the field.
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB) {
            mResumeSearcher.setJobCategory(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE));
            mLLJobIntent.setText(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));//求职意向 拼接
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PT_MULTIJOB) {
            mResumeSearcher.setJobCategory(data.getStringExtra(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE));
            mLLJobIntent.setText(data.getStringExtra(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
        }

        // The city picker replies with a PickMultiCityParams: its address code is stored in the
        // bean and its address name is displayed.
        if (requestCode == ARGUMENT_REQUEST_CODE_MULTICITY_SELECT) {
            PickMultiCityParams params = (PickMultiCityParams) data.getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);

            mResumeSearcher.setWorkCity(params.getAddressCode());
            mLLJobLocation.setText(params.getAddressName());
        }

    }
}
