/*
 * Collects the remaining fields of a job into the view model's shared PostJobDetailBean and sends
 * it. initArguments stores job_sn and, for a new job, seeds a fresh bean from the bundle. initData
 * then asks the view model for the posted job or for new-job defaults, and both the add and edit
 * live data redraw every field through showJob. Pickers and child screens write straight into the
 * bean and the matching view, the child screens through onActivityResult keyed by request code.
 * The title button copies the salary fields into the bean and calls check(); only a true
 * name-valid emission starts updateOrCreateJob, and its success ends the activity.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.zennovik.activity.analysis.AnalysisTagActivity;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.zennovik.activity.ui.job.activity.AddressListActivity;
import cn.zennovik.activity.ui.job.activity.JobContactEditActivity;
import cn.zennovik.activity.ui.job.activity.PostJobPickWelfareActivity;
import cn.zennovik.activity.ui.job.activity.PostJobStep2Activity;
import cn.zennovik.activity.ui.job.activity.PostJobSuccessActivity;
import cn.zennovik.activity.ui.job.activity.SearchHopeJobAreaActivity;
import cn.zennovik.activity.ui.job.bean.Address;
import cn.zennovik.activity.ui.job.bean.JobContactBean;
import cn.zennovik.activity.ui.job.bean.JobSalaryAvgBean;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.zennovik.activity.ui.qrcode.CaptureActivity;
import cn.zennovik.activity.ui.recruitManage.activity.SelectAccountActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.util.GetKeyValueUtil;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.EmpRequestParams;
import cn.stzp.framework.base.JobInfoDataProvider;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.AppNumberHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.DrawableStateTextView;
import cn.stzp.framework.view.ExpandableLinearLayout;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Second step of posting a full-time job (name, category and description come from step 1), and
 * the editor of a posted one (job_sn given: the job is loaded with JOB_INFO). Salary, education,
 * experience, address, hot area, tags and the "more" options are filled here; 发布 checks the
 * fields, the name (new jobs only) and sends the job.
 */
public class PostJobStep2Fragment extends BaseViewModelFragment<JobPostViewModel> {

    /**
     * Request codes for the child screens opened from onViewClicked; each value is distinct so
     * onActivityResult can route the answer, and a subclass adds 21 for its own screen.
     */
    private static final int ARGUMENT_INT_REQUEST_CODE_WELFARE = 1;
    private static final int ARGUMENT_INT_REQUEST_CODE_ADDRESS = 2;
    private static final int ARGUMENT_INT_REQUEST_CODE_CONTACT = 3;
    private static final int ARGUMENT_INT_REQUEST_CODE_DEPARTMENT = 4;
    private static final int ARGUMENT_INT_REQUEST_CODE_SORT = 5;
    private static final int ARGUMENT_INT_REQUEST_CODE_TAG = 6;
    private static final int ARGUMENT_INT_REQUEST_CODE_AREA = 7;
    private static final int ARGUMENT_INT_REQUEST_CODE_POSTER = 8;

    DrawableStateTextView mTvJobMatching;
    TextView mLLJumpQrcode;
    LinearLayout mLLJobTag;
    TextView mTvActionAutoInvite;
    ImageView mIvActionAutoInvite;
    LinearLayout mLlJobPostMain;
    FrameLayout mFlFocusMin;
    EditText mEtJobPostSalaryMin;
    EditText mEtJobPostSalaryMax;
    DrawableStateTextView mTvJobPostFuli;
    DrawableStateTextView mTvJobPostEducate;
    DrawableStateTextView mTvJobPostWorkExpr;
    DrawableStateTextView mTvJobPostWorkAddress;
    DrawableStateTextView mTvJobPostPoster;
    LinearLayout mLLJobPostPoster;
    ExpandableLinearLayout mLlExpandContent;
    TextView mTvJobPostShrink;
    ImageView mIvJobPostShrink;
    DrawableStateTextView mTvJobPostProperty;
    DrawableStateTextView mTvJobPostAccommodation;
    DrawableStateTextView mTvJobPostAmount;
    DrawableStateTextView mTvJobPostAge;
    DrawableStateTextView mTvJobPostGender;
    DrawableStateTextView mTvJobPostDepartment;
    DrawableStateTextView mTvJobPostSort;
    DrawableStateTextView mTvJobPostContact;
    SwitchCompat mSwitchJobPostEmerge;
    TextView mTvJobTagDesc;
    LinearLayout mLLJobPostWorkArea;
    DrawableStateTextView mTvJobPostWorkArea;

