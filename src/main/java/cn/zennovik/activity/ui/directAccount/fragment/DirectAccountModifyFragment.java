/*
 * Lets the user edit a direct account's avatar, login id, password, contact name, job, phone
 * numbers, email and WeChat, then submits the changes through DirectAccountViewModel. The account
 * arrives serialized in the fragment arguments, and initData copies its fields into the setting
 * rows. Every row except the login id opens an editor activity for result, and onActivityResult
 * writes the returned value back into that row. The rows, not mDirectAccount, hold the pending
 * text until the title bar's right button checks it in a fixed order, copies it onto
 * mDirectAccount and calls modifyDirectAccount. When the view model reports success, the hosting
 * activity finishes with RESULT_OK.
 */
package cn.zennovik.activity.ui.directAccount.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.directAccount.activity.AppUploadPictureActivity;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.zennovik.activity.ui.directAccount.viewmodel.DirectAccountViewModel;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.AppSettingView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DirectAccountModifyFragment extends BaseViewModelFragment<DirectAccountViewModel> {


    /**
     * Request codes passed to startActivityForResult-style helpers; each is distinct, so
     * onActivityResult can tell which row's editor returned. Changing one to equal another would
     * make a single result fill two rows.
     */
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_CONFIRM_USER_PASSWORD_MODIFY = 3;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_PASSWORD_MODIFY = 2;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_NAME_MODIFY = 4;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_JOB_MODIFY = 5;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_PHONE_MODIFY = 6;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_OFFICEPHONE_MODIFY = 7;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_EMAIL_MODIFY = 8;
    public static final int ARGUMENT_REQUEST_CODE_USER_AVATAR_MODIFY = 9;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_WECHAT_MODIFY = 10;

    /**
     * Views below are assigned by the matching _ViewBinding class from the ids in the annotations,
     * so they are usable only after binding and are nulled again on unbind.
     */
    @BindView(R.id.ll_user_avatar)
    ConstraintLayout mLLUserAvatar;
    @BindView(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.tv_user_avatar_value)
    TextView mTvUserAvatarValue;
    @BindView(R.id.ll_user_name)
    AppSettingView mLLUserName;
    @BindView(R.id.ll_sub_account_name)
    AppSettingView mLLSubAccountName;
    @BindView(R.id.ll_user_password)
    AppSettingView mLLUserPassword;
    @BindView(R.id.ll_user_confirm_password)
    AppSettingView mLLUserConfirmPassword;
    @BindView(R.id.ll_user_job)
    AppSettingView mLLUserJob;
    @BindView(R.id.ll_user_phone)
    AppSettingView mLLUserPhone;
    @BindView(R.id.ll_user_office_phone)
    AppSettingView mLLUserOfficePhone;
    @BindView(R.id.ll_user_email)
    AppSettingView mLLUserEmail;
    @BindView(R.id.ll_user_wechat)
    AppSettingView mLLUserWeChat;

    /**
     * Account being edited; replaced by the serialized argument in initArguments and later
     * overwritten field by field on submit before being passed to the view model.
     */
    DirectAccount mDirectAccount = new DirectAccount();


    /**
     * Factory that attaches the caller's bundle; it must carry a DirectAccount under
     * "direct_account" for initArguments and initData to work.
     */
    public static DirectAccountModifyFragment newInstance(Bundle bundle) {
        DirectAccountModifyFragment fragment = new DirectAccountModifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.direct_account_modify_fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mRightTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        mLLUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current relative avatar path and its full URL so the upload screen
                // can show the existing picture; the new values come back under the
                // ARGUMENT_STRING_UPLOAD_PATH and ARGUMENT_STRING_UPLOAD_FULL_PATH extras.
                AppUploadPictureActivity.show(DirectAccountModifyFragment.this,
                        ARGUMENT_REQUEST_CODE_USER_AVATAR_MODIFY, mDirectAccount.getAvatar(), mDirectAccount.getAvatarFullUrl());
            }
        });
        mLLUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserName.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserName.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountModifyFragment.this,
                        ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_NAME_MODIFY, appBlankSpaces);
            }
        });


        // Masks the password shown in the row, so the stored value is not displayed as plain text;
        // the confirm row below gets the same input type.
        mLLUserPassword.setTvBlankSpacesValueInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mLLUserPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserPassword.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserPassword.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountModifyFragment.this,
                        ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_PASSWORD_MODIFY, appBlankSpaces);
            }
        });
        mLLUserConfirmPassword.setTvBlankSpacesValueInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mLLUserConfirmPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserConfirmPassword.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserConfirmPassword.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountModifyFragment.this,
                        ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_CONFIRM_USER_PASSWORD_MODIFY, appBlankSpaces);
            }
        });
        mLLUserJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserJob.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserJob.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountModifyFragment.this,
                        ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_JOB_MODIFY, appBlankSpaces);
            }
        });
        mLLUserPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserPhone.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserPhone.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountModifyFragment.this,
                        ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_PHONE_MODIFY, appBlankSpaces);
            }
        });
        mLLUserOfficePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserOfficePhone.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserOfficePhone.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountModifyFragment.this,
                        ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_OFFICEPHONE_MODIFY, appBlankSpaces);
            }
        });
        mLLUserEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserEmail.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserEmail.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountModifyFragment.this,
                        ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_EMAIL_MODIFY, appBlankSpaces);
            }
        });
        mLLUserWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserWeChat.getTvBlankSpacesNameString());
                // WeChat is the only editor opened with the required flag false, matching submit,
                // which reads but never checks this value.
                appBlankSpaces.setBlankSpacesRequire(false);
                appBlankSpaces.setBlankSpacesValue(mLLUserWeChat.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountModifyFragment.this,
                        ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_WECHAT_MODIFY, appBlankSpaces);
            }
        });
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar path is kept as the hidden text of this TextView, set by initData or
                // by an upload result; empty text means no avatar yet.
                String avatar = mTvUserAvatarValue.getText().toString();
                if (AppTextHelper.isEmpty(avatar)) {
                    AppToastHelper.error("请上传头像");
                    return;
                }


                String subAccountName = mLLSubAccountName.getTvBlankSpacesValueString();
                // matches() requires the whole login id to be 6 to 20 word characters: "abc123"
                // passes, "ab12" (4 chars) and "abc 123" (space) fail.
                Pattern pattern = Pattern.compile("\\w{6,20}$");
                Matcher matcher = pattern.matcher(subAccountName);
                if (!matcher.matches()) {
                    AppToastHelper.error("用户账号必须为字母、数字的组合，长度为6至20个字符");
                    return;
                }

                String password = mLLUserPassword.getTvBlankSpacesValueString();
                // An empty password skips both password checks, leaving the confirm row unchecked,
                // and the empty string is still set on the account below.
                if (!TextUtils.isEmpty(password)) {
                    if (!AppTextHelper.isPassword(password)) {
                        AppToastHelper.error("密码必须为字母、数字的组合，长度为6至15个字符");
                        return;
                    }
                    String confirmPassword = mLLUserConfirmPassword.getTvBlankSpacesValueString();
                    if (!password.equals(confirmPassword)) {
                        AppToastHelper.error("两次密码不一样");
                        return;
                    }
                }


                String userName = mLLUserName.getTvBlankSpacesValueString();
                if (AppTextHelper.isEmpty(userName)) {
                    AppToastHelper.error("请输入姓名,以便求职者与贵公司联系");
                    return;
                }
                String job = mLLUserJob.getTvBlankSpacesValueString();
                if (AppTextHelper.isEmpty(job)) {
                    AppToastHelper.error("请输入职位");
                    return;
                }
                // Whole-string match over digits, the character 转, half- and full-width
                // parentheses and hyphen: "010-1234转56" passes, "+86 1234" fails on '+' and the
                // space, and an empty value fails because of '+' in the pattern.
                pattern = Pattern.compile("[0123456789转()（）-]+");
                String phone = mLLUserPhone.getTvBlankSpacesValueString();
                matcher = pattern.matcher(phone);
                if (!matcher.matches()) {
                    AppToastHelper.error("联系电话只能包含数字、-、()、转");
                    return;
                }
                // The office phone row is validated as a mobile number and saved below as the
                // contact mobile, while the row above is saved as the contact phone.
                String officePhone = mLLUserOfficePhone.getTvBlankSpacesValueString();
                if (!AppTextHelper.isMobile(officePhone)) {
                    AppToastHelper.error("请输入正确的手机号码");
                    return;
                }
                pattern = Pattern.compile("[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?");
                String email = mLLUserEmail.getTvBlankSpacesValueString();
                matcher = pattern.matcher(email);
                if (!matcher.matches()) {
                    AppToastHelper.error("请输入正确的邮箱");
                    return;
                }
                String weChat = mLLUserWeChat.getTvBlankSpacesValueString();


                // Values are copied onto mDirectAccount only after all checks pass, so a failed
                // submit leaves the object as loaded, apart from any avatar already set by an
                // upload result.
                mDirectAccount.setEntLoginId(subAccountName);
                mDirectAccount.setAvatar(avatar);
                mDirectAccount.setEntContactPeople(userName);
                mDirectAccount.setPassword(password);
                mDirectAccount.setPosition(job);
                mDirectAccount.setEntContactPhone(phone);
                mDirectAccount.setEntContactMobile(officePhone);
                mDirectAccount.setEntContactEmail(email);
                mDirectAccount.setWeChat(weChat);
                mViewModel.modifyDirectAccount(mDirectAccount);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getDirectAccountModifyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mDirectAccount = (DirectAccount) arguments.getSerializable("direct_account");
    }

    @Override
    protected void initData() {
        super.initData();
        // The login id is shown as the row's value: submit checks and saves that value.
        mLLSubAccountName.setBlankSpacesValue(mDirectAccount.getEntLoginId());
        mLLUserName.setBlankSpacesValue(mDirectAccount.getEntContactPeople());
        mLLUserEmail.setBlankSpacesValue(mDirectAccount.getEntContactEmail());
        mLLUserWeChat.setBlankSpacesValue(mDirectAccount.getWeChat());
        mLLUserJob.setBlankSpacesValue(mDirectAccount.getPosition());
        mLLUserPhone.setBlankSpacesValue(mDirectAccount.getEntContactPhone());
        mLLUserOfficePhone.setBlankSpacesValue(mDirectAccount.getEntContactMobile());
        // With an avatar path present, the path goes into the hidden TextView, which is what lets
        // submit pass its avatar check, and the full URL is loaded into the image view with a
        // circular crop.
        if (!AppTextHelper.isEmpty(mDirectAccount.getAvatar())) {
            mTvUserAvatarValue.setText(mDirectAccount.getAvatar());
            mTvUserAvatarValue.setVisibility(View.GONE);
            GlideApp.with(getContext()).load(mDirectAccount.getAvatarFullUrl()).transform(new CircleCrop()).into(mIvUserAvatar);
            mIvUserAvatar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_NAME_MODIFY) {
            // The text editors return their value under the "blank_spaces_value" extra, and each
            // branch below reads the same key.
            String entContactPeople = data.getStringExtra("blank_spaces_value");
            mLLUserName.setBlankSpacesValue(entContactPeople);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_PASSWORD_MODIFY) {
            String password = data.getStringExtra("blank_spaces_value");
            mLLUserPassword.setBlankSpacesValue(password);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_CONFIRM_USER_PASSWORD_MODIFY) {
            String confirmPassword = data.getStringExtra("blank_spaces_value");
            mLLUserConfirmPassword.setBlankSpacesValue(confirmPassword);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_JOB_MODIFY) {
            String job = data.getStringExtra("blank_spaces_value");
            mLLUserJob.setBlankSpacesValue(job);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_PHONE_MODIFY) {
            String phone = data.getStringExtra("blank_spaces_value");
            mLLUserPhone.setBlankSpacesValue(phone);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_OFFICEPHONE_MODIFY) {
            String officePhone = data.getStringExtra("blank_spaces_value");
            mLLUserOfficePhone.setBlankSpacesValue(officePhone);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_EMAIL_MODIFY) {
            String email = data.getStringExtra("blank_spaces_value");
            mLLUserEmail.setBlankSpacesValue(email);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_WECHAT_MODIFY) {
            String weChat = data.getStringExtra("blank_spaces_value");
            mLLUserWeChat.setBlankSpacesValue(weChat);
        }

        // The avatar result updates both the hidden path text used by submit and mDirectAccount
        // directly; an empty path leaves the previous avatar in place.
        if (requestCode == ARGUMENT_REQUEST_CODE_USER_AVATAR_MODIFY) {
            String path = data.getStringExtra(AppUploadPictureActivity.ARGUMENT_STRING_UPLOAD_PATH);
            String fullPath = data.getStringExtra(AppUploadPictureActivity.ARGUMENT_STRING_UPLOAD_FULL_PATH);
            if (!AppTextHelper.isEmpty(path)) {
                mTvUserAvatarValue.setText(path);
                mTvUserAvatarValue.setVisibility(View.GONE);
                mDirectAccount.setAvatar(path);
                mDirectAccount.setAvatarFullUrl(fullPath);
                GlideApp.with(getContext()).load(fullPath).transform(new CircleCrop()).into(mIvUserAvatar);
                mIvUserAvatar.setVisibility(View.VISIBLE);
            }
        }
    }
}
