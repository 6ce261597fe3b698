/*
 * Runs the SMS-code login screen. Typing in the phone field enables or dims the get-code button.
 * Tapping it checks the number format and protocol consent, then asks the view model to send a
 * login code. The phone number is stored in mRequestedPhone just before the request. When the view
 * model's verify-code LiveData reports SUCCESS, the observer opens the code-entry screen with that
 * stored number. The protocol text holds two clickable spans that open web pages, and two further
 * views switch to password login or registration.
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.login.activity.LoginByPwdActivity;
import cn.zennovik.activity.ui.login.activity.LoginVerifyCodeActivity;
import cn.zennovik.activity.ui.login.activity.RegisterFirstActivity;
import cn.zennovik.activity.ui.login.model.UserViewModel;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.utils.AppClickableSpan;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class LoginByCodeFragment extends BaseViewModelFragment<UserViewModel> {


    @Override
    protected int getContentLayoutId() {
        return R.layout.login_code_login_activity;
    }

    /**
     * Returns 0 for the title id; initTitleBar also blanks the title text.
     */
    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    /**
     * Arguments are an empty bundle; the fragment reads nothing from them.
     */
    public static LoginByCodeFragment newInstance() {
        Bundle bundle = new Bundle();
        LoginByCodeFragment fragment = new LoginByCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mTitle.setText("");
    }

    @BindView(R.id.et_login_sms)
    EditText mEtLoginSms;
    @BindView(R.id.tv_login_sms_getcode)
    RoundTextView mTvLoginSmsGetCode;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.check_protocol)
    CheckBox mCheckProtocol;

    /**
     * Set only after validation and consent pass, right before the code request, and read by the
     * SUCCESS observer.
     */
    private String mRequestedPhone;

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The phone number passed on is the one captured when the code was requested, so an edit
        // made while the request is in flight does not change it.
        mViewModel.getVerifyCodeResultLiveData().observe(LoginByCodeFragment.this, new Observer<UserViewModel.VerifyCodeResult>() {
            @Override
            public void onChanged(UserViewModel.VerifyCodeResult result) {
                // Any result other than SUCCESS is ignored here, so the user stays on this screen.
                if (result == UserViewModel.VerifyCodeResult.SUCCESS) {
                    LoginVerifyCodeActivity.showLogin(LoginByCodeFragment.this.getContext(), mRequestedPhone);
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mEtLoginSms.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only checks for non-empty text, so the button enables after a single digit. The
                // full mobile-format check happens on click.
                if (s != null && !AppTextHelper.isEmpty(s.toString())) {
                    mTvLoginSmsGetCode.getDelegate().setBackgroundColor(Color.parseColor("#0378D8"));
                    mTvLoginSmsGetCode.setClickable(true);
                } else {
                    // Same blue with an alpha prefix, so the disabled button looks dimmed.
                    mTvLoginSmsGetCode.getDelegate().setBackgroundColor(Color.parseColor("#660378D8"));
                    mTvLoginSmsGetCode.setClickable(false);
                }
            }
        });

        // Starts disabled because the watcher only runs after the first text change.
        mTvLoginSmsGetCode.setClickable(false);

        // Final so the span handlers and the consent dialog can both use the same styled text.
        final SpannableStringBuilder linkStyle =
                new SpannableStringBuilder(getString(R.string.login_user_protocol_and_privicy));
        // Makes the user-protocol keyword a link that opens the protocol page, built from the web
        // base URL, in the in-app web view with sharing off.
        SpanableHelper.setKeyWordClickable(linkStyle, getString(R.string.user_protocol), getResources().getColor(R.color.app_primary_color), new AppClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppWebViewParams params = new AppWebViewParams();
                params.setJumpUrl(getString(R.string.app_link1, AppConfig.BASE_URL_WEB_URL));
                params.setNeedShare(false);
                params.setTitle(getString(R.string.app_user_protocol));
                params.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(LoginByCodeFragment.this.getActivity(), params);
            }
        });
        // Same as above for the privacy keyword, using the privacy link and title.
        SpanableHelper.setKeyWordClickable(linkStyle, getString(R.string.privacy), getResources().getColor(R.color.app_primary_color), new AppClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppWebViewParams params = new AppWebViewParams();
                params.setJumpUrl(getString(R.string.app_link2, AppConfig.BASE_URL_WEB_URL));
                params.setNeedShare(false);
                params.setTitle(getString(R.string.app_privacy_protocol));
                params.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(LoginByCodeFragment.this.getActivity(), params);
            }
        });

        // Without LinkMovementMethod the TextView does not pass touches to the clickable spans.
        mTvLink.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLink.setText(linkStyle);

        mTvLoginSmsGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mEtLoginSms.getText().toString();
                // Checked at click time because the text watcher only tests for non-empty input.
                if (!AppTextHelper.isMobile(phone)) {
                    AppToastHelper.error("请输入正确的手机号码");
                    return;
                }
                if (!mCheckProtocol.isChecked()) {
                    // Ask for protocol consent; on agreement tick the box and retry the request
                    XPopup.Builder builder = new XPopup.Builder(LoginByCodeFragment.this.getContext());
                    builder.asConfirm("请阅读并同意", linkStyle,
                            "拒绝", "同意",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Clicking the unchecked box checks it. Clicking the button
                                    // again reruns this handler, which now passes the consent
                                    // check and sends the request.
                                    mCheckProtocol.performClick();
                                    mTvLoginSmsGetCode.performClick();
                                }
                            },
                            new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }, false).show();
                    // Hides the keyboard so it does not cover the consent dialog.
                    AppSystemHelper.hideSoftKeyboard(LoginByCodeFragment.this.getActivity(), mEtLoginSms);
                    return;
                }
                // Stored before the call so the observer uses this number even if the field is
                // edited during the request.
                mRequestedPhone = phone;
                mViewModel.getMobileLoginSMSCode(phone);
            }
        });
        // setOnClickListener makes the view clickable again, so the disabled start state is
        // applied after it.
        mTvLoginSmsGetCode.setClickable(false);
    }

    /**
     * Bound by the generated view binding through debouncing listeners. Each id opens its own
     * screen, and this fragment stays in place.
     */
    @OnClick({R.id.tv_login_switch_pwd, R.id.tv_login_sms_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_switch_pwd:
                LoginByPwdActivity.show(LoginByCodeFragment.this.getContext());
                break;
            case R.id.tv_login_sms_register:
                RegisterFirstActivity.show(getActivity());
                break;
        }
    }
}
