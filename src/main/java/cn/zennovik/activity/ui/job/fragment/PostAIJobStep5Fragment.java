/*
 * Fifth step of the AI job post: it takes the PostJobDetailBean from its arguments into the view
 * model, shows each of its values on a row, and lets the user change them. Rows with fixed choices
 * open a wheel through JobPostOptions and write the picked id into the bean at once, while
 * welfare, poster, department, sort and contact open another activity and are written back in
 * onActivityResult by request code. The bean in the view model is the single shared state; Next
 * sends that same object on to PostAIJob6Activity once the contact is complete. An add_job or
 * edit_job event finishes the host activity.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.zennovik.activity.ui.job.activity.JobContactEditActivity;
import cn.zennovik.activity.ui.job.activity.PostJobPickWelfareActivity;
import cn.zennovik.activity.ui.job.bean.JobContactBean;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.zennovik.activity.ui.recruitManage.activity.SelectAccountActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.utils.AppNumberHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.DrawableStateTextView;
import cn.stzp.framework.view.ExpandableLinearLayout;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;

import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Fifth step of posting a job with AI help: welfare, poster, contact and the "more" options of the
 * job carried from the earlier steps, then on to the address step.
 */
public class PostAIJobStep5Fragment extends BaseViewModelFragment<JobPostViewModel> {

    /**
     * Request codes for the activities this step starts; they must stay distinct, because
     * onActivityResult tells the results apart only by this code.
     */
    private static final int ARGUMENT_INT_REQUEST_CODE_WELFARE = 2;
    private static final int ARGUMENT_INT_REQUEST_CODE_CONTACT = 3;
    private static final int ARGUMENT_INT_REQUEST_CODE_DEPARTMENT = 4;
    private static final int ARGUMENT_INT_REQUEST_CODE_SORT = 5;
    private static final int ARGUMENT_INT_REQUEST_CODE_POSTER = 6;

    RoundTextView mLLActionNext;
    ExpandableLinearLayout mLlExpandContent;
    TextView mTvJobPostShrink;
    ImageView mIvJobPostShrink;
    LinearLayout mLLJobPostShrink;
    LinearLayout mLlJobPostMain;
    DrawableStateTextView mTvJobPostFuli;
    DrawableStateTextView mTvJobPostPoster;
    DrawableStateTextView mTvJobMatching;
    DrawableStateTextView mTvJobPostProperty;
    DrawableStateTextView mTvJobPostAccommodation;
    DrawableStateTextView mTvJobPostAmount;
    DrawableStateTextView mTvJobPostAge;
    DrawableStateTextView mTvJobPostGender;
    DrawableStateTextView mTvJobPostDepartment;
    DrawableStateTextView mTvJobPostSort;
    DrawableStateTextView mTvJobPostContact;
    LinearLayout mLLJobPostPoster;
    SwitchCompat mSwitchJobPostEmerge;

