/*
 * Screen for entering a part-time job name, set up from an AppBlankSpaces passed in the arguments.
 * That object supplies the starting text, input type, length limit, hint, display name and whether
 * a value is required. Submitting by the next button or the keyboard's done action stores the text
 * in mResultName and asks JobPostViewModel to check it. When the job-name LiveData reports true,
 * the hosting activity finishes with RESULT_OK and the stored name under
 * ARGUMENT_STRING_BLANK_SPACES_VALUE. A false result leaves the screen open.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;

public class PostPartJobPickNameFragment extends BaseViewModelFragment<JobPostViewModel> {

    public static final String ARGUMENT_STRING_BLANK_SPACES_VALUE = "blank_spaces_value";
    /**
     * The key is the canonical class name string, so callers must put the Serializable
     * AppBlankSpaces under this exact key.
     */
    public static final String ARGUMENT_CLASS_APP_BLANK_SPACES = AppBlankSpaces.class.getCanonicalName();

    @BindView(R.id.edit_job_name)
    EditText mEditBlanckSpacesValue;
    @BindView(R.id.ll_action_next)
    RoundTextView mLLActionNext;

    /**
     * Filled in initArguments and dereferenced by initData and both submit paths, so it must be
     * set before either runs.
     */
    private AppBlankSpaces mAppBlankSpaces;
    /**
     * Saved at submit time because the validity result arrives later, and the returned name must
     * be what was checked, not what is typed afterward.
     */
    private String mResultName;

    public static PostPartJobPickNameFragment newInstance(Bundle argument) {
        PostPartJobPickNameFragment instance = new PostPartJobPickNameFragment();
        instance.setArguments(argument);
        return instance;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        mLLActionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A required field that is empty gets an error toast naming it, and the check is
                // skipped; a field that is not required may submit an empty string.
                if (mAppBlankSpaces.getBlankSpacesRequire() && AppTextHelper
                        .isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                    AppToastHelper.error(String.format("%s不能为空", mAppBlankSpaces.getBlankSpacesName()));
                    return;
                }
                // The keyboard is hidden only on this button path; the editor-action path below
                // leaves it to the IME.
                AppSystemHelper.hideSoftKeyboard(getActivity(), mEditBlanckSpacesValue);
                mResultName = mEditBlanckSpacesValue.getText().toString();
                mViewModel.checkJobName(mResultName);
            }
        });
        mEditBlanckSpacesValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // This runs for every editor action, not just done, and returning true consumes
                // the action while the required field is empty.
                if (mAppBlankSpaces.getBlankSpacesRequire() && AppTextHelper
                        .isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                    AppToastHelper.error(String.format("%s不能为空", mAppBlankSpaces.getBlankSpacesName()));
                    return true;
                }
                // Only the done action submits; other actions fall through to false, letting the
                // IME handle them normally.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    mResultName = mEditBlanckSpacesValue.getText().toString();
                    mViewModel.checkJobName(mResultName);
                }
                return false;
            }
        });

        // Posting defers showing the keyboard until the view's queue runs it, after the field is
        // attached and can take focus.
        mEditBlanckSpacesValue.post(new Runnable() {
            @Override
            public void run() {
                AppSystemHelper.showSoftKeyboard(getContext(), mEditBlanckSpacesValue);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mAppBlankSpaces = (AppBlankSpaces) bundle.getSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getJobNameValidLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean valid) {
                // Only true acts; false leaves the user on the screen to change the name.
                if (valid) {
                    //检查通过
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString(ARGUMENT_STRING_BLANK_SPACES_VALUE, mResultName);
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (!AppTextHelper.isEmpty(mAppBlankSpaces.getBlankSpacesValue())) {
            mEditBlanckSpacesValue.setText(mAppBlankSpaces.getBlankSpacesValue());
            // Selecting at the text length puts the cursor after the prefilled value, e.g. index 4
            // for a four-character name.
            mEditBlanckSpacesValue.setSelection(mAppBlankSpaces.getBlankSpacesValue().length());
        }
        mEditBlanckSpacesValue.setInputType(mAppBlankSpaces.getBlankSpacesType());
        // A length of 0 or less skips the filter, meaning no limit; setFilters replaces any
        // filters already on the field.
        if (mAppBlankSpaces.getLength() > 0) {
            InputFilter[] array = {new InputFilter.LengthFilter(mAppBlankSpaces.getLength())};
            mEditBlanckSpacesValue.setFilters(array);
        }
        if (!AppTextHelper.isEmpty(mAppBlankSpaces.getBlankSpaceHint())) {
            mEditBlanckSpacesValue.setHint(mAppBlankSpaces.getBlankSpaceHint());
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.post_partjob_step1_fragment;
    }

}
