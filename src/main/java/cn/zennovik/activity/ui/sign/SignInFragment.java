/*
 * Shows a seven-day consecutive sign-in tracker and sends the user's actions to the view model.
 * getContentData asks the view model for the current state, and both LiveData streams observed in
 * initLifeCycles feed updateView. updateView reveals one step per counted day, sets the reminder
 * toggle and chooses what the sign-in button does. The sign-in state stream also opens a reward
 * dialog whose text depends on the streak length and on AppAccountHelper.isVipNew. The @BindView
 * fields are assigned by SignInFragment_ViewBinding and cleared by its unbind.
 */
package cn.zennovik.activity.ui.sign;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.activity.NoviceTaskActionActivity;
import cn.zennovik.activity.ui.sign.view.SignInRuleDialog;
import cn.zennovik.activity.ui.sign.view.SignInSuccessDialog;
import cn.zennovik.activity.ui.sign.view.SignInSuccessDialog2;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.ToggleButton;

import com.flyco.roundview.RoundTextView;

/**
 * mViewModel, typed by the SignViewModel parameter, receives every sign-in, info and reminder
 * request made here.
 */
public class SignInFragment extends BaseDetailFragment<SignViewModel> {


    @BindView(R.id.ll_action_sign_in)
    RoundTextView mLLActionSignIn;//签到
    @BindView(R.id.ll_action_sign_rule)
    TextView mLLActionSignRule;//规则
    @BindView(R.id.ll_jump_novicetask_action)
    ConstraintLayout mLLJumpNoviceTaskAction;//新手任务
    @BindView(R.id.tv_sign_day)
    TextView mTvSignInDay;
    @BindView(R.id.ll_toggle_signin_tip)
    LinearLayout mLLToggleSignInTip;
    @BindView(R.id.toggle_signin_tip)
    ToggleButton mToggleSignInTip;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    /**
     * Day N, for N from 2 to 7, has a progress connector, an icon and a shader, and updateView
     * reveals all three once the count exceeds N-1; day 1 has no connector.
     */
    @BindView(R.id.iv_continui_day1)
    ImageView mIvContinuiDay1;
    @BindView(R.id.progress_continui_day2)
    View mProgressContinuiDay2;
    @BindView(R.id.iv_continui_day2)
    ImageView mIvContinuiDay2;
    @BindView(R.id.progress_continui_day3)
    View mProgressContinuiDay3;
    @BindView(R.id.iv_continui_day3)
    ImageView mIvContinuiDay3;
    @BindView(R.id.progress_continui_day4)
    View mProgressContinuiDay4;
    @BindView(R.id.iv_continui_day4)
    ImageView mIvContinuiDay4;
    @BindView(R.id.progress_continui_day5)
    View mProgressContinuiDay5;
    @BindView(R.id.iv_continui_day5)
    ImageView mIvContinuiDay5;
    @BindView(R.id.progress_continui_day6)
    View mProgressContinuiDay6;
    @BindView(R.id.iv_continui_day6)
    ImageView mIvContinuiDay6;
    @BindView(R.id.progress_continui_day7)
    View mProgressContinuiDay7;
    @BindView(R.id.iv_continui_day7)
    ImageView mIvContinuiDay7;
    @BindView(R.id.iv_day1_shader)
    FrameLayout mIvDay1Shader;
    @BindView(R.id.iv_day2_shader)
    FrameLayout mIvDay2Shader;
    @BindView(R.id.iv_day3_shader)
    FrameLayout mIvDay3Shader;
    @BindView(R.id.iv_day4_shader)
    FrameLayout mIvDay4Shader;
    @BindView(R.id.iv_day5_shader)
    FrameLayout mIvDay5Shader;
    @BindView(R.id.iv_day6_shader)
    FrameLayout mIvDay6Shader;
    @BindView(R.id.iv_day7_shader)
    FrameLayout mIvDay7Shader;
    /**
     * Only days 4 to 7 have reward captions; initView replaces them for new-VIP accounts and
     * otherwise leaves the layout's text.
     */
    @BindView(R.id.tv_day4_content)
    TextView mTvDay4Content;
    @BindView(R.id.tv_day5_content)
    TextView mTvDay5Content;
    @BindView(R.id.tv_day6_content)
    TextView mTvDay6Content;
    @BindView(R.id.tv_day7_content)
    TextView mTvDay7Content;

