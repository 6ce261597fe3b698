/*
 * Collects the salary range, work experience and education for a job draft, checks them and passes
 * the draft on to the fourth posting screen. The draft lives on JobPostViewModel as
 * mPosDetailBean, set in initArguments and read or written by the salary and next-button
 * listeners. A salary can come from the wheel picker, which fills both boxes, or be typed; text
 * watchers copy numeric text into the draft, and focus-loss handlers pull the two bounds back
 * toward each other. Posting either "add_job" or "edit_job" closes the host activity.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.JobInfoDataProvider;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.utils.AppNumberHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.SeamlessFLowItemLayout;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;

import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class PostAIJobStep3Fragment extends BaseViewModelFragment<JobPostViewModel> {

    @BindView(R.id.ll_action_next)
    RoundTextView mLLActionNext;
    @BindView(R.id.ll_work_expr)
    SeamlessFLowItemLayout mLLWorkExpr;
    @BindView(R.id.ll_edu_expr)
    SeamlessFLowItemLayout mLLEduExpr;

    @BindView(R.id.et_job_post_salary_min)
    EditText mEtJobPostSalaryMin;

    @BindView(R.id.et_job_post_salary_max)
    EditText mEtJobPostSalaryMax;

    private boolean isMinEditFocus;//最小月薪输入框是否获得了输入焦点
    private boolean isMaxEditFocus;//最大月薪输入框是否获得了输入焦点

    /**
     * mWorkAges and mEduExprs hold the option lists loaded in initView for the two flow layouts.
     */
    private ArrayList<DataInfo> mWorkAges;
    private ArrayList<DataInfo> mEduExprs;
    private ArrayList<DataInfo> mSalarys;


    public static PostAIJobStep3Fragment newInstance(Bundle bundle) {
        PostAIJobStep3Fragment fragment = new PostAIJobStep3Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Stored on the view model, not the fragment, so all the listeners below share one draft.
        mViewModel.mPosDetailBean = (PostJobDetailBean) bundle.getSerializable(PostAIJob2Activity.ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN);
    }

    @Override
    protected void initView() {
        super.initView();

        // The salary pick control is looked up directly rather than bound through Butter Knife.
        $(R.id.tv_job_post_pick_salary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWheelPickerDialog dialog = new AppWheelPickerDialog(getActivity());
                // Preselects the wheel at mViewModel.mSalaryId.
                dialog.setDataInfo(new DataInfo(mViewModel.mSalaryId, ""));
                dialog.setDataInfos(JobInfoDataProvider.getJobInfoSalary2());

                dialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        // Picking a range counts as manual input: both bounds come from the
                        // provider lookups for the chosen id and are written into the boxes, whose
                        // watchers then parse the same numbers back into the draft.
                        mViewModel.setIsSalaryManualInput(true);
                        mViewModel.mSalaryId = dataInfo.getId();
                        mViewModel.mPosDetailBean.mSalaryMin = Integer.parseInt(JobInfoDataProvider
                                .getResumeSalaryMin(dataInfo.getId()));
                        mViewModel.mPosDetailBean.mSalaryMax = Integer.parseInt(JobInfoDataProvider
                                .getResumeSalaryMax(dataInfo.getId()));
                        mEtJobPostSalaryMin.setText(String.valueOf(mViewModel.mPosDetailBean.mSalaryMin));
                        mEtJobPostSalaryMax.setText(String.valueOf(mViewModel.mPosDetailBean.mSalaryMax));
                    }
                });
                dialog.showCustom();
            }
        });

        mEtJobPostSalaryMin.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that fails the number check leaves the draft's previous minimum in place.
                if (AppNumberHelper.isNumberDecimal(s.toString())) {
                    mViewModel.mPosDetailBean.mSalaryMin = Integer.parseInt(s.toString());

                    //如果是手动输入的
                    if (isMinEditFocus) {
                        // Set only while the box has focus, so text written by code while it is
                        // unfocused does not mark the salary as manually entered.
                        mViewModel.setIsSalaryManualInput(true);
                    }
                }
            }
        });

        mEtJobPostSalaryMax.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (AppNumberHelper.isNumberDecimal(s.toString())) {
                    // Same rule as the minimum box, applied to the maximum.
                    mViewModel.mPosDetailBean.mSalaryMax = Integer.parseInt(s.toString());

                    //是手动输入的
                    if (isMaxEditFocus) {
                        mViewModel.setIsSalaryManualInput(true);

                    }
                }
            }
        });

        mEtJobPostSalaryMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Recorded for the text watcher, which flags manual input only while the box is
                // focused.
                isMinEditFocus = hasFocus;/*获取焦点为true*/
                if (mEtJobPostSalaryMin != null) {
                    // On losing focus the cursor is hidden and the maximum is adjusted to fit the
                    // minimum, by the rule below.
                    if (!isMinEditFocus) {/*失去焦点*/
                        mEtJobPostSalaryMin.setCursorVisible(false);
                        String maxSalary = mEtJobPostSalaryMax.getText().toString();
                        String minSalary = mEtJobPostSalaryMin.getText().toString();
                        // An empty box counts as zero.
                        if (AppTextHelper.isEmpty(maxSalary)) {
                            maxSalary = "0";
                        }
                        if (AppTextHelper.isEmpty(minSalary)) {
                            minSalary = "0";
                        }

                        int max = Integer.parseInt(maxSalary);
                        int min = Integer.parseInt(minSalary);


                        //最高月薪超过最低月薪的2倍时，设置最高月薪 = 最低月薪 * 2；最低月薪高于最高月薪时，设置最高月薪 = 最低月薪 + 1000
                        if (min * 2 < max && min > 0 && max > 0) {
                            // Writing the max box fires its watcher, so the draft's mSalaryMax
                            // follows the corrected value.
                            mEtJobPostSalaryMax.setText(String.valueOf(min * 2));
                        } else if (min > max) {
                            mEtJobPostSalaryMax.setText(String.valueOf(min + 1000));
                        }
                    } else {
                        mEtJobPostSalaryMin.setCursorVisible(true);
                    }
                }
            }
        });

        mEtJobPostSalaryMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isMaxEditFocus = hasFocus;/*获取焦点为true*/
                if (mEtJobPostSalaryMax != null) {
                    // Here the minimum is raised toward the maximum instead, unless the minimum is
                    // already higher.
                    if (!isMaxEditFocus) {/*失去焦点*/
                        mEtJobPostSalaryMax.setCursorVisible(false);
                        String maxSalary = mEtJobPostSalaryMax.getText().toString();
                        String minSalary = mEtJobPostSalaryMin.getText().toString();
                        if (AppTextHelper.isEmpty(maxSalary)) {
                            maxSalary = "0";
                        }
                        if (AppTextHelper.isEmpty(minSalary)) {
                            minSalary = "0";
                        }

                        //最高月薪超过最低月薪的2倍时，设置最低月薪 = 最高月薪 / 2；最低月薪高于最高月薪时，设置最高月薪 = 最低月薪 + 1000
                        int max = Integer.parseInt(maxSalary);
                        int min = Integer.parseInt(minSalary);

                        // Example: min 4000, max 10000 sets min to 5000; min 9000, max 7000 sets
                        // max to 10000. Integer division rounds down, so max 9001 gives min 4500.
                        if (min * 2 < max && min > 0) {
                            mEtJobPostSalaryMin.setText(String.valueOf(max / 2));
                        } else if (min > max) {
                            mEtJobPostSalaryMax.setText(String.valueOf(min + 1000));
                        }
                    } else {
                        mEtJobPostSalaryMax.setCursorVisible(true);
                    }
                }
            }
        });

        // 初始化工作经验和学历选项，默认选中第一项
        mWorkAges = JobInfoDataProvider.getJobWorkExperience();
        // The first option is selected by default, so each list must be non-empty.
        mLLWorkExpr.setSelectDataInfo(mWorkAges.get(0));
        mLLWorkExpr.setFlowDatas(mWorkAges);

        mEduExprs = JobInfoDataProvider.getJobInfoEducations();
        mLLEduExpr.setSelectDataInfo(mEduExprs.get(0));
        mLLEduExpr.setFlowDatas(mEduExprs);

        mLLActionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected ids are parsed to integers and stored with their display names.
                mViewModel.mPosDetailBean.mJobEducate = Integer.parseInt(mLLEduExpr
                        .getSelectDataInfo().getId());
                mViewModel.mPosDetailBean.mJobEducateString = mLLEduExpr
                        .getSelectDataInfo().getName();

                mViewModel.mPosDetailBean.mJobWorkExpr = Integer.parseInt(mLLWorkExpr
                        .getSelectDataInfo().getId());
                mViewModel.mPosDetailBean.mJobWorkExprString = mLLWorkExpr
                        .getSelectDataInfo().getName();

                // 校验
                if (mViewModel.mPosDetailBean.mSalaryMax == 0) {
                    AppToastHelper.show("请填写月薪");
                    return;
                }

                // Equal bounds pass; only a strictly higher minimum is rejected.
                if (mViewModel.mPosDetailBean.mSalaryMin > mViewModel.mPosDetailBean.mSalaryMax) {
                    AppToastHelper.show("最低月薪不能高于最高月薪");
                    return;
                }

                if (mViewModel.mPosDetailBean.mSalaryMin > 0 && mViewModel.mPosDetailBean.mSalaryMax > mViewModel.mPosDetailBean.mSalaryMin * 2) {
                    AppToastHelper.show("最高月薪不能超过最低月薪的2倍");
                    return;
                }

                // Only reached when all three checks pass; the draft now also carries education
                // and work experience.
                PostAIJob4Activity.show(mFragment,1, mViewModel.mPosDetailBean);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Same handling as step two: any post of either event closes the host activity.
        LiveEventBus.get("add_job",Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getActivity().finish();
            }
        });
        LiveEventBus.get("edit_job",Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.post_ai_job_setp3_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
