/*
 * Runs a two-step reset form in which the visibility of the code field is the state that decides
 * what the main button does. initView starts the form on step one with the phone field only. The
 * main button (onViewClicked) or the separate send-code button asks UserViewModel for an SMS code.
 * When a SUCCESS result is observed, the code and password fields appear, the button label changes
 * and a 60-second countdown locks the send-code button. The next main-button tap sends phone, code
 * and new password, and any login result then closes the host activity.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.login.activity.LoginByPwdActivity;
import cn.zennovik.activity.ui.login.model.UserViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.component.CountDownTimerComponent;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;

/**
 * Resets a forgotten password. The phone number asks for an SMS code first; once it is sent, the
 * code and the new password are shown and the same button resets the password, which also logs in.
 */
public class LoginForgetPwdFragment extends BaseViewModelFragment<UserViewModel> {

    /**
     * Views read and toggled by the handlers below; initView hides the code wrapper and the
     * password field, and the code-sent observer shows them again.
     */
    EditText mEtForgetPwdPhone;
    EditText mEtResetPwd;
    EditText mEditVerificationCode;
    RoundTextView mTvLoginForgetGetcode;
    FrameLayout mLLVerificationCode;
    RoundTextView mTvVerificationCode;

    /**
     * Created in initLifeCycles; it is started only by the code-sent observer, which is registered
     * after it exists.
     */
    private CountDownTimerComponent mCountDownTimerComponent;

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static LoginForgetPwdFragment newInstance() {
        LoginForgetPwdFragment fragment = new LoginForgetPwdFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_forget_pwd_fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        mTitle.setText("忘记密码");
    }

    @Override
    protected void initView() {
        super.initView();
        // The code and the new password stay hidden until a code has been sent.
        mLLVerificationCode.setVisibility(View.GONE);
        mEtResetPwd.setVisibility(View.GONE);
        // Second way to request a code: it applies the same phone check, but unlike the main
        // button it never moves on to the reset step.
        mTvVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mEtForgetPwdPhone.getText().toString();
                // An invalid number shows a toast, and no request is made.
                if (!AppTextHelper.isMobile(phone)) {
                    AppToastHelper.error("请输入正确的手机号码");
                    return;
                }
                mViewModel.getForgetPasswordCode(phone);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // 60 000 ms in total with a tick every 1 000 ms.
        mCountDownTimerComponent = new CountDownTimerComponent(60 * 1000, 1000);
        mCountDownTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {
                // Blocks re-sending while the countdown runs; onFinish makes the button clickable
                // again.
                mTvVerificationCode.setClickable(false);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, e.g. 59 400 ms left gives 59 in the label.
                mTvVerificationCode.setText("重新发送 (" + (millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                mTvVerificationCode.setClickable(true);
                mTvVerificationCode.setText("重新获取");
            }
        });
        // Registered with the fragment lifecycle so the component receives its lifecycle events.
        lifecycle.addObserver(mCountDownTimerComponent);
        mViewModel.getVerifyCodeResultLiveData().observe(this, new Observer<UserViewModel.VerifyCodeResult>() {
            @Override
            public void onChanged(UserViewModel.VerifyCodeResult result) {
                // Any result other than SUCCESS leaves the form unchanged, so the user can ask
                // again.
                if (result == UserViewModel.VerifyCodeResult.SUCCESS) {
                    mLLVerificationCode.setVisibility(View.VISIBLE);
                    mEtResetPwd.setVisibility(View.VISIBLE);
                    mTvLoginForgetGetcode.setText("重置密码并登录");
                    // Each successful send restarts the countdown.
                    mCountDownTimerComponent.start();
                }
            }
        });
        // A reset password logs in: the screen closes.
        mViewModel.getLoginResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // The posted value is not read; any login result closes the host activity.
                getActivity().finish();
            }
        });
    }

    /**
     * Validates in a fixed order (phone, then step, then code, then password) and stops at the
     * first failure with a toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_forget_getcode:
                String phone = mEtForgetPwdPhone.getText().toString();
                if (!AppTextHelper.isMobile(phone)) {
                    AppToastHelper.error("请输入正确的手机号码");
                    return;
                }
                // First tap: the code. Once it is sent the button resets the password.
                if (mLLVerificationCode.getVisibility() != View.VISIBLE) {
                    mViewModel.getForgetPasswordCode(phone);
                    return;
                }
                // Reached only on the second step, once the code field is visible.
                String code = mEditVerificationCode.getText().toString();
                if (AppTextHelper.isEmpty(code)) {
                    AppToastHelper.error("请填写验证码");
                    return;
                }
                String password = mEtResetPwd.getText().toString();
                // The rule is in AppTextHelper.isPassword; the toast text describes it to the
                // user.
                if (!AppTextHelper.isPassword(password)) {
                    AppToastHelper.error("密码必须为字母、数字的组合，长度为6至15个字符");
                    return;
                }
                mViewModel.forgetPassword(phone, code, password);
                break;
            // Opens the password-login screen; this fragment is not closed.
            case R.id.tv_login_switch_pwd:
                LoginByPwdActivity.show(getActivity());
                break;
        }
    }
}
