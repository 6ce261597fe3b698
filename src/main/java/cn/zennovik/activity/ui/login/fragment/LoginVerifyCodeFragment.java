/*
 * Runs the SMS-code login step. It reads the phone number from the arguments and shows it, starts
 * a 60-second resend countdown, and submits the code for sign-in once every digit is entered. The
 * host activity finishes when any login result arrives. initLifeCycles builds the countdown timer
 * before initData starts it. A successful resend result from the view model restarts the countdown
 * and reopens input.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.login.model.UserViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.component.CountDownTimerComponent;
import cn.stzp.framework.utils.AppNetHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.verifycode.VerifyCodeEditView;

public class LoginVerifyCodeFragment extends BaseViewModelFragment<UserViewModel> {
    @BindView(R.id.tv_login_code_phone)
    TextView mTvLoginCodePhone;

    @BindView(R.id.et_verify_code)
    VerifyCodeEditView mEtVerifyCode;
    @BindView(R.id.tv_login_code_count_down)
    TextView mTvLoginCodeCountDown;


    /**
     * Phone number from the arguments, used both for sign-in and for requesting a new code.
     */
    private String mVerifyPhoneStr;
    /**
     * Created in initLifeCycles; initData and the verify-code observer both call start on it, so
     * they depend on that method having run first.
     */
    private CountDownTimerComponent mCountDownTimerComponent;

    /**
     * The bundle is expected to carry the phone number under the key
     * "argument_string_mobile_phone".
     */
    public static LoginVerifyCodeFragment newInstance(Bundle bundle) {
        LoginVerifyCodeFragment fragment = new LoginVerifyCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        mTitle.setText("");
    }

    @Override
    protected void initArguments(Bundle argument) {
        super.initArguments(argument);
        mVerifyPhoneStr = argument.getString("argument_string_mobile_phone");
        // This writes to a bound view, so it relies on the views being bound before the base class
        // calls initArguments.
        mTvLoginCodePhone.setText("0086 " + mVerifyPhoneStr);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_code_activity;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getVerifyCodeResultLiveData().observe(this, new Observer<UserViewModel.VerifyCodeResult>() {
            @Override
            public void onChanged(UserViewModel.VerifyCodeResult verifyCodeResult) {
                // Only SUCCESS reacts; any other result leaves the countdown and input as they
                // are.
                if (verifyCodeResult == UserViewModel.VerifyCodeResult.SUCCESS) {
                    mCountDownTimerComponent.start();
                    // Input reopens with a delay argument of 0 here, against 500 on first display.
                    mEtVerifyCode.openInput(0);
                }
            }
        });

        mViewModel.getLoginResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String loginDetail) {
                // The finish ignores the value, so whatever string arrives closes the host
                // activity.
                getActivity().finish();
            }
        });

        // A 60000 total with a 1000 tick interval gives about sixty ticks, one per second.
        mCountDownTimerComponent = new CountDownTimerComponent(60000, 1000);
        mCountDownTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {
                // Making the label unclickable blocks a resend request while the countdown runs.
                mTvLoginCodeCountDown.setClickable(false);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 left shows 59 and 999 left shows 0.
                mTvLoginCodeCountDown.setText("重新发送 (" + (millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label becomes clickable again and shows its resend
                // text.
                mTvLoginCodeCountDown.setClickable(true);
                mTvLoginCodeCountDown.setText("重发短信验证码");
            }
        });
        // Registering the timer as a lifecycle observer ties it to this fragment's lifecycle
        // events.
        lifecycle.addObserver(mCountDownTimerComponent);
    }

    @Override
    protected void initView() {
        super.initView();
        mEtVerifyCode.setVerifyFill(new VerifyCodeEditView.VerifyFill() {
            @Override
            public void onFill(boolean isFill, String content) {
                // The code is submitted only when every digit is filled. Without a network
                // connection, a toast is shown and no request is made.
                if (isFill) {
                    if (!AppNetHelper.hasNetwork(getContext())) {
                        AppToastHelper.show(App.getContext().getString(R.string.network_error));
                        return;
                    }
                    mViewModel.signInBySMSCode(mVerifyPhoneStr,content);
                }
            }
        });
        mEtVerifyCode.openInput(500);
    }

    @Override
    protected void initData() {
        super.initData();
        // The countdown starts on first display without waiting for a code-sent result.
        mCountDownTimerComponent.start();
    }

    @OnClick(R.id.tv_login_code_count_down)
    public void onViewClicked() {
        // A success result comes back through the verify-code LiveData, whose observer restarts
        // the countdown.
        mViewModel.getMobileLoginSMSCode(mVerifyPhoneStr);
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
