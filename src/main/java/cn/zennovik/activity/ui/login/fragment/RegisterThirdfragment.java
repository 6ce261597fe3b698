/*
 * Runs the final registration step: contact person, phone and WeChat, either QQ or a company email
 * depending on AppConfig.isYunNan(), and agreement to the user protocol and privacy policy. It
 * receives the RegisterInfo built by earlier steps, fills in the contact fields on submit and
 * passes the object to the view model's register call. A protocol text with two clickable keywords
 * opens each document in a web view, and the same text is reused in the consent dialog shown when
 * the box is unticked. When the view model's login result emits, the fragment either opens job
 * posting or closes the activity.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.PostJobStep1Activity;
import cn.zennovik.activity.ui.login.activity.RegisterSecondActivity;
import cn.zennovik.activity.ui.login.activity.RegisterThirdActivity;
import cn.zennovik.activity.ui.login.data.RegisterInfo;
import cn.zennovik.activity.ui.login.model.UserViewModel;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppClickableSpan;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class RegisterThirdfragment extends BaseViewModelFragment<UserViewModel> {

    @BindView(R.id.edit_contact_people)
    EditText mEditContactPeople;
    @BindView(R.id.edit_contact_qq)
    EditText mEditContactQQ;
    @BindView(R.id.edit_contact_weixin)
    EditText mEditContactWeixin;
    @BindView(R.id.edit_contact_email)
    EditText mEditContactEmail;
    @BindView(R.id.edit_contact_phone)
    EditText mEditContactPhone;
    @BindView(R.id.ll_action_next)
    RoundTextView mLLActionNext;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.check_protocol)
    CheckBox mCheckProtocol;
    @BindView(R.id.ll_qq_wrapper)
    LinearLayout mLLQQWrapper;
    @BindView(R.id.ll_email_wrapper)
    LinearLayout mLLEmailWrapper;
    /**
     * Registration data from the previous step; it is set in initArguments and completed with
     * contact details before register is called.
     */
    RegisterInfo mRegisterInfo;
    private final static int ARGUMENT_INT_REQUEST_CODE_JOB_NAME = 8;
    
    public static RegisterThirdfragment newInstance(Bundle args) {
        RegisterThirdfragment registerThirdfragment = new RegisterThirdfragment();
        registerThirdfragment.setArguments(args);
        return registerThirdfragment;
    }
    
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        String contactPeople = mEditContactPeople.getText().toString();
        String contactPhone = mEditContactPhone.getText().toString();
        String contactQQ = mEditContactQQ.getText().toString();
        String contactEmail = mEditContactEmail.getText().toString();
        mRegisterInfo.setContactPeople(contactPeople);
        mRegisterInfo.setContactPhone(contactPhone);
        mRegisterInfo.setContactQQ(contactQQ);
        mRegisterInfo.setContactEmail(contactEmail);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(RegisterThirdActivity.ARGUMENT_CLASS_REGISTERINFO, mRegisterInfo);
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        return super.onTurnBack();
    }
    
    @Override
    protected void initTitleBar(View viewContent) {
        super.initTitleBar(viewContent);
        // Hides the centre title and the divider, and shows a right-hand register action that
        // forwards to the bottom button so validation and consent handling run from either
        // control.
        mTitle.setVisibility(View.INVISIBLE);
        viewContent.findViewById(R.id.v_title_line).setVisibility(View.GONE);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("注册");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLActionNext.performClick();
            }
        });
    }
    
    @Override
    protected void initView() {
        super.initView();
        // Exactly one of the QQ and email rows is shown; the email check in the submit handler
        // keys off this visibility, so email is validated only where its row is visible.
        if (AppConfig.isYunNan()) {
            mLLQQWrapper.setVisibility(View.GONE);
            mLLEmailWrapper.setVisibility(View.VISIBLE);
        } else {
            mLLQQWrapper.setVisibility(View.VISIBLE);
            mLLEmailWrapper.setVisibility(View.GONE);
        }
        // The protocol sentence gets two clickable keywords in the app's primary colour; each
        // opens a web page with sharing turned off, whose URL is formatted from a string resource
        // and AppConfig.BASE_URL_WEB_URL.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(getString(R.string.login_user_protocol_and_privicy));
        SpanableHelper.setKeyWordClickable(spannableString, getString(R.string.user_protocol), getResources().getColor(R.color.app_primary_color), new AppClickableSpan() {
            @Override
            public void onClick(View view) {
                AppWebViewParams param = new AppWebViewParams();
                param.setJumpUrl(getString(R.string.app_link1, AppConfig.BASE_URL_WEB_URL));
                param.setNeedShare(false);
                param.setTitle(getString(R.string.app_user_protocol));
                param.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), param);
            }
        });
        SpanableHelper.setKeyWordClickable(spannableString, getString(R.string.privacy), getResources().getColor(R.color.app_primary_color), new AppClickableSpan() {
            @Override
            public void onClick(View view) {
                AppWebViewParams param = new AppWebViewParams();
                param.setJumpUrl(getString(R.string.app_link2, AppConfig.BASE_URL_WEB_URL));
                param.setNeedShare(false);
                param.setTitle(getString(R.string.app_privacy_protocol));
                param.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), param);
            }
        });
        // LinkMovementMethod lets the clickable spans receive taps; without it the keywords would
        // be coloured but would not respond.
        mTvLink.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLink.setText(spannableString);
        mLLActionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Contact person and phone are required; WeChat and QQ are taken as typed, and
                // email must pass AppTextHelper.isEmail only while its row is visible.
                String contactPeople = mEditContactPeople.getText().toString();
                if (AppTextHelper.isEmpty(contactPeople)) {
                    AppToastHelper.error("请输入联系人");
                    return;
                }
                String contactPhone = mEditContactPhone.getText().toString();
                if (AppTextHelper.isEmpty(contactPhone)) {
                    AppToastHelper.error("请输入公司电话");
                    return;
                }
                String contactWeixin = mEditContactWeixin.getText().toString();
                String contactQQ = mEditContactQQ.getText().toString();
                String contactEmail = mEditContactEmail.getText().toString();
                if (mLLEmailWrapper.getVisibility() == View.VISIBLE && !AppTextHelper.isEmail(contactEmail)) {
                    AppToastHelper.error("请填写正确的企业邮箱");
                    return;
                }
                // When consent is not ticked, a dialog shows the same protocol text. Agreeing
                // toggles the unticked box on and runs this handler again, which then gets past
                // this check. Refusing does nothing, and the form stays as it was.
                if (!mCheckProtocol.isChecked()) {
                    new XPopup.Builder(getContext())
                            .asConfirm("请阅读并同意", spannableString,
                                    "拒绝", "同意",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            mCheckProtocol.performClick();
                                            mLLActionNext.performClick();
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                        }
                                    }, false).show();
                    return;
                }
                // All five contact fields are written, including the value of whichever QQ or
                // email row is hidden, before register sends the whole object; the outcome arrives
                // through the observer set up in initLifeCycles.
                mRegisterInfo.setContactPeople(contactPeople);
                mRegisterInfo.setContactPhone(contactPhone);
                mRegisterInfo.setContactQQ(contactQQ);
                mRegisterInfo.setContactWeiXin(contactWeixin);
                mRegisterInfo.setContactEmail(contactEmail);
                mViewModel.register(mRegisterInfo);
            }
        });
    }
    
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Any emitted value is handled as success: AppConfig.setRegisterFirstShow(true) runs
        // first, then AppConfig.isBaiCheng() decides between opening the first job-posting step
        // and finishing the activity. The observer is tied to this fragment's lifecycle.
        mViewModel.getLoginResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                AppConfig.setRegisterFirstShow(true);
                if (AppConfig.isBaiCheng()) {
                    PostJobStep1Activity.show(getActivity(), true);
                } else {
                    getActivity().finish();
                }
            }
        });
    }
    
    @Override
    protected void initArguments(Bundle extras) {
        super.initArguments(extras);
        // Reads the info under RegisterSecondActivity's key and refills the person, QQ, email and
        // phone fields from it; the views must already be bound when this runs.
        mRegisterInfo = (RegisterInfo) extras.getSerializable(RegisterSecondActivity.ARGUMENT_CLASS_REGISTERINFO);
        mEditContactPeople.setText(mRegisterInfo.getContactPeople());
        mEditContactQQ.setText(mRegisterInfo.getContactQQ());
        mEditContactEmail.setText(mRegisterInfo.getContactEmail());
        mEditContactPhone.setText(mRegisterInfo.getContactPhone());
    }
    
    @Override
    protected int getContentLayoutId() {
        return R.layout.register_third_fragment;
    }
    
    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