    /**
     * The bundle must hold a PostJobDetailBean under
     * PostAIJob5Activity.ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN, since initArguments reads it
     * without a check and initData and every handler then use the bean.
     */
    public static PostAIJobStep5Fragment newInstance(Bundle bundle) {
        PostAIJobStep5Fragment fragment = new PostAIJobStep5Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.post_ai_job_setp5_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The bean lives on the view model rather than in the fragment, and every picker and
        // result handler below edits this one object in place.
        mViewModel.mPosDetailBean = (PostJobDetailBean) bundle.getSerializable(PostAIJob5Activity.ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("");
        // The "more options" section starts collapsed; the ll_job_post_shrink case in
        // onViewClicked toggles it.
        mLlExpandContent.setVisibility(View.GONE);
        mSwitchJobPostEmerge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch writes straight into the bean, so there is no separate read of the
                // switch when moving on.
                mViewModel.mPosDetailBean.mJobEmer = isChecked;
            }
        });
        mLLActionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next is blocked with a toast until the view model reports the contact as
                // complete; no other field is checked at this step.
                if (!mViewModel.isContactComplete()) {
                    AppToastHelper.show("请完善联系方式");
                    return;
                }
                // Hands over the same bean that all edits on this screen went into.
                PostAIJob6Activity.show(mFragment, 1, mViewModel.mPosDetailBean);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // A finished add or edit further on closes this step too.
        LiveEventBus.get("add_job", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // The whole host activity closes, not only this fragment, once an add or edit has
                // been completed.
                getActivity().finish();
            }
        });
        LiveEventBus.get("edit_job", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills every row from the bean; rows that use JobPostOptions.name show an empty label
        // when the stored id is not in the list, since name returns "" then.
        PostJobDetailBean bean = mViewModel.mPosDetailBean;
        mTvJobPostFuli.setText(PostJobStep2Fragment.welfareNames(bean.mJobWelfare));
        mTvJobPostPoster.setText(bean.mEntPosterName);
        mTvJobMatching.setText(JobPostOptions.name(JobPostOptions.matchings(), bean.Resumepipei));
        mTvJobPostProperty.setText(JobPostOptions.name(JobPostOptions.properties(), bean.mJobKind));
        mTvJobPostAccommodation.setText(JobPostOptions.name(JobPostOptions.accommodations(), bean.mJobProvideHouse));
        // amountText shows 若干 for 0 or less, otherwise for example 5 becomes "5人".
        mTvJobPostAmount.setText(JobPostOptions.amountText(bean.mJobPeopleCount));
        // ageText treats a range covering 16 to 62 as no limit: 16 and 62 give 不限, while 18 and 30
        // give "18-30岁".
        mTvJobPostAge.setText(JobPostOptions.ageText(bean.mJobAgeMin, bean.mJobAgeMax));
        // The gender is an int in the bean but the option ids are the strings "0", "1" and "2",
        // hence the conversion before the lookup.
        mTvJobPostGender.setText(JobPostOptions.name(JobPostOptions.genders(), String.valueOf(bean.mJobGender)));
        mTvJobPostDepartment.setText(bean.mJobDepartment);
        mTvJobPostSort.setText(String.valueOf(bean.mJobSort));
        // The contact name is shown only when the contact is complete; otherwise the row is left
        // blank, matching the check on Next.
        mTvJobPostContact.setText(mViewModel.isContactComplete() ? bean.mJobContactPeople : "");
        mSwitchJobPostEmerge.setChecked(bean.mJobEmer);
    }

    /**
     * Handles a click on any row by its view id; each case either opens a picker or starts an
     * activity for one of the request codes.
     */
    public void onViewClicked(View view) {
        final PostJobDetailBean bean = mViewModel.mPosDetailBean;
        switch (view.getId()) {
            case R.id.ll_job_post_shrink: {
                // Expands when the section is not visible; the label and the arrow, turned 180
                // degrees, follow the new state.
                boolean expand = mLlExpandContent.getVisibility() != View.VISIBLE;
                mLlExpandContent.setVisibility(expand ? View.VISIBLE : View.GONE);
                mTvJobPostShrink.setText(expand ? "收起" : "更多选项");
                mIvJobPostShrink.setRotation(expand ? 180 : 0);
                break;
            }
            case R.id.ll_job_post_fuli:
                // The current welfare value goes to the picker; the chosen ids and their display
                // text come back as two separate extras.
                PostJobPickWelfareActivity.show(this, bean.mJobWelfare, ARGUMENT_INT_REQUEST_CODE_WELFARE);
                break;
            case R.id.ll_job_post_poster:
                // A sub account cannot change the poster, so the click is ignored without any
                // message.
                if (AppAccountHelper.isSubAccount()) {
                    return;
                }
                SelectAccountActivity.show(this, ARGUMENT_INT_REQUEST_CODE_POSTER);
                break;
            case R.id.ll_job_post_property:
                // Each wheel opens on the bean's current id, and its callback writes the chosen id
                // into the bean and the chosen name onto the row, so bean and label change
                // together.
                JobPostOptions.pick(getActivity(), "职位性质", JobPostOptions.properties(), bean.mJobKind,
                        new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                bean.mJobKind = dataInfo.getId();
                                mTvJobPostProperty.setText(dataInfo.getName());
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
                // The head count is kept as an int, so the current value is turned into a string
                // to match the option ids and the choice is parsed back; every id in amounts is
                // numeric.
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
                // The current range is passed as "min-max", for example 18 and 30 give "18-30",
                // which is the form the age ids take.
                JobPostOptions.pick(getActivity(), "年龄要求", JobPostOptions.ages(), bean.mJobAgeMin + "-" + bean.mJobAgeMax,
                        new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                // An id such as "20-35" splits into "20" and "35", which become
                                // the lower and upper age.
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
            case R.id.ll_job_post_department: {
                // Department is free text of at most 20 characters; the edited text returns under
                // "blank_spaces_value".
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesName("所属部门");
                blankSpaces.setLength(20);
                blankSpaces.setBlankSpacesValue(bean.mJobDepartment);
                AppBlankSpacesActivity.show(this, ARGUMENT_INT_REQUEST_CODE_DEPARTMENT, blankSpaces);
                break;
            }
            case R.id.ll_job_post_sort: {
                // Sort is a numeric field of at most 4 characters, prefilled with the current
                // value; the hint says a larger number ranks higher.
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesName("职位排序");
                blankSpaces.setBlankSpaceHint("数字越大越靠前");
                blankSpaces.setLength(4);
                blankSpaces.setBlankSpacesType(InputType.TYPE_CLASS_NUMBER);
                blankSpaces.setBlankSpacesValue(String.valueOf(bean.mJobSort));
                AppBlankSpacesActivity.show(this, ARGUMENT_INT_REQUEST_CODE_SORT, blankSpaces);
                break;
            }
            case R.id.ll_job_post_contactt:
                // The contact editor gets a JobContactBean built from the bean's poster id and
                // current contact fields, including the hide-address setting.
                JobContactEditActivity.show(this, new JobContactBean(bean.mEntPosterId, bean.mJobContactPhone,
                        bean.mJobContactPeople, bean.mJobContactAddress, bean.mJobContactFax, bean.mJobContactEmail,
                        bean.mBusWay, bean.getHideAddressWhenPublishJob()), ARGUMENT_INT_REQUEST_CODE_CONTACT);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled activity or a result without extras leaves the bean and all rows as they
        // are.
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        PostJobDetailBean bean = mViewModel.mPosDetailBean;
        Bundle extras = data.getExtras();
        switch (requestCode) {
            case ARGUMENT_INT_REQUEST_CODE_WELFARE:
                // The welfare ids go into the bean, while the row shows the separate display value
                // from the result.
                bean.mJobWelfare = extras.getString(PostJobPickWelfareActivity.ARGUMENT_STRING_RESULT_WELFARE);
                mTvJobPostFuli.setText(extras.getString(PostJobPickWelfareActivity.ARGUMENT_STRING_RESULT_WELFARE_VALUE));
                break;
            case ARGUMENT_INT_REQUEST_CODE_CONTACT:
                // takeContact copies the edited contact back into the bean; the row then shows the
                // contact person.
                PostJobStep2Fragment.takeContact(bean, (JobContactBean) extras.getSerializable(JobContactEditActivity.ARGUMENT_CLASS_CONTACT));
                mTvJobPostContact.setText(bean.mJobContactPeople);
                break;
            case ARGUMENT_INT_REQUEST_CODE_DEPARTMENT:
                bean.mJobDepartment = extras.getString("blank_spaces_value");
                mTvJobPostDepartment.setText(bean.mJobDepartment);
                break;
            case ARGUMENT_INT_REQUEST_CODE_SORT: {
                String sort = extras.getString("blank_spaces_value");
                // A decimal is accepted and cut to an int, so "12.7" gives 12; anything
                // isNumberDecimal rejects gives 0.
                bean.mJobSort = AppNumberHelper.isNumberDecimal(sort) ? (int) Double.parseDouble(sort) : 0;
                mTvJobPostSort.setText(String.valueOf(bean.mJobSort));
                break;
            }
            case ARGUMENT_INT_REQUEST_CODE_POSTER: {
                DirectAccount account = (DirectAccount) extras.getSerializable(SelectAccountActivity.ARGUMENT_CLASS_DIRECT_ACCOUNT);
                bean.mEntPosterId = account.getId();
                // Account id "0" is shown as 主账号; any other account is shown by its contact
                // person's name.
                bean.mEntPosterName = "0".equals(account.getId()) ? "主账号" : account.getEntContactPeople();
                mTvJobPostPoster.setText(bean.mEntPosterName);
                break;
            }
        }
    }
}
