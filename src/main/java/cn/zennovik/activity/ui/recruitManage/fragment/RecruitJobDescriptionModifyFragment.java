/*
 * Screen for editing a job description. It starts from a description passed in the arguments,
 * keeps a live character counter against 2000, and offers template tags loaded for a job category.
 * The category name picks the tags requested from the view model. The tags observer fills a flow
 * layout. Tapping a tag highlights it and asks the view model for that tag's template, and the
 * template observer then replaces the edited text. The right title button returns the text to the
 * calling activity as the "result" extra with RESULT_OK, and refuses empty text.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitJobDescriptionModifyActivity;
import cn.zennovik.activity.ui.recruitManage.data.RecruitJobInfoTempleteTag;
import cn.zennovik.activity.ui.recruitManage.viewmodel.RecruitManageViewModel;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;

public class RecruitJobDescriptionModifyFragment extends BaseViewModelFragment<RecruitManageViewModel> {
    @BindView(R.id.edit_blank_spaces_value)
    EditText mEditBlanckSpacesValue;
    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.ll_recruit_job_description_templete_tags)
    LinearLayout mLLRecruitJobDescriptionTempleteTags;
    @BindView(R.id.edit_blank_spaces_value_count)
    TextView mEditBlanckSpacesValueCount;
    /**
     * Defaults that initArguments overwrites with the argument values. initData calls length() on
     * the description, so that argument has to be present.
     */
    String mJobCategoryName = "";
    String mJobDescription = "";

    /**
     * Tag view currently highlighted. It stays null until the first tag tap and is used to restore
     * the previous tag's grey look when another tag is picked.
     */
    RoundTextView mRecruitJobInfoTempleteTag;
    /**
     * The arguments bundle should carry the category name and description keys that initArguments
     * reads.
     */
    public static RecruitJobDescriptionModifyFragment newInstance(Bundle arguments) {
        RecruitJobDescriptionModifyFragment jobDescriptionModifyFragment = new RecruitJobDescriptionModifyFragment();
        jobDescriptionModifyFragment.setArguments(arguments);
        return jobDescriptionModifyFragment;
    }

    /**
     * Hides the soft keyboard before the base back handling decides what happens.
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
                // Empty text shows a toast saying the job description cannot be empty and keeps
                // the screen open. Otherwise the keyboard is hidden and the text goes back to the
                // caller, which closes this activity.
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
        // Title text is blanked, leaving only the right-hand action visible in the bar.
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        super.initView();
        mEditBlanckSpacesValue.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the whole field's length rather than the change sizes, so 35
                // characters shows "35/2000". The 2000 is only displayed here and is not enforced
                // by this class.
                mEditBlanckSpacesValueCount.setText(String.format("%s/2000", mEditBlanckSpacesValue.getText().toString()
                        .length()));
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mJobCategoryName = arguments.getString(RecruitJobDescriptionModifyActivity
                .ARGUEMNT_STRING_JOBCATEGORY_NAME);
        mJobDescription = arguments.getString(RecruitJobDescriptionModifyActivity
                .ARGUMENT_STRING_JOB_DESCRIPTION);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel
                .getRecruitJobInfoTempleteTagsLiveData()
                .observe(this, new Observer<ArrayList<RecruitJobInfoTempleteTag>>() {
            @Override
            public void onChanged(ArrayList<RecruitJobInfoTempleteTag> list) {
                // The tag section is shown only when the list has items.
                if (!AppCollectionHelper.isEmpty(list)){
                    mLLRecruitJobDescriptionTempleteTags.setVisibility(View.VISIBLE);
                } else {
                    mLLRecruitJobDescriptionTempleteTags.setVisibility(View.GONE);
                }
                // Old tags are cleared first so that each new list replaces the previous one
                // instead of appending to it.
                mFlowLayout.removeAllViews();
                for (final RecruitJobInfoTempleteTag recruitJobInfoTempleteTag: list) {
                    mFlowLayout.addView(generateTagView(recruitJobInfoTempleteTag,mFlowLayout));
                }
            }
        });
        mViewModel.getRecruitJobInfoTempleteLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String jobTemplete) {
                // The template replaces the entire description, and the cursor moves to the end of
                // the new text.
                mEditBlanckSpacesValue.setText(String.format("%s", jobTemplete));
                mEditBlanckSpacesValue.setSelection(mEditBlanckSpacesValue.getEditableText().length());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Tags are requested for the category. The result arrives through the tags observer.
        mViewModel.getRecruitJobTempleteTags(mJobCategoryName);

        mEditBlanckSpacesValue.setText(mJobDescription);
        // The cursor goes to the end of the text but no further than position 1000. For example, a
        // 1500-character description puts it at 1000, and a 300-character one at 300.
        mEditBlanckSpacesValue.setSelection(mJobDescription.length() <= 1000 ? mJobDescription.length() : 1000);
        // The counter is set explicitly here so it shows the starting length, for example
        // "300/2000".
        mEditBlanckSpacesValueCount.setText(String.format("%s/2000",mEditBlanckSpacesValue.getText().toString()
                .length()));
    }

    protected View generateTagView(final RecruitJobInfoTempleteTag recruitJobInfoTempleteTag, FlowLayout flowLayout) {
        // Inflated with the flow layout as parent for layout params but not attached. The caller
        // adds the view.
        final RoundTextView textView = (RoundTextView) LayoutInflater.from(getContext()).inflate(R.layout.recruit_job_description_flow_item, flowLayout, false);
        textView.setText(recruitJobInfoTempleteTag.getJobname());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the previously selected tag to grey text and a light stroke, so at most
                // one tag looks selected at a time.
                if (mRecruitJobInfoTempleteTag != null) {
                    mRecruitJobInfoTempleteTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                    mRecruitJobInfoTempleteTag.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(),
                            R.color.color_eeeeee));
                }
                textView.setTextColor(ContextCompat.getColor(RecruitJobDescriptionModifyFragment.this.getContext(), R.color.app_primary_color));
                textView.getDelegate().setStrokeColor(ContextCompat.getColor(RecruitJobDescriptionModifyFragment.this.getContext(), R.color.app_primary_color));
                
                // Remembers this tag for the next reset, then fetches its template. The text
                // arrives through the template observer, not as a return value.
                mRecruitJobInfoTempleteTag = textView;
                mViewModel.getRecruitJobTemplete(recruitJobInfoTempleteTag.getId());
            }
        });
        return textView;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recruit_job_description_modify_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
