/*
 * Keeps one PostJobDetailBean, held by the view model as mPosDetailBean, as the single record of
 * the form. Each picker, sub-screen result, text watcher and switch writes its field straight into
 * that bean and updates the matching view. The arguments choose the mode, since a non-empty job
 * serial makes isEdit true; initData then asks the view model for edit or new data, and both
 * answers reach showJob through one shared observer. The right title button runs the view model's
 * check, a valid name answer triggers updateOrCreateJob, and the success answer closes the
 * activity with RESULT_OK.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.zennovik.activity.ui.job.PostJobPartTimeDialog;
import cn.zennovik.activity.ui.job.activity.AddressListActivity;
import cn.zennovik.activity.ui.job.activity.JobContactEditActivity;
import cn.zennovik.activity.ui.job.activity.PostPartJobEditActivity;
import cn.zennovik.activity.ui.job.activity.PostPartJobPickNameActivity;
import cn.zennovik.activity.ui.job.bean.Address;
import cn.zennovik.activity.ui.job.bean.JobContactBean;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitJobDescriptionModifyActivity2;
import cn.zennovik.activity.ui.recruitManage.activity.SelectAccountActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.select.activity.SelectIntentPTMultiJobActivity;
import cn.stzp.framework.utils.AppNumberHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.DrawableStateTextView;
import cn.stzp.framework.view.ExpandableLinearLayout;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;

/**
 * Part-time job editor: a new one (kind and name from the part-time name screen) or a posted one
 * (job_sn given: loaded with JOB_INFO). Type, time slots, pay, address, description and the "more"
 * options are filled here; 发布 checks and sends the job.
 */
public class PostPartJobEditFragment extends BaseViewModelFragment<JobPostViewModel> {

    /**
     * Request codes for the screens that onViewClicked starts; onActivityResult switches on them
     * to decide which bean field the returned extras fill. Each code must stay distinct, or one
     * screen's result would land in another screen's field.
     */
    private static final int ARGUMENT_INT_REQUEST_CODE_NAME = 1;
    private static final int ARGUMENT_INT_REQUEST_CODE_TYPE = 2;
    private static final int ARGUMENT_INT_REQUEST_CODE_ADDRESS = 3;
    private static final int ARGUMENT_INT_REQUEST_CODE_DESC = 4;
    private static final int ARGUMENT_INT_REQUEST_CODE_TIME_EXTRA = 5;
    private static final int ARGUMENT_INT_REQUEST_CODE_DEPARTMENT = 6;
    private static final int ARGUMENT_INT_REQUEST_CODE_SORT = 7;
    private static final int ARGUMENT_INT_REQUEST_CODE_CONTACT = 8;
    private static final int ARGUMENT_INT_REQUEST_CODE_POSTER = 9;

    /**
     * Form views. showJob fills all of them from a loaded bean, and the click and result handlers
     * update one at a time.
     */
    LinearLayout mLlJobPostMain;
    LinearLayout mLlJobPostJobName;
    DrawableStateTextView mTvJobPostJobName;
    LinearLayout mFlFocusMin;
    LinearLayout mLlJobPostType;
    DrawableStateTextView mTvJobPostType;
    TextView mTvJobPostCount;
    TextView mTvJobPostPartTime;
    TextView mTvJobPostSelectSalaryType;
    EditText mEtJobPostPartSalary;
    TextView mTvJobPostSalaryUnit;
    DrawableStateTextView mTvJobPostWorkAddress;
    DrawableStateTextView mTvJobPostPoster;
    LinearLayout mLLJobPostPoster;
    DrawableStateTextView mTvJobPostDesc;
    ExpandableLinearLayout mLlExpandContent;
    TextView mTvJobPostShrink;
    ImageView mIvJobPostShrink;
    DrawableStateTextView mTvJobPostPartTimeExtra;
    DrawableStateTextView mTvJobPostGender;
    DrawableStateTextView mTvJobPostDepartment;
    DrawableStateTextView mTvJobPostSort;
    DrawableStateTextView mTvJobPostContact;
    SwitchCompat mSwitchJobPostEmerge;
    SwitchCompat mSwitchJobPostCircle;
    RelativeLayout mLlJobPostCircle;

