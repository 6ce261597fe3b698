/*
 * Shows and edits one direct account's permission settings: receiving only its own resumes or all
 * of them, publishing jobs, and a toggle that reveals a resume-view count field. The account
 * arrives serialized in the arguments, and initData asks the view model for its settings by id.
 * The observer then copies the returned object into mDirectAccountAuth and the widgets. For a main
 * account, listeners write each change back into that same object and the save button hands it to
 * the view model. For a sub-account every control is disabled and saving is hidden.
 */
package cn.zennovik.activity.ui.directAccount.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccountAuth;
import cn.zennovik.activity.ui.directAccount.viewmodel.DirectAccountViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.view.ToggleButton;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;

public class DirectAccountAuthFragment extends BaseViewModelFragment<DirectAccountViewModel> {

    @BindView(R.id.ll_receiver_resume_mode)
    RadioGroup mReceiverResumeMode;
    @BindView(R.id.radio_own)
    RadioButton mRadioOwn;
    @BindView(R.id.radio_all)
    RadioButton mRadioAll;
    @BindView(R.id.ll_action_post_recruit_mode)
    ToggleButton mLLActionPostRecruitMode;
    @BindView(R.id.ll_action_read_resume_mode)
    ToggleButton mLLActionReadResumeMode;
    @BindView(R.id.ll_read_mode)
    LinearLayout mLLReadMode;
    @BindView(R.id.edit_cat_resume_count)
    EditText mEditCatResumeCount;
    @BindView(R.id.ll_action_save)
    RoundTextView mLLActionSave;
    @BindView(R.id.tv_vip_resume_count)
    TextView mTvVipResumeCount;
    @BindView(R.id.iv_direct_account_auth_lock)
    ImageView mIvDirectAccountAuthLock;
    @BindView(R.id.ll_cat_resume_count_wrapper)
    RoundFrameLayout mLLCatResumeCountWrapper;
    @BindView(R.id.tv_title_tip)
    TextView mTvTitleTip;

    /**
     * Starts as an empty placeholder and is replaced by the object the view model publishes, so
     * edits made before data arrives are discarded.
     */
    DirectAccountAuth mDirectAccountAuth = new DirectAccountAuth();
    /**
     * Read from the "direct_account" argument; only its id is used here, to fetch the settings.
     */
    DirectAccount mDirectAccount;

    public static DirectAccountAuthFragment newInstance(Bundle bundle) {
        DirectAccountAuthFragment fragment = new DirectAccountAuthFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Fires each time the view model publishes settings, overwriting any unsaved edits in the
        // widgets with the fetched values.
        mViewModel.getDirectAccountAuthLiveData().observe(this, new Observer<DirectAccountAuth>() {
            @Override
            public void onChanged(DirectAccountAuth directAccountAuth) {
                // Keeps a reference to the published object itself, so later listener edits mutate
                // it in place before it is sent back on save.
                mDirectAccountAuth = directAccountAuth;
                // Checking a radio button inside the group also fires the group's change listener
                // for a main account, which writes the same value back into the model.
                if (mDirectAccountAuth.isOnlyMyselfResume()) {
                    mRadioOwn.setChecked(true);
                    mRadioAll.setChecked(false);
                } else {
                    mRadioOwn.setChecked(false);
                    mRadioAll.setChecked(true);
                }
                if (mDirectAccountAuth.isAllowPublishJob()) {
                    mLLActionPostRecruitMode.setToggleOn();
                } else {
                    mLLActionPostRecruitMode.setToggleOff();
                }
                // The count field is visible only while this toggle is on; the toggle listener
                // below keeps the same rule for user changes.
                if (mDirectAccountAuth.isOpenResumeViewCount()) {
                    mLLActionReadResumeMode.setToggleOn();
                    mLLReadMode.setVisibility(View.VISIBLE);
                } else {
                    mLLActionReadResumeMode.setToggleOff();
                    mLLReadMode.setVisibility(View.GONE);
                }
                mEditCatResumeCount.setText(mDirectAccountAuth.getResumeViewCountStr());
                // Shows the account-wide remaining count from the model inside the fixed Chinese
                // label.
                mTvVipResumeCount.setText(String.format("（目前总账号剩余次数：%s）", mDirectAccountAuth.getMaxResumeViewCount()));
            }
        });
    }

    @Override
    protected void initArguments(Bundle argument) {
        super.initArguments(argument);
        // Must be set before initData runs, which dereferences it for the id.
        mDirectAccount = (DirectAccount) argument.getSerializable("direct_account");
        // Main accounts get editable controls with listeners; sub-accounts take the else branch,
        // where no listener is attached and the model is never edited.
        if (!AppAccountHelper.isSubAccount()) {
            mIvDirectAccountAuthLock.setVisibility(View.GONE);
            mTvTitleTip.setVisibility(View.GONE);

            mReceiverResumeMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any id other than the "own" button, including the all button, counts as
                    // receiving all resumes.
                    if (checkedId == R.id.radio_own) {
                        mDirectAccountAuth.setOnlyMyselfResume(true);
                    } else {
                        mDirectAccountAuth.setOnlyMyselfResume(false);
                    }
                }
            });

            mLLActionPostRecruitMode.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean on) {
                    mDirectAccountAuth.setIsAllowPublishJob(on);
                }
            });

            mLLActionReadResumeMode.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean on) {
                    mDirectAccountAuth.setIsOpenResumeViewCount(on);
                    mLLReadMode.setVisibility(on ? View.VISIBLE : View.GONE);
                }
            });

            mLLActionSave.setVisibility(View.VISIBLE);
            mLLActionSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is passed on as entered, with no numeric check; only the empty case
                    // is replaced.
                    String readResumeCount = mEditCatResumeCount.getText().toString();
                    if (AppTextHelper.isEmpty(readResumeCount)) {
                        // sentinel value sent when no count is entered
                        mDirectAccountAuth.setResumeViewCount("-999");
                    } else {
                        mDirectAccountAuth.setResumeViewCount(readResumeCount);
                    }
                    // Sends the whole settings object, including values the user did not touch, as
                    // last copied from the view model.
                    mViewModel.modifyDirectAccountAuth(mDirectAccountAuth);
                }
            });
        } else {
            mTvTitleTip.setVisibility(View.VISIBLE);
            mIvDirectAccountAuthLock.setVisibility(View.VISIBLE);
            mRadioOwn.setEnabled(false);
            mRadioAll.setEnabled(false);
            mLLActionPostRecruitMode.setEnabled(false);
            mLLActionReadResumeMode.setEnabled(false);
            mEditCatResumeCount.setEnabled(false);
            // Greys the count field's rounded background to match its disabled state.
            mLLCatResumeCountWrapper.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
            mLLActionSave.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Result arrives asynchronously through the observer set up in initLifeCycles.
        mViewModel.getDirectAccountAuth(mDirectAccount.getId());

    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.direct_account_rbac_fragment;
    }

}