    /**
     * Attaches an empty Bundle, so the arguments are non-null but carry no keys.
     */
    public static SignInFragment newInstance() {
        Bundle args = new Bundle();
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.sign_in_fragment;
    }


    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // The caption swap happens only here, so a change in VIP status shows only after the view
        // is rebuilt.
        if (AppAccountHelper.isVipNew()){
            mTvDay4Content.setText("自动刷新+1");
            mTvDay5Content.setText("自动刷新+1");
            mTvDay6Content.setText("自动刷新+1");
            mTvDay7Content.setText("自动刷新+5");
        }
        // Finishing the host activity closes the whole screen, since this fragment is its only
        // content.
        mIvActivityLeftBack.setOnClickListener((view) -> {
            getActivity().finish();
        });
        mLLActionSignRule.setOnClickListener((view) -> {
            new SignInRuleDialog(getActivity()).show();
        });
        mLLJumpNoviceTaskAction.setOnClickListener((view) -> {
            NoviceTaskActionActivity.show(getActivity());
        });
        // A tap on the row flips the toggle from its current state and sends the new value; for
        // example, on becomes off and false is sent.
        mLLToggleSignInTip.setOnClickListener((view) -> {
            if (mToggleSignInTip.getToggleState()) {
                mToggleSignInTip.setToggleOff();
                mViewModel.toggleSignInPush(false);
            } else {
                mToggleSignInTip.setToggleOn();
                mViewModel.toggleSignInPush(true);
            }
        });

