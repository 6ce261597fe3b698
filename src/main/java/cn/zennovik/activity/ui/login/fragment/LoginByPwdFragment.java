/*
 * Two panels share the screen. The password panel validates input and signs in through
 * UserViewModel. The device panel appears only when the stored account's statecode asks for device
 * authorisation; it requests an SMS code and sends it to DeviceAuthModel. Answers come back
 * through LiveData observers registered in initLifeCycles, which close the screen, swap the panels
 * or start the resend countdown. The countdown component is tied to the fragment lifecycle, and
 * going back from the device panel signs the account out.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.RequestHelper;
import cn.zennovik.activity.data.bean.Account;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.zennovik.activity.ui.authorization.activity.DeviceAuthSucessActivity;
import cn.zennovik.activity.ui.authorization.viewModel.DeviceAuthModel;
import cn.zennovik.activity.ui.login.activity.LoginForgetPwdActivity;
import cn.zennovik.activity.ui.login.activity.RegisterFirstActivity;
import cn.zennovik.activity.ui.login.model.UserViewModel;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.component.CountDownTimerComponent;
import cn.stzp.framework.utils.AppClickableSpan;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Password login (login name or mobile). The name is remembered for the next login. When the
 * server answers that this device is not authorised for the account (statecode DEVICE_AUTH), the
 * bound mobile gets a code and the device is authorised before the screen closes.
 */
public class LoginByPwdFragment extends BaseViewModelFragment<UserViewModel> {

    /**
     * Views bound in initView; the login-result observer hides mLLLoginPwd and shows
     * mLLDeviceAuth.
     */
    private EditText mEtLoginAccount;
    private EditText mEtLoginPwd;
    private CheckBox mCheckProtocol;
    private View mLLLoginPwd;
    private View mLLDeviceAuth;
    private EditText mEtDeviceAuthMobile;
    private EditText mEtDeviceAuthCode;
    private TextView mTvDeviceAuthGetCode;
    /**
     * A second view model for the device step, separate from the login one; only the code submit
     * button and the auth-result observer use it.
     */
    private DeviceAuthModel mDeviceAuthModel;
    /**
     * Resend countdown for the device code, created in initLifeCycles and registered there as a
     * lifecycle observer.
     */
    private CountDownTimerComponent mCountDownTimerComponent;

