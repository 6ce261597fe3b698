/*
 * Variant of the job description editor driven by a PostJobDetailBean from the arguments. The bean
 * supplies the job name used to fetch template tags and the starting description. Besides the
 * counter and the save button, which hands the text back with RESULT_OK, it opens an AI dialog and
 * a template dialog through XPopup. Extra input from the AI dialog is stored on the bean and sent
 * to the view model. Loading state and AI content then flow back into that same dialog through
 * observers, and its done callback overwrites the edited text.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.JobContentAI;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.job.fragment.PostAIJob2Activity;
import cn.zennovik.activity.ui.recruitManage.data.RecruitJobInfoTempleteTag;
import cn.zennovik.activity.ui.recruitManage.view.AITipDialog;
import cn.zennovik.activity.ui.recruitManage.view.JobDescTipDialog;
import cn.zennovik.activity.ui.recruitManage.viewmodel.RecruitManageViewModel;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundLinearLayout;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

public class RecruitJobDescriptionModifyFragment2 extends BaseViewModelFragment<RecruitManageViewModel> {
    @BindView(R.id.edit_blank_spaces_value)
    EditText mEditBlanckSpacesValue;
    @BindView(R.id.edit_blank_spaces_value_count)
    TextView mEditBlanckSpacesValueCount;
    @BindView(R.id.ll_action_ai)
    RoundLinearLayout mLLActionAI;

    /**
     * Set in initArguments. initData reads its job name and description, and the AI flow writes
     * extra content into it, so it must not be null.
     */
    PostJobDetailBean mPostJobDetailBean;

    /**
     * Most recently created AI dialog. The observers update only this one and do nothing until an
     * AI dialog has been opened.
     */
    private AITipDialog mAiTipDialog;
    @BindView(R.id.ll_job_desc_templete)
    RoundLinearLayout mLLJobDescTemplete;

    /**
     * The arguments must hold a serialized PostJobDetailBean under the key that initArguments
     * reads.
     */
    public static RecruitJobDescriptionModifyFragment2 newInstance(Bundle arguments) {
        RecruitJobDescriptionModifyFragment2 jobDescriptionModifyFragment = new RecruitJobDescriptionModifyFragment2();
        jobDescriptionModifyFragment.setArguments(arguments);
        return jobDescriptionModifyFragment;
    }

    /**
     * Hides the soft keyboard before the base back handling runs.
     */
    @Override

    public AppTurnBackHelper.BackPress onTurnBack() {
        AppSystemHelper.hideSoftKeyboard(getActivity());
        return super.onTurnBack();
    }

    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text only shows a toast. Non-empty text is returned as the "result" extra
                // and the activity finishes.
                if (AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                    AppToastHelper.show("职位描述不能为空");
                    return;
                }
                AppSystemHelper.hideSoftKeyboard(getActivity());
                Intent intent = new Intent();
                intent.putExtra("result", mEditBlanckSpacesValue.getText().toString());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        super.initView();
        mEditBlanckSpacesValue.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the full current length, for example "120/2000". The limit itself is not
                // enforced here.
                mEditBlanckSpacesValueCount.setText(String.format("%s/2000", mEditBlanckSpacesValue.getText().toString()
                        .length()));
            }
        });

        mLLActionAI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and stores it in the field, so later loading and
                // content updates reach the dialog that is open.
                mAiTipDialog = new AITipDialog(getContext());
                mAiTipDialog.setOnChangeListener(new AITipDialog.OnChangeListener() {
                    @Override
                    public void onClick(String s) {
                        // Stores the dialog's input on the shared bean before the request, so the
                        // view model receives it together with the rest of the job details.
                        mPostJobDetailBean.setContentEx(s);
                        mViewModel.getAIDesc(mPostJobDetailBean);
                    }

                    @Override
                    public void onDone(String s) {
                        // Accepting the AI text overwrites the whole description.
                        mEditBlanckSpacesValue.setText(s);
                    }
                });
                new XPopup.Builder(getContext())
                        .asCustom(mAiTipDialog)
                        .show();
            }
        });

    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mPostJobDetailBean = (PostJobDetailBean) arguments.getSerializable(PostAIJob2Activity
                .ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Maps view model loading state onto the AI dialog: SHOW switches it to its loading view,
        // and any other action switches it back to content.
        mViewModel.getDialogActionMutableLiveData2().observe(this, new Observer<BaseViewModel.DialogAction>() {
            @Override
            public void onChanged(BaseViewModel.DialogAction dialogAction) {
                if (BaseViewModel.DialogAction.SHOW.equals(dialogAction)) {
                    if (mAiTipDialog != null) {
                        mAiTipDialog.showLoading();
                    }
                } else {
                    if (mAiTipDialog != null) {
                        mAiTipDialog.showContent();
                    }
                }
            }
        });

        // 职位介绍
        mViewModel.getJobContentAIMutableLiveData().observe(this, new Observer<JobContentAI>() {
            @Override
            public void onChanged(JobContentAI jobContentAI) {
                // 设置 tips 信息
                if (mAiTipDialog != null) {
                    // Puts the generated text into the open AI dialog. It reaches the edit field
                    // only when the user accepts it through onDone.
                    mAiTipDialog.setContent(jobContentAI.contentAI);
                }
            }
        });

        mViewModel
                .getRecruitJobInfoTempleteTagsLiveData()
                .observe(this, new Observer<ArrayList<RecruitJobInfoTempleteTag>>() {
            @Override
            public void onChanged(final ArrayList<RecruitJobInfoTempleteTag> list) {
                // The template entry is shown only when tags exist for this job name.
                if (!AppCollectionHelper.isEmpty(list)) {
                    mLLJobDescTemplete.setVisibility(View.VISIBLE);
                } else {
                    mLLJobDescTemplete.setVisibility(View.GONE);
                }
                // 描述tips
                mLLJobDescTemplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fresh dialog is created on each tap. Choosing a template replaces the
                        // whole description.
                        JobDescTipDialog jobDescTipDialog = new JobDescTipDialog(getContext());
                        jobDescTipDialog.setRecruitJobInfoTempleteTags(list);
                        jobDescTipDialog.setOnChangeListener(new JobDescTipDialog.OnChangeListener() {
                            @Override
                            public void onClick(String s) {
                                mEditBlanckSpacesValue.setText(s);
                            }
                        });
                        new XPopup.Builder(getContext())
                                .asCustom(jobDescTipDialog)
                                .show();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Tags are keyed by the bean's job name, and the result arrives through the tags observer.
        mViewModel.getRecruitJobTempleteTags(mPostJobDetailBean.mJobName);

        mEditBlanckSpacesValue.setText(mPostJobDetailBean.mJobDesc);
        // The cursor is capped at position 1000. A 1500-character description puts it at 1000, and
        // a 40-character one at 40.
        mEditBlanckSpacesValue.setSelection(mPostJobDetailBean.mJobDesc.length() <= 1000 ?
                mPostJobDetailBean.mJobDesc.length() : 1000);
        mEditBlanckSpacesValueCount.setText(String.format("%s/2000", mEditBlanckSpacesValue.getText().toString()
                .length()));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recruit_job_description_modify_fragment2;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