    /** Whether the salary fields are being filled by the code (the average), not typed. */
    private boolean mIsSalaryFromCode;

    public static PostJobStep2Fragment newInstance(Bundle bundle) {
        PostJobStep2Fragment fragment = new PostJobStep2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Edit mode holds exactly when a non-empty job serial was stored in initArguments; the title,
     * button text, loading path and success handling all branch on it.
     */
    private boolean isEdit() {
        return !AppTextHelper.isEmpty(mViewModel.mJobSn);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.post_job_step2_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The "" default keeps a bundle without job_sn in create mode.
        mViewModel.mJobSn = bundle.getString(PostJobStep2Activity.ARGUMENT_STRING_JOB_SN, "");
        if (!isEdit()) {
            // Only a new job gets its bean here; in edit mode the bean is left to loadEditData.
            PostJobDetailBean bean = new PostJobDetailBean();
            // A missing kind falls back to the full-time value.
            bean.mJobKind = bundle.getString(PostJobStep2Activity.ARGUMENT_STRING_JOB_KIND,
                    PostJobDetailBean.JobKind.FULL_TIME.value());
            bean.mJobName = bundle.getString(PostJobStep2Activity.ARGUMENT_STRING_JOB_NAME, "");
            bean.mJobDesc = bundle.getString(PostJobStep2Activity.ARGUMENT_STRING_JOB_DESC, "");
            mViewModel.setPostDetailBean(bean);
        }
        mTitle.setText(isEdit() ? "编辑职位" : "发布职位");
        mRightTitle.setText(isEdit() ? "保存" : "发布");
    }

    @Override
    protected void initView() {
        super.initView();
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        // The extra options start collapsed; the shrink toggle reads this visibility, so the first
        // tap expands them.
        mLlExpandContent.setVisibility(View.GONE);

        // Each watcher hands its text to onSalaryTyped with a flag saying which end of the range
        // it is.
        mEtJobPostSalaryMin.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSalaryTyped(s.toString(), true);
            }
        });
        mEtJobPostSalaryMax.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSalaryTyped(s.toString(), false);
            }
        });

        mSwitchJobPostEmerge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // showJob's setChecked also fires this listener when the state changes, which only
                // writes the bean's own value back.
                mViewModel.mPosDetailBean.mJobEmer = isChecked;
            }
        });

        View.OnClickListener autoInvite = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text and icon share this listener; each tap flips the bean flag, and the icon's
                // selected state follows the new value.
                PostJobDetailBean bean = mViewModel.mPosDetailBean;
                bean.setAutoInvite(!bean.isAutoInvite());
                mIvActionAutoInvite.setSelected(bean.isAutoInvite());
            }
        };
        mTvActionAutoInvite.setOnClickListener(autoInvite);
        mIvActionAutoInvite.setOnClickListener(autoInvite);

        mLLJumpQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting from a computer: scan the code the site shows.
                XXPermissions.with(getActivity())
                        .permission(Permission.CAMERA)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The scanner opens only when every requested permission, here
                                // just the camera, is granted; a denial does nothing.
                                if (all) {
                                    // The prompt line joins the account's site domain with
                                    // "/qr.html".
                                    CaptureActivity.show(getActivity(), "在电脑浏览器打开网址\n" + AppAccountHelper.getAccountInfo().getSiteDns() + "/qr.html");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
            }
        });
    }

    /** A typed salary goes into the job; once the user types, the category average no longer replaces it. */
    private void onSalaryTyped(String text, boolean min) {
        // Text that AppNumberHelper.isNumberDecimal rejects leaves the bean's value as it was;
        // publish reads both fields again anyway.
        if (!AppNumberHelper.isNumberDecimal(text)) {
            return;
        }
        // The cast drops any fraction, so "8500.9" stores 8500.
        int value = (int) Double.parseDouble(text);
        if (min) {
            mViewModel.mPosDetailBean.mSalaryMin = value;
        } else {
            mViewModel.mPosDetailBean.mSalaryMax = value;
        }
        // showSalary raises mIsSalaryFromCode around its setText calls, and the watcher runs
        // inside setText, so values written by code update the bean without counting as manual
        // input.
        if (!mIsSalaryFromCode) {
            mViewModel.setIsSalaryManualInput(true);
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Added and edited jobs render the same way.
        mViewModel.getJobAddLiveData().observe(getViewLifecycleOwner(), new Observer<PostJobDetailBean>() {
            @Override
            public void onChanged(PostJobDetailBean bean) {
                showJob(bean);
            }
        });
        mViewModel.getJobEditLiveData().observe(getViewLifecycleOwner(), new Observer<PostJobDetailBean>() {
            @Override
            public void onChanged(PostJobDetailBean bean) {
                showJob(bean);
            }
        });
        mViewModel.getSalaryAvgLiveData().observe(getViewLifecycleOwner(), new Observer<JobSalaryAvgBean>() {
            @Override
            public void onChanged(JobSalaryAvgBean avg) {
                // The emitted average is not read; the fields are redrawn from the bean's
                // mSalaryMin and mSalaryMax.
                showSalary(mViewModel.mPosDetailBean);
            }
        });
        mViewModel.getJobNameValidLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean valid) {
                // A false emission does nothing, so the job is sent only after the name check
                // passes.
                if (valid) {
                    mViewModel.updateOrCreateJob();
                }
            }
        });
        mViewModel.getUpdateOrCreateJobSuccessLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                AppToastHelper.success(message);
                // A new job goes on to the success screen and an edit returns RESULT_OK to its
                // caller; both close this activity.
                if (!isEdit()) {
                    PostJobSuccessActivity.show(getContext());
                } else {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                getActivity().finish();
            }
        });
        mViewModel.getPostErrorLiveData().observe(getViewLifecycleOwner(), new Observer<AppResponse>() {
            @Override
            public void onChanged(AppResponse response) {
                // Errors only show a toast and leave the form open for another try.
                AppToastHelper.error(response.getMessage());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Edit mode loads the posted job; create mode first passes the step-1 job type key and
        // value to the view model, then loads defaults.
        if (isEdit()) {
            mViewModel.loadEditData();
        } else {
            mViewModel.setJobType(mBundle.getString(PostJobStep2Activity.ARGUMENT_STRING_JOB_TYPE_KEY),
                    mBundle.getString(PostJobStep2Activity.ARGUMENT_STRING_JOB_TYPE_VALUE));
            mViewModel.loadBrandNewData();
        }
    }

    private void showSalary(PostJobDetailBean bean) {
        // The flag must be set before setText, since the salary watchers fire during it. Values of
        // 0 or less show as empty, so min 0 and max 8000 show "" and "8000".
        mIsSalaryFromCode = true;
        mEtJobPostSalaryMin.setText(bean.mSalaryMin > 0 ? String.valueOf(bean.mSalaryMin) : "");
        mEtJobPostSalaryMax.setText(bean.mSalaryMax > 0 ? String.valueOf(bean.mSalaryMax) : "");
        mIsSalaryFromCode = false;
    }

    /** Shows every field of the job (defaults of a new one, or the loaded one). */
    private void showJob(PostJobDetailBean bean) {
        // Codes are turned into display names through JobInfoDataProvider, JobPostOptions and the
        // helpers below; numeric codes are passed as strings.
        showSalary(bean);
        mTvJobPostFuli.setText(welfareNames(bean.mJobWelfare));
        mTvJobPostEducate.setText(JobInfoDataProvider.getEducationByKey(String.valueOf(bean.mJobEducate)));
        mTvJobPostWorkExpr.setText(JobInfoDataProvider.getJobWorkExprById(String.valueOf(bean.mJobWorkExpr)));
        mTvJobPostWorkArea.setText(bean.mHotArea);
        mTvJobTagDesc.setText(tagNames(bean.jobCategoryTag));
        mTvJobPostPoster.setText(bean.mEntPosterName);
        mTvJobMatching.setText(JobPostOptions.name(JobPostOptions.matchings(), bean.Resumepipei));
        mTvJobPostProperty.setText(JobPostOptions.name(JobPostOptions.properties(), bean.mJobKind));
        mTvJobPostAccommodation.setText(JobPostOptions.name(JobPostOptions.accommodations(), bean.mJobProvideHouse));
        mTvJobPostAmount.setText(JobPostOptions.amountText(bean.mJobPeopleCount));
        mTvJobPostAge.setText(JobPostOptions.ageText(bean.mJobAgeMin, bean.mJobAgeMax));
        mTvJobPostGender.setText(JobPostOptions.name(JobPostOptions.genders(), String.valueOf(bean.mJobGender)));
        mTvJobPostDepartment.setText(bean.mJobDepartment);
        mTvJobPostSort.setText(String.valueOf(bean.mJobSort));
        // The contact name appears only when the view model reports the contact complete;
        // otherwise the row stays blank.
        mTvJobPostContact.setText(mViewModel.isContactComplete() ? bean.mJobContactPeople : "");
        mSwitchJobPostEmerge.setChecked(bean.mJobEmer);
        mIvActionAutoInvite.setSelected(bean.isAutoInvite());
    }

    /** "1,3" → "五险一金,包住". */
    static String welfareNames(String codes) {
        if (AppTextHelper.isEmpty(codes)) {
            return "";
        }
        GetKeyValueUtil util = new GetKeyValueUtil();
        StringBuilder names = new StringBuilder();
        // Each comma-separated code is trimmed and looked up in the getFuli_fix table; codes that
        // come back without a name are skipped.
        for (String code : codes.split(",")) {
            String name = util.getFuli_fix().getKey(code.trim());
            if (!AppTextHelper.isEmpty(name)) {
                names.append(names.length() > 0 ? "," : "").append(name);
            }
        }
        return names.toString();
    }

    /** "name|id,name|id" → "name,name". */
    static String tagNames(String tags) {
        if (AppTextHelper.isEmpty(tags)) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (String tag : tags.split(",")) {
            // split takes a regex, so the pipe is escaped. Entries without exactly one "|" are
            // dropped, so "销售|12,坏,客服|30" gives "销售,客服".
            String[] parts = tag.split("\\|");
            if (parts.length == 2) {
                names.append(names.length() > 0 ? "," : "").append(parts[0]);
            }
        }
        return names.toString();
    }

    private void publish() {
        // The typed salary is read once more: a field left empty counts as 0.
        PostJobDetailBean bean = mViewModel.mPosDetailBean;
        // This overrides whatever the watchers or the salary picker last stored, so the numbers on
        // screen are what get sent.
        bean.mSalaryMin = number(mEtJobPostSalaryMin.getText().toString());
        bean.mSalaryMax = number(mEtJobPostSalaryMax.getText().toString());
        // Validation is left to mViewModel.check(); sending starts only from the name-valid
        // observer when it receives true.
        mViewModel.check();
    }

    private static int number(String text) {
        // "12.7" gives 12, and anything isNumberDecimal rejects gives 0.
        return AppNumberHelper.isNumberDecimal(text) ? (int) Double.parseDouble(text) : 0;
    }

    /**
     * Dispatches taps by view id; picker callbacks write into the bean captured here and update
     * the matching row at once.
     */
    public void onViewClicked(View view) {
        final PostJobDetailBean bean = mViewModel.mPosDetailBean;
        switch (view.getId()) {
            case R.id.tv_job_post_pick_salary:
                // The salary picker starts at mSalaryId. A choice counts as manual input, and its
                // min and max come from JobInfoDataProvider's strings parsed as ints.
                JobPostOptions.pick(getActivity(), "月薪范围", JobInfoDataProvider.getJobInfoSalary2(), mViewModel.mSalaryId,
                        new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                mViewModel.setIsSalaryManualInput(true);
                                mViewModel.mSalaryId = dataInfo.getId();
                                bean.mSalaryMin = Integer.parseInt(JobInfoDataProvider.getResumeSalaryMin(dataInfo.getId()));
                                bean.mSalaryMax = Integer.parseInt(JobInfoDataProvider.getResumeSalaryMax(dataInfo.getId()));
                                // showSalary writes the new range into the fields with the code
                                // flag raised.
                                showSalary(bean);
                            }
                        });
                break;
            case R.id.ll_job_post_fuli:
                PostJobPickWelfareActivity.show(this, bean.mJobWelfare, ARGUMENT_INT_REQUEST_CODE_WELFARE);
                break;
            case R.id.ll_job_post_educate:
                JobPostOptions.pick(getActivity(), "学历要求", JobInfoDataProvider.getJobInfoEducations(),
                        String.valueOf(bean.mJobEducate), new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                // The bean keeps the numeric code and the display name side by
                                // side.
                                bean.mJobEducate = Integer.parseInt(dataInfo.getId());
                                bean.mJobEducateString = dataInfo.getName();
                                mTvJobPostEducate.setText(dataInfo.getName());
                            }
                        });
                break;
            case R.id.ll_job_post_work_expr:
                JobPostOptions.pick(getActivity(), "工作经验", JobInfoDataProvider.getJobWorkExperience(),
                        String.valueOf(bean.mJobWorkExpr), new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                bean.mJobWorkExpr = Integer.parseInt(dataInfo.getId());
                                bean.mJobWorkExprString = dataInfo.getName();
                                mTvJobPostWorkExpr.setText(dataInfo.getName());
                            }
                        });
                break;
            case R.id.ll_job_post_work_address:
                // The chosen address comes back under ARGUMENT_INT_REQUEST_CODE_ADDRESS in
                // onActivityResult.
                AddressListActivity.show(this, ARGUMENT_INT_REQUEST_CODE_ADDRESS);
                break;
            case R.id.ll_job_post_work_area: {
                EmpRequestParams params = new EmpRequestParams();
                // The area search starts from the job's address code and its current hot-area
                // name.
                params.setWorkCity(bean.mWorkAddressCode);
                params.setWorkCityName(bean.mHotArea);
                SearchHopeJobAreaActivity.show(this, ARGUMENT_INT_REQUEST_CODE_AREA, params);
                break;
            }
            case R.id.ll_job_tag:
                // Tags depend on the job category, so without one a toast is shown and nothing
                // opens.
                if (AppTextHelper.isEmpty(bean.jobCategory)) {
                    AppToastHelper.show("请选择职位类别");
                    return;
                }
                AnalysisTagActivity.show(this, ARGUMENT_INT_REQUEST_CODE_TAG, bean.jobCategoryTag, bean.jobCategory);
                break;
            case R.id.ll_job_post_poster:
                if (AppAccountHelper.isSubAccount()) {
                    // A sub-account posts under its own name.
                    return;
                }
                // The chosen account comes back through onActivityResult as the job's poster.
                SelectAccountActivity.show(this, ARGUMENT_INT_REQUEST_CODE_POSTER);
                break;
            case R.id.ll_job_post_shrink: {
                // Toggles on the current visibility. From GONE it shows the options, sets "收起" and
                // turns the arrow 180 degrees; the next tap reverses all three.
                boolean expand = mLlExpandContent.getVisibility() != View.VISIBLE;
                mLlExpandContent.setVisibility(expand ? View.VISIBLE : View.GONE);
                mTvJobPostShrink.setText(expand ? "收起" : "更多选项");
                mIvJobPostShrink.setRotation(expand ? 180 : 0);
                break;
            }
            case R.id.ll_job_post_property:
                JobPostOptions.pick(getActivity(), "职位性质", JobPostOptions.properties(), bean.mJobKind,
                        new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                // This replaces the kind seeded from the bundle in initArguments.
                                bean.mJobKind = dataInfo.getId();
                                mTvJobPostProperty.setText(dataInfo.getName());
                            }
                        });
                break;
            case R.id.ll_job_post_accommodation:
                JobPostOptions.pick(getActivity(), "提供住宿", JobPostOptions.accommodations(), bean.mJobProvideHouse,
                        new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                bean.mJobProvideHouse = dataInfo.getId();
                                mTvJobPostAccommodation.setText(dataInfo.getName());
                            }
                        });
                break;
            case R.id.ll_job_post_amount:
                JobPostOptions.pick(getActivity(), "招聘人数", JobPostOptions.amounts(), String.valueOf(bean.mJobPeopleCount),
                        new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                bean.mJobPeopleCount = Integer.parseInt(dataInfo.getId());
                                mTvJobPostAmount.setText(dataInfo.getName());
                            }
                        });
                break;
            case R.id.ll_job_post_age:
                // The current range is passed as "min-max", e.g. ages 18 and 35 as "18-35", and
                // the chosen id is split back at "-" into the two ages.
                JobPostOptions.pick(getActivity(), "年龄要求", JobPostOptions.ages(), bean.mJobAgeMin + "-" + bean.mJobAgeMax,
                        new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                String[] range = dataInfo.getId().split("-");
                                bean.mJobAgeMin = Integer.parseInt(range[0]);
                                bean.mJobAgeMax = Integer.parseInt(range[1]);
                                mTvJobPostAge.setText(dataInfo.getName());
                            }
                        });
                break;
            case R.id.ll_job_post_gender:
                JobPostOptions.pick(getActivity(), "性别要求", JobPostOptions.genders(), String.valueOf(bean.mJobGender),
                        new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                bean.mJobGender = Integer.parseInt(dataInfo.getId());
                                mTvJobPostGender.setText(dataInfo.getName());
                            }
                        });
                break;
            case R.id.ll_resume_matching:
                JobPostOptions.pick(getActivity(), "简历匹配", JobPostOptions.matchings(), bean.Resumepipei,
                        new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                bean.Resumepipei = dataInfo.getId();
                                mTvJobMatching.setText(dataInfo.getName());
                            }
                        });
                break;
            case R.id.ll_job_post_department: {
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesName("所属部门");
                // The department is free text of at most 20 characters, edited on the shared
                // blank-spaces screen.
                blankSpaces.setLength(20);
                blankSpaces.setBlankSpacesValue(bean.mJobDepartment);
                AppBlankSpacesActivity.show(this, ARGUMENT_INT_REQUEST_CODE_DEPARTMENT, blankSpaces);
                break;
            }
            case R.id.ll_job_post_sort: {
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesName("职位排序");
                blankSpaces.setBlankSpaceHint("数字越大越靠前");
                // The sort value is limited to four digits with a number keyboard; the result is
                // read back with number(), so non-numeric text becomes 0.
                blankSpaces.setLength(4);
                blankSpaces.setBlankSpacesType(InputType.TYPE_CLASS_NUMBER);
                blankSpaces.setBlankSpacesValue(String.valueOf(bean.mJobSort));
                AppBlankSpacesActivity.show(this, ARGUMENT_INT_REQUEST_CODE_SORT, blankSpaces);
                break;
            }
            case R.id.ll_job_post_contactt:
                // The contact editor gets the current contact fields plus the poster id and the
                // hide-address flag; takeContact applies its answer.
                JobContactEditActivity.show(this, new JobContactBean(bean.mEntPosterId, bean.mJobContactPhone,
                        bean.mJobContactPeople, bean.mJobContactAddress, bean.mJobContactFax, bean.mJobContactEmail,
                        bean.mBusWay, bean.getHideAddressWhenPublishJob()), ARGUMENT_INT_REQUEST_CODE_CONTACT);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent runs first. A cancelled result, or one without extras, is then ignored, since
        // every case below reads extras.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        PostJobDetailBean bean = mViewModel.mPosDetailBean;
        Bundle extras = data.getExtras();
        switch (requestCode) {
            case ARGUMENT_INT_REQUEST_CODE_WELFARE:
                bean.mJobWelfare = extras.getString(PostJobPickWelfareActivity.ARGUMENT_STRING_RESULT_WELFARE);
                mTvJobPostFuli.setText(extras.getString(PostJobPickWelfareActivity.ARGUMENT_STRING_RESULT_WELFARE_VALUE));
                break;
            case ARGUMENT_INT_REQUEST_CODE_ADDRESS: {
                Address address = (Address) extras.getSerializable(AddressListActivity.ARGUMENT_CLASS_ADDRESS);
                // The bean keeps the address code and row id, while the row shows the text built
                // by addressText.
                bean.mWorkAddressCode = address.getAddressCode();
                bean.mAddressId = address.getId();
                mTvJobPostWorkAddress.setText(addressText(address));
                break;
            }
            case ARGUMENT_INT_REQUEST_CODE_AREA: {
                EmpRequestParams params = (EmpRequestParams) extras.getSerializable(SearchHopeJobAreaActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
                // Only the area name is taken back; the address code set earlier stays.
                bean.mHotArea = params.getWorkCityName();
                mTvJobPostWorkArea.setText(bean.mHotArea);
                break;
            }
            case ARGUMENT_INT_REQUEST_CODE_TAG:
                bean.jobCategoryTag = extras.getString(AnalysisTagActivity.ARGUMENT_STRING_JOB_TAGS);
                mTvJobTagDesc.setText(tagNames(bean.jobCategoryTag));
                break;
            case ARGUMENT_INT_REQUEST_CODE_POSTER: {
                DirectAccount account = (DirectAccount) extras.getSerializable(SelectAccountActivity.ARGUMENT_CLASS_DIRECT_ACCOUNT);
                bean.mEntPosterId = account.getId();
                // Account id "0" is shown as 主账号; any other account shows its contact person's
                // name.
                bean.mEntPosterName = "0".equals(account.getId()) ? "主账号" : account.getEntContactPeople();
                mTvJobPostPoster.setText(bean.mEntPosterName);
                break;
            }
            case ARGUMENT_INT_REQUEST_CODE_DEPARTMENT:
                // The blank-spaces screen returns its text under "blank_spaces_value".
                bean.mJobDepartment = extras.getString("blank_spaces_value");
                mTvJobPostDepartment.setText(bean.mJobDepartment);
                break;
            case ARGUMENT_INT_REQUEST_CODE_SORT:
                // "12" gives 12, while empty or non-numeric text gives 0.
                bean.mJobSort = number(extras.getString("blank_spaces_value"));
                mTvJobPostSort.setText(String.valueOf(bean.mJobSort));
                break;
            case ARGUMENT_INT_REQUEST_CODE_CONTACT:
                takeContact(bean, (JobContactBean) extras.getSerializable(JobContactEditActivity.ARGUMENT_CLASS_CONTACT));
                // Unlike showJob, this shows the contact name without checking completeness.
                mTvJobPostContact.setText(bean.mJobContactPeople);
                break;
        }
    }

    /** The contact fields of a job from the contact editor's answer. */
    static void takeContact(PostJobDetailBean bean, JobContactBean contact) {
        // Six fields are copied back; the poster id and hide-address flag sent to the editor are
        // not taken back.
        bean.mJobContactPeople = contact.people;
        bean.mJobContactPhone = contact.phone;
        bean.mJobContactEmail = contact.email;
        bean.mJobContactAddress = contact.address;
        bean.mJobContactFax = contact.fax;
        bean.mBusWay = contact.busway;
    }

    /** An address row's text: what the server shows for it, else its street and house number. */
    static String addressText(Address address) {
        if (!AppTextHelper.isEmpty(address.getShowAddress())) {
            return address.getShowAddress();
        }
        // The street and house number are joined without a separator, so "中山路" and "8号" give
        // "中山路8号".
        return AppTextHelper.isEmpty(address.getSubDetail()) ? address.getAddress()
                : address.getAddress() + address.getSubDetail();
    }
}