    public static LoginByPwdFragment newInstance() {
        LoginByPwdFragment fragment = new LoginByPwdFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_pwd_login_activity;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // The title starts empty; the device step later sets it to 设备授权.
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        super.initView();
        mEtLoginAccount = $(R.id.et_login_account);
        mEtLoginPwd = $(R.id.et_login_pwd);
        mCheckProtocol = $(R.id.check_protocol);
        mLLLoginPwd = $(R.id.ll_login_pwd);
        mLLDeviceAuth = $(R.id.ll_device_auth);
        mEtDeviceAuthMobile = $(R.id.et_device_auth_mobile);
        mEtDeviceAuthCode = $(R.id.et_device_auth_code);
        mTvDeviceAuthGetCode = $(R.id.tv_device_auth_getcode);
        mDeviceAuthModel = addViewModel(DeviceAuthModel.class);

        // The remembered name, saved on each submit, is prefilled; the password is not.
        mEtLoginAccount.setText(AppAccountHelper.getAccountName());
        // The protocol text gets two clickable words, each opening its page on the web host from
        // AppConfig. The consent popup below reuses the same spanned text.
        final SpannableStringBuilder linkStyle = new SpannableStringBuilder(getString(R.string.login_user_protocol_and_privicy));
        SpanableHelper.setKeyWordClickable(linkStyle, getString(R.string.user_protocol), getResources().getColor(R.color.app_primary_color), new AppClickableSpan() {
            @Override
            public void onClick(View widget) {
                showWeb(getString(R.string.app_link1, AppConfig.BASE_URL_WEB_URL), getString(R.string.app_user_protocol));
            }
        });
        SpanableHelper.setKeyWordClickable(linkStyle, getString(R.string.privacy), getResources().getColor(R.color.app_primary_color), new AppClickableSpan() {
            @Override
            public void onClick(View widget) {
                showWeb(getString(R.string.app_link2, AppConfig.BASE_URL_WEB_URL), getString(R.string.app_privacy_protocol));
            }
        });
        TextView link = $(R.id.tv_link);
        // LinkMovementMethod is what makes the clickable spans respond to taps.
        link.setMovementMethod(LinkMovementMethod.getInstance());
        link.setText(linkStyle);

        final View submit = $(R.id.tv_login_pwd_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed but the password is taken as typed, so spaces in a
                // password are kept.
                String account = mEtLoginAccount.getText().toString().trim();
                if (AppTextHelper.isEmpty(account)) {
                    AppToastHelper.error("请输入账号或手机号");
                    return;
                }
                String password = mEtLoginPwd.getText().toString();
                if (AppTextHelper.isEmpty(password)) {
                    AppToastHelper.error("请输入密码");
                    return;
                }
                if (!mCheckProtocol.isChecked()) {
                    // Agreeing ticks the box and logs in again.
                    new XPopup.Builder(getContext()).asConfirm("请阅读并同意", linkStyle, "拒绝", "同意",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The box was unchecked to reach here, so performClick makes
                                    // it checked; the second click then reruns every check and
                                    // reaches signIn.
                                    mCheckProtocol.performClick();
                                    submit.performClick();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }, false).show();
                    return;
                }
                // The name is saved before the request, so it is remembered even if the login
                // fails.
                AppAccountHelper.setAccountName(account);
                mViewModel.signIn(account, password);
            }
        });
        View.OnClickListener links = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_login_forget_pwd:
                        LoginForgetPwdActivity.show(getActivity());
                        break;
                    case R.id.tv_login_switch_code:
                        // Opened from the code login, which is below this screen.
                        getActivity().finish();
                        break;
                    case R.id.tv_login_sms_register:
                        RegisterFirstActivity.show(getActivity());
                        break;
                }
            }
        };
        $(R.id.tv_login_forget_pwd).setOnClickListener(links);
        $(R.id.tv_login_switch_code).setOnClickListener(links);
        $(R.id.tv_login_sms_register).setOnClickListener(links);

        mTvDeviceAuthGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile is only checked for format here; the countdown starts only when the
                // view model reports that the code was sent.
                String mobile = mEtDeviceAuthMobile.getText().toString();
                if (!AppTextHelper.isMobile(mobile)) {
                    AppToastHelper.error("请输入正确的手机号码");
                    return;
                }
                mViewModel.getAuthCode(mobile);
            }
        });
        $(R.id.tv_device_auth_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mEtDeviceAuthCode.getText().toString().trim();
                if (AppTextHelper.isEmpty(code)) {
                    AppToastHelper.error("请输入验证码");
                    return;
                }
                // Only an empty code is rejected here; the server decides whether the code is
                // right.
                mDeviceAuthModel.authorizationDevice(code);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Sixty seconds, ticking once a second.
        mCountDownTimerComponent = new CountDownTimerComponent(60 * 1000, 1000);
        mCountDownTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {
                // The button is unclickable while counting, so no second code can be requested
                // until onFinish.
                mTvDeviceAuthGetCode.setClickable(false);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 59,400 ms shows "重新发送 (59)".
                mTvDeviceAuthGetCode.setText("重新发送 (" + (millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                mTvDeviceAuthGetCode.setClickable(true);
                mTvDeviceAuthGetCode.setText("获取验证码");
            }
        });
        // Registered with the lifecycle so the countdown component follows this fragment's
        // lifecycle.
        lifecycle.addObserver(mCountDownTimerComponent);
        mViewModel.getVerifyCodeResultLiveData().observe(this, new Observer<UserViewModel.VerifyCodeResult>() {
            @Override
            public void onChanged(UserViewModel.VerifyCodeResult result) {
                // A failed send leaves the button usable for another try.
                if (result == UserViewModel.VerifyCodeResult.SUCCESS) {
                    mCountDownTimerComponent.start();
                }
            }
        });
        // Authorised: the success page; refused: the server's message, and the code may be typed again.
        mDeviceAuthModel.getAuthResultLiveData().observe(this, new Observer<JsonResultBean<Account>>() {
            @Override
            public void onChanged(JsonResultBean<Account> response) {
                if (RequestHelper.isSuccessStatusCode(response)) {
                    DeviceAuthSucessActivity.show(getActivity());
                    getActivity().finish();
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
        mViewModel.getLoginResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // The decision rests on the statecode of the stored account rather than on the
                // result string. DEVICE_AUTH swaps to the device panel and keeps the screen open;
                // any other outcome closes it.
                if (UserViewModel.SignInAction.DEVICE_AUTH.getId().equals(AppAccountHelper.getAccount().getStatecode())) {
                    mLLLoginPwd.setVisibility(View.GONE);
                    mLLDeviceAuth.setVisibility(View.VISIBLE);
                    mTitle.setText("设备授权");
                    return;
                }
                getActivity().finish();
            }
        });
    }

    /** Leaving the device step drops the half-done login: this device was not authorised. */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Only the device panel's visibility marks the half-done login; going back from the
        // password panel signs nothing out.
        if (mLLDeviceAuth.getVisibility() == View.VISIBLE) {
            AppAccountHelper.signOut();
        }
        return super.onTurnBack();
    }

    /**
     * Opens the page in the app's web screen with sharing turned off and a white title.
     */
    private void showWeb(String url, String title) {
        AppWebViewParams params = new AppWebViewParams();
        params.setJumpUrl(url);
        params.setNeedShare(false);
        params.setTitle(title);
        params.setTitleColor(Color.parseColor("#ffffff"));
        AppShareWebViewActivity.show(getActivity(), params);
    }
}