    /**
     * The bundle carries the PostPartJobEditActivity keys that initArguments reads: a job serial
     * for editing, or the kind, name and category for a new job.
     */
    public static PostPartJobEditFragment newInstance(Bundle bundle) {
        PostPartJobEditFragment fragment = new PostPartJobEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Edit mode means an existing job with a non-empty serial, which initArguments sets before
     * anything else reads it. Edit mode locks the job name and changes both titles.
     */
    private boolean isEdit() {
        return !AppTextHelper.isEmpty(mViewModel.mJobSn);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.post_part_job_edit_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The serial is stored first because isEdit reads it, both just below and for the titles;
        // a missing argument becomes "" and so means a new job.
        mViewModel.mJobSn = bundle.getString(PostPartJobEditActivity.ARGUMENT_STRING_JOB_SN, "");
        // Only a new job seeds the bean from the arguments; an edited job gets its bean later from
        // loadEditData. The kind defaults to part-time when the caller sends none.
        if (!isEdit()) {
            PostJobDetailBean bean = new PostJobDetailBean();
            bean.mJobKind = bundle.getString(PostPartJobEditActivity.ARGUMENT_STRING_JOB_KIND,
                    PostJobDetailBean.JobKind.PART_TIME.value());
            bean.mJobName = bundle.getString(PostPartJobEditActivity.ARGUMENT_STRING_JOB_NAME, "");
            bean.jobCategory = bundle.getString(PostPartJobEditActivity.ARGUMENT_STRING_JOB_TYPE_KEY, "");
            bean.jobCategoryCn = bundle.getString(PostPartJobEditActivity.ARGUMENT_STRING_JOB_TYPE_VALUE, "");
            mViewModel.setPostDetailBean(bean);
        }
        mTitle.setText(isEdit() ? "编辑兼职" : "发布兼职");
        mRightTitle.setText(isEdit() ? "保存" : "发布");
    }

    @Override
    protected void initView() {
        super.initView();
        mRightTitle.setVisibility(View.VISIBLE);
        // The check runs in the view model; a valid result comes back through the name-valid
        // observer, which then sends the job.
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.check();
            }
        });
        // The extra options start folded; the shrink row toggles them.
        mLlExpandContent.setVisibility(View.GONE);
        mEtJobPostPartSalary.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Pay is kept as a whole number: "12.8" parses and truncates to 12. Empty or
                // non-numeric text stores 0, which showJob later shows as an empty field.
                mViewModel.mPosDetailBean.mPartJobSalary = AppNumberHelper.isNumberDecimal(text) ? (int) Double.parseDouble(text) : 0;
            }
        });
        mSwitchJobPostEmerge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mViewModel.mPosDetailBean.mJobEmer = isChecked;
            }
        });
        mSwitchJobPostCircle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mViewModel.mPosDetailBean.mPublishToCircle = isChecked;
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // One observer serves both the new-job and the edit-job answers, so either load ends in
        // showJob with the same field mapping.
        Observer<PostJobDetailBean> show = new Observer<PostJobDetailBean>() {
            @Override
            public void onChanged(PostJobDetailBean bean) {
                showJob(bean);
            }
        };
        mViewModel.getJobAddLiveData().observe(getViewLifecycleOwner(), show);
        mViewModel.getJobEditLiveData().observe(getViewLifecycleOwner(), show);
        // Only a true answer sends the job; a false one does nothing here.
        mViewModel.getJobNameValidLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean valid) {
                if (valid) {
                    mViewModel.updateOrCreateJob();
                }
            }
        });
        // RESULT_OK tells the opening screen that the job was saved or posted.
        mViewModel.getUpdateOrCreateJobSuccessLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                AppToastHelper.success(message);
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
        // A failed send is only reported; the form stays open with its values for another try.
        mViewModel.getPostErrorLiveData().observe(getViewLifecycleOwner(), new Observer<AppResponse>() {
            @Override
            public void onChanged(AppResponse response) {
                AppToastHelper.error(response.getMessage());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads data for the mode chosen in initArguments; the answers arrive through the
        // observers registered in initLifeCycles.
        if (isEdit()) {
            mViewModel.loadEditData();
        } else {
            mViewModel.loadBrandNewData();
        }
    }

    /**
     * Copies every field to its view. Coded fields (salary type, salary unit, gender) become
     * labels through JobPostOptions, looked up by their number as a string. Setting the salary
     * text and the two switches can call the listeners from initView, which write the same values
     * back into mPosDetailBean.
     */
    private void showJob(PostJobDetailBean bean) {
        mTvJobPostJobName.setText(bean.mJobName);
        mTvJobPostType.setText(bean.jobCategoryCn);
        mTvJobPostCount.setText(JobPostOptions.amountText(bean.mJobPeopleCount));
        mTvJobPostPartTime.setText(workTimeText(bean.mPartJobWorkTime));
        mTvJobPostPartTimeExtra.setText(bean.mPartJobDetailTime);
        mTvJobPostSelectSalaryType.setText(JobPostOptions.name(JobPostOptions.partSalaryTypes(), String.valueOf(bean.mPartJobSalaryType)));
        mTvJobPostSalaryUnit.setText(JobPostOptions.name(JobPostOptions.partSalaryUnits(), String.valueOf(bean.mPartJobSalaryUnit)));
        // A salary of 0 or less shows as an empty field rather than "0".
        mEtJobPostPartSalary.setText(bean.mPartJobSalary > 0 ? String.valueOf(bean.mPartJobSalary) : "");
        mTvJobPostWorkAddress.setText(bean.mPartJobWorkDetailAddress);
        mTvJobPostPoster.setText(bean.mEntPosterName);
        mTvJobPostDesc.setText(bean.mJobDesc);
        mTvJobPostGender.setText(JobPostOptions.name(JobPostOptions.genders(), String.valueOf(bean.mJobGender)));
        mTvJobPostDepartment.setText(bean.mJobDepartment);
        mTvJobPostSort.setText(String.valueOf(bean.mJobSort));
        // The contact person appears only once the view model sees the contact details as
        // complete; otherwise the row stays empty.
        mTvJobPostContact.setText(mViewModel.isContactComplete() ? bean.mJobContactPeople : "");
        mSwitchJobPostEmerge.setChecked(bean.mJobEmer);
        mSwitchJobPostCircle.setChecked(bean.mPublishToCircle);
    }

    /**
     * The time-slot mask of PostJobPartTimeDialog as text: "工作日 上午/下午 周末 晚上"; "" when no slot
     * is set.
     */
    static String workTimeText(String mask) {
        // Bits 4 to 6 of the number are the workday slots and bits 1 to 3 are the weekend slots;
        // slots reads only the lowest three bits of each shift. Example: "34" is binary 100010, so
        // 34 >> 4 = 2 gives 下午 and 34 >> 1 = 17 gives 上午, and the text is "工作日 下午 周末 上午". Text
        // that is not a number counts as 0 and yields "".
        int state = AppNumberHelper.isNumberDecimal(mask) ? Integer.parseInt(mask) : 0;
        String work = slots(state >> 4);
        String week = slots(state >> 1);
        StringBuilder text = new StringBuilder();
        if (!work.isEmpty()) {
            text.append("工作日 ").append(work);
        }
        if (!week.isEmpty()) {
            // A space goes only between the two groups, so a weekend-only mask starts directly
            // with 周末.
            text.append(text.length() > 0 ? " " : "").append("周末 ").append(week);
        }
        return text.toString();
    }

    /** Bits 1, 2, 4 of {@code bits}: morning, noon, night. */
    private static String slots(int bits) {
        StringBuilder text = new StringBuilder();
        String[] names = {"上午", "下午", "晚上"};
        // Bit i selects names[i], and several set bits are joined with "/": 5 (binary 101) gives
        // "上午/晚上".
        for (int i = 0; i < 3; i++) {
            if ((bits & (1 << i)) != 0) {
                text.append(text.length() > 0 ? "/" : "").append(names[i]);
            }
        }
        return text.toString();
    }

    public void onViewClicked(View view) {
        // Every branch works on the live bean, so the picker callbacks below change it when the
        // user confirms, not when the dialog opens.
        final PostJobDetailBean bean = mViewModel.mPosDetailBean;
        switch (view.getId()) {
            case R.id.ll_job_post_job_name: {
                // A posted job's name is fixed; only a new job opens the name screen.
                if (isEdit()) {
                    AppToastHelper.show("职位名称不可修改");
                    return;
                }
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesName("兼职名称");
                blankSpaces.setBlankSpaceHint("不超过15个字符");
                blankSpaces.setLength(15);
                blankSpaces.setBlankSpacesValue(bean.mJobName);
                PostPartJobPickNameActivity.show(this, ARGUMENT_INT_REQUEST_CODE_NAME, blankSpaces);
                break;
            }
            case R.id.ll_job_post_type:
                // The category picker starts from the current category key.
                SelectIntentPTMultiJobActivity.show(this, ARGUMENT_INT_REQUEST_CODE_TYPE, bean.jobCategory);
                break;
            case R.id.tv_job_post_part_time: {
                PostJobPartTimeDialog dialog = new PostJobPartTimeDialog(getContext());
                // The dialog starts from the stored mask, or from 0 when none is set.
                dialog.setData(AppNumberHelper.isNumberDecimal(bean.mPartJobWorkTime) ? Integer.parseInt(bean.mPartJobWorkTime) : 0);
                dialog.setDataListener(new PostJobPartTimeDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataSelect(int dayState) {
                        // Clearing every slot (0) stores "" instead of "0", so the bean holds no
                        // time mask at all.
                        bean.mPartJobWorkTime = dayState == 0 ? "" : String.valueOf(dayState);
                        mTvJobPostPartTime.setText(workTimeText(bean.mPartJobWorkTime));
                    }
                });
                dialog.show();
                break;
            }
            case R.id.ll_job_post_part_time_extra: {
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesName("工作时间");
                blankSpaces.setBlankSpaceHint("如 9:00-12:00");
                blankSpaces.setLength(30);
                blankSpaces.setBlankSpacesValue(bean.mPartJobDetailTime);
                AppBlankSpacesActivity.show(this, ARGUMENT_INT_REQUEST_CODE_TIME_EXTRA, blankSpaces);
                break;
            }
            case R.id.ll_job_post_salary_type:
                // Each wheel picker gets the current code as a string to preselect it, and the id
                // of its answer is parsed back into the int field.
                JobPostOptions.pick(getActivity(), "结算方式", JobPostOptions.partSalaryTypes(), String.valueOf(bean.mPartJobSalaryType),
                        new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                bean.mPartJobSalaryType = Integer.parseInt(dataInfo.getId());
                                mTvJobPostSelectSalaryType.setText(dataInfo.getName());
                            }
                        });
                break;
            case R.id.tv_job_post_salary_unit:
                JobPostOptions.pick(getActivity(), "薪资单位", JobPostOptions.partSalaryUnits(), String.valueOf(bean.mPartJobSalaryUnit),
                        new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                bean.mPartJobSalaryUnit = Integer.parseInt(dataInfo.getId());
                                mTvJobPostSalaryUnit.setText(dataInfo.getName());
                            }
                        });
                break;
            case R.id.ll_job_post_amount:
                JobPostOptions.pick(getActivity(), "招聘人数", JobPostOptions.amounts(), String.valueOf(bean.mJobPeopleCount),
                        new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                bean.mJobPeopleCount = Integer.parseInt(dataInfo.getId());
                                mTvJobPostCount.setText(dataInfo.getName());
                            }
                        });
                break;
            case R.id.ll_job_post_work_address:
                AddressListActivity.show(this, ARGUMENT_INT_REQUEST_CODE_ADDRESS);
                break;
            case R.id.ll_job_post_desc:
                RecruitJobDescriptionModifyActivity2.show(this, ARGUMENT_INT_REQUEST_CODE_DESC, bean);
                break;
            case R.id.ll_job_post_poster:
                // A sub-account cannot choose another poster, so the tap is ignored.
                if (AppAccountHelper.isSubAccount()) {
                    return;
                }
                SelectAccountActivity.show(this, ARGUMENT_INT_REQUEST_CODE_POSTER);
                break;
            case R.id.ll_job_post_shrink: {
                // Toggles the folded options; the arrow turns 180 degrees while they are open.
                boolean expand = mLlExpandContent.getVisibility() != View.VISIBLE;
                mLlExpandContent.setVisibility(expand ? View.VISIBLE : View.GONE);
                mTvJobPostShrink.setText(expand ? "收起" : "更多选项");
                mIvJobPostShrink.setRotation(expand ? 180 : 0);
                break;
            }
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
            case R.id.ll_job_post_department: {
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesName("所属部门");
                blankSpaces.setLength(20);
                blankSpaces.setBlankSpacesValue(bean.mJobDepartment);
                AppBlankSpacesActivity.show(this, ARGUMENT_INT_REQUEST_CODE_DEPARTMENT, blankSpaces);
                break;
            }
            case R.id.ll_job_post_sort: {
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesName("职位排序");
                blankSpaces.setBlankSpaceHint("数字越大越靠前");
                blankSpaces.setLength(4);
                // The entry screen is asked for digits only, at most 4 of them.
                blankSpaces.setBlankSpacesType(InputType.TYPE_CLASS_NUMBER);
                blankSpaces.setBlankSpacesValue(String.valueOf(bean.mJobSort));
                AppBlankSpacesActivity.show(this, ARGUMENT_INT_REQUEST_CODE_SORT, blankSpaces);
                break;
            }
            case R.id.ll_job_post_contactt:
                // The contact screen gets a new JobContactBean built from the poster and contact
                // fields; its answer is merged back in onActivityResult.
                JobContactEditActivity.show(this, new JobContactBean(bean.mEntPosterId, bean.mJobContactPhone,
                        bean.mJobContactPeople, bean.mJobContactAddress, bean.mJobContactFax, bean.mJobContactEmail,
                        bean.mBusWay, bean.getHideAddressWhenPublishJob()), ARGUMENT_INT_REQUEST_CODE_CONTACT);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without extras leave the bean untouched.
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        PostJobDetailBean bean = mViewModel.mPosDetailBean;
        Bundle extras = data.getExtras();
        switch (requestCode) {
            case ARGUMENT_INT_REQUEST_CODE_NAME:
                // The name screen returns the typed name, which replaces the bean's name.
                bean.mJobName = extras.getString(PostPartJobPickNameActivity.ARGUMENT_STRING_BLANK_SPACES_VALUE);
                mTvJobPostJobName.setText(bean.mJobName);
                break;
            case ARGUMENT_INT_REQUEST_CODE_TYPE:
                bean.jobCategory = extras.getString(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE);
                bean.jobCategoryCn = extras.getString(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_NAME);
                mTvJobPostType.setText(bean.jobCategoryCn);
                break;
            case ARGUMENT_INT_REQUEST_CODE_ADDRESS: {
                // The chosen address supplies the code and id sent with the job, and
                // PostJobStep2Fragment.addressText builds the text shown.
                Address address = (Address) extras.getSerializable(AddressListActivity.ARGUMENT_CLASS_ADDRESS);
                bean.mWorkAddressCode = address.getAddressCode();
                bean.mAddressId = address.getId();
                bean.mPartJobWorkDetailAddress = PostJobStep2Fragment.addressText(address);
                mTvJobPostWorkAddress.setText(bean.mPartJobWorkDetailAddress);
                break;
            }
            case ARGUMENT_INT_REQUEST_CODE_DESC:
                bean.mJobDesc = extras.getString("result");
                mTvJobPostDesc.setText(bean.mJobDesc);
                break;
            case ARGUMENT_INT_REQUEST_CODE_TIME_EXTRA:
                // The plain text-entry screens return their text under "blank_spaces_value".
                bean.mPartJobDetailTime = extras.getString("blank_spaces_value");
                mTvJobPostPartTimeExtra.setText(bean.mPartJobDetailTime);
                break;
            case ARGUMENT_INT_REQUEST_CODE_DEPARTMENT:
                bean.mJobDepartment = extras.getString("blank_spaces_value");
                mTvJobPostDepartment.setText(bean.mJobDepartment);
                break;
            case ARGUMENT_INT_REQUEST_CODE_SORT: {
                String sort = extras.getString("blank_spaces_value");
                // Same truncation as the salary: "12.5" becomes 12, and non-numeric text becomes
                // 0.
                bean.mJobSort = AppNumberHelper.isNumberDecimal(sort) ? (int) Double.parseDouble(sort) : 0;
                mTvJobPostSort.setText(String.valueOf(bean.mJobSort));
                break;
            }
            case ARGUMENT_INT_REQUEST_CODE_CONTACT:
                PostJobStep2Fragment.takeContact(bean, (JobContactBean) extras.getSerializable(JobContactEditActivity.ARGUMENT_CLASS_CONTACT));
                mTvJobPostContact.setText(bean.mJobContactPeople);
                break;
            case ARGUMENT_INT_REQUEST_CODE_POSTER: {
                DirectAccount account = (DirectAccount) extras.getSerializable(SelectAccountActivity.ARGUMENT_CLASS_DIRECT_ACCOUNT);
                bean.mEntPosterId = account.getId();
                // Account id "0" is the main account, labelled 主账号; any other account shows its
                // contact person.
                bean.mEntPosterName = "0".equals(account.getId()) ? "主账号" : account.getEntContactPeople();
                mTvJobPostPoster.setText(bean.mEntPosterName);
                break;
            }
        }
    }
}