        // Forwards the toggle's own state change unchanged to toggleSignInPush.
        mToggleSignInTip.setOnToggleChanged((isOn) -> {
            if (isOn) {
                mViewModel.toggleSignInPush(true);
            } else {
                mViewModel.toggleSignInPush(false);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each posted state first refreshes the tracker, then picks a dialog by streak: above 6
        // and 4 to 6 use SignInSuccessDialog2 with a +5 or +1 refresh tip, 1 to 3 use
        // SignInSuccessDialog with a +1 résumé tip, and 0 or less shows nothing. For example, a
        // count of 5 fails the first test, passes the second and gets the +1 refresh tip.
        mViewModel.getSigInStateLiveData().observe(this, (Observer<SignInInfo>) (signInInfo) -> {
            updateView(signInInfo);
            if (signInInfo.getSignInCount() > 6) {
                SignInSuccessDialog2 signInSuccessDialog = new SignInSuccessDialog2(getActivity());
                // %s formats the int count, so 7 gives 已连续签到7天.
                signInSuccessDialog.setCount(String.format("已连续签到%s天", signInInfo.getSignInCount()));
                if (AppAccountHelper.isVipNew()) {
                    signInSuccessDialog.setTip("恭喜你获得简历数+5，刷新次数+5");
                } else {
                    signInSuccessDialog.setTip("恭喜你获得简历数+5，自动刷新+5");
                }
                signInSuccessDialog.show();
            } else if (signInInfo.getSignInCount() > 3) {
                SignInSuccessDialog2 signInSuccessDialog = new SignInSuccessDialog2(getActivity());
                signInSuccessDialog.setCount(String.format("已连续签到%s天", signInInfo.getSignInCount()));
                if (AppAccountHelper.isVipNew()) {
                    signInSuccessDialog.setTip("恭喜你获得简历数+5，刷新次数+1");
                } else {
                    signInSuccessDialog.setTip("恭喜你获得简历数+5，自动刷新+1");
                }
                signInSuccessDialog.show();
            } else if (signInInfo.getSignInCount() > 0) {
                SignInSuccessDialog signInSuccessDialog = new SignInSuccessDialog(getActivity());
                signInSuccessDialog.setCount(String.format("已连续签到%s天", signInInfo.getSignInCount()));
                signInSuccessDialog.setTip("恭喜你获得简历数+1");
                signInSuccessDialog.show();
            }
        });

        // The info stream only redraws and never opens a dialog, so loading the screen shows no
        // reward.
        mViewModel.getSignInInfoLiveData().observe(this, (Observer<SignInInfo>) (signInInfo) -> {
            updateView(signInInfo);

        });
    }

    /**
     * The thresholds are cumulative: step N appears once the count exceeds N-1, so a count of 3
     * reveals days 1 to 3, and any count above 7 reveals all seven. Views are only made visible
     * and recolored here, never hidden again.
     */
    public void updateView(SignInInfo signInInfo) {
        if (signInInfo.getSignInCount() > 0) {
            mIvContinuiDay1.setVisibility(View.VISIBLE);
            mIvDay1Shader.setVisibility(View.VISIBLE);
        }
        if (signInInfo.getSignInCount() > 1) {
            mProgressContinuiDay2.setVisibility(View.VISIBLE);
            // #FFCE39 colors the connector leading into each reached day.
            mProgressContinuiDay2.setBackgroundColor(Color.parseColor("#FFCE39"));
            mIvContinuiDay2.setVisibility(View.VISIBLE);
            mIvDay2Shader.setVisibility(View.VISIBLE);
        }
        if (signInInfo.getSignInCount() > 2) {
            mProgressContinuiDay3.setVisibility(View.VISIBLE);
            mProgressContinuiDay3.setBackgroundColor(Color.parseColor("#FFCE39"));
            mIvContinuiDay3.setVisibility(View.VISIBLE);
            mIvDay3Shader.setVisibility(View.VISIBLE);
        }
        if (signInInfo.getSignInCount() > 3) {
            mProgressContinuiDay4.setVisibility(View.VISIBLE);
            mProgressContinuiDay4.setBackgroundColor(Color.parseColor("#FFCE39"));
            mIvContinuiDay4.setVisibility(View.VISIBLE);
            mIvDay4Shader.setVisibility(View.VISIBLE);
        }
        if (signInInfo.getSignInCount() > 4) {
            mProgressContinuiDay5.setVisibility(View.VISIBLE);
            mProgressContinuiDay5.setBackgroundColor(Color.parseColor("#FFCE39"));
            mIvContinuiDay5.setVisibility(View.VISIBLE);
            mIvDay5Shader.setVisibility(View.VISIBLE);
        }

        if (signInInfo.getSignInCount() > 5) {
            mProgressContinuiDay6.setVisibility(View.VISIBLE);
            mProgressContinuiDay6.setBackgroundColor(Color.parseColor("#FFCE39"));
            mIvContinuiDay6.setVisibility(View.VISIBLE);
            mIvDay6Shader.setVisibility(View.VISIBLE);
        }

        if (signInInfo.getSignInCount() > 6) {
            mProgressContinuiDay7.setVisibility(View.VISIBLE);
            mProgressContinuiDay7.setBackgroundColor(Color.parseColor("#FFCE39"));
            mIvContinuiDay7.setVisibility(View.VISIBLE);
            mIvDay7Shader.setVisibility(View.VISIBLE);
        }
        // Sets the toggle from the stored reminder setting on every refresh.
        if (signInInfo.isRemind()) {
            mToggleSignInTip.setToggleOn();
        } else {
            mToggleSignInTip.setToggleOff();
        }
        mTvSignInDay.setText(String.format("已连续签到%s天", signInInfo.getSignInCount()));
        // Each call replaces the button's click listener, so the latest info decides whether a tap
        // signs in or only shows the already-signed toast; gray #b3b3b3 marks done and orange
        // #ff9500 marks available.
        if (signInInfo.isSignIn()) {
            mLLActionSignIn.setText("今日已签到");
            mLLActionSignIn.getDelegate().setBackgroundColor(Color.parseColor("#b3b3b3"));
            mLLActionSignIn.setOnClickListener((view) -> {
                AppToastHelper.error("今日已签到了，明天再来吧");
            });
        } else {
            // The tap resets the label and calls signIn; the screen changes again only when an
            // observed stream posts and updateView runs.
            mLLActionSignIn.setOnClickListener((view) -> {
                mLLActionSignIn.setText("签到");
                mViewModel.signIn();
            });
            mLLActionSignIn.getDelegate().setBackgroundColor(Color.parseColor("#ff9500"));
        }
    }

    @Override
    protected void getContentData() {
        // Asks the view model for the current sign-in info; updateView renders whatever
        // getSignInInfoLiveData then posts.
        super.getContentData();
        mViewModel.getSignInfo();
    }
}
