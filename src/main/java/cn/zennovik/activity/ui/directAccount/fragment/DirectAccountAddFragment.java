/*
 * Form screen for creating a direct sub-account. Each row opens an editor activity for one value
 * and writes the returned text back into that row, and the avatar row opens a picture-upload
 * activity. The integer request codes tie each launch in initView() to its branch in
 * onActivityResult(). mDirectAccount carries the avatar between those two methods and collects
 * every value on submit. Pressing the add button validates the rows in a fixed order, stops at the
 * first failure with a toast, and otherwise hands the filled DirectAccount to the view model; when
 * the view model's add state emits an id, the host activity returns it with RESULT_OK and
 * finishes.
 */
package cn.zennovik.activity.ui.directAccount.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import com.flyco.roundview.RoundTextView;

import java.util.regex.Pattern;

public class DirectAccountAddFragment extends BaseViewModelFragment<DirectAccountViewModel> {

    /**
     * Request codes for the editor launches. Each is distinct, so at most one branch of
     * onActivityResult() matches a given result. Code 9 goes to the picture-upload activity and
     * codes 1 to 8 go to the blank-space editor.
     */
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_SUB_ACCOUNT_NAME_MODIFY = 1;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_PASSWORD_MODIFY = 2;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_CONFIRM_USER_PASSWORD_MODIFY = 3;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_NAME_MODIFY = 4;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_JOB_MODIFY = 5;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_PHONE_MODIFY = 6;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_OFFICEPHONE_MODIFY = 7;
    public static final int ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_EMAIL_MODIFY = 8;
    public static final int ARGUMENT_REQUEST_CODE_USER_AVATAR_MODIFY = 9;

    /**
     * Extra key under which the new account id is put in the result intent before the host
     * activity finishes.
     */
    public static final String ARGUMENT_STRING_DIRECT_ACCOUNT_ID = "direct_account_id";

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
    @BindView(R.id.ll_action_add_direct_account)
    RoundTextView mLLActionAddDirectAccount;
    /**
     * Shared between launches and results: the avatar row passes its current avatar and full URL
     * to the upload screen, onActivityResult() stores the returned pair, and the add button copies
     * all validated values into it before submitting.
     */
    DirectAccount mDirectAccount = new DirectAccount();

    public static DirectAccountAddFragment newInstance() {
        DirectAccountAddFragment fragment = new DirectAccountAddFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        // Attaches the click listeners and gives the password and confirm rows a text-password
        // input type. Row values are written back in onActivityResult() once each editor returns.
        super.initView();
        //用户头像上传
        mLLUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the stored avatar path and full URL gives the upload screen the current
                // picture; its answer arrives in onActivityResult() under code 9.
                AppUploadPictureActivity.show(DirectAccountAddFragment.this, ARGUMENT_REQUEST_CODE_USER_AVATAR_MODIFY, mDirectAccount.getAvatar(), mDirectAccount.getAvatarFullUrl());
            }
        });

        //子账户名称
        mLLSubAccountName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every editing row follows this pattern: the row's label, a required flag and its
                // current value go to the editor, and the request code decides which row receives
                // the returned value.
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLSubAccountName.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLSubAccountName.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountAddFragment.this, ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_SUB_ACCOUNT_NAME_MODIFY, appBlankSpaces);
            }
        });

        //子账户姓名
        mLLUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserName.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserName.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountAddFragment.this, ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_NAME_MODIFY, appBlankSpaces);
            }
        });

        //子账户密码
        mLLUserPassword.setTvBlankSpacesValueInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mLLUserPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserPassword.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserPassword.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountAddFragment.this, ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_PASSWORD_MODIFY, appBlankSpaces);
            }
        });

        //确认密码
        mLLUserConfirmPassword.setTvBlankSpacesValueInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mLLUserConfirmPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserConfirmPassword.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserConfirmPassword.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountAddFragment.this, ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_CONFIRM_USER_PASSWORD_MODIFY, appBlankSpaces);
            }
        });

        //职位
        mLLUserJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserJob.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserJob.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountAddFragment.this, ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_JOB_MODIFY, appBlankSpaces);
            }
        });

        //联系电话
        mLLUserPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserPhone.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserPhone.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountAddFragment.this, ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_PHONE_MODIFY, appBlankSpaces);
            }
        });

        //手机号码
        mLLUserOfficePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserOfficePhone.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserOfficePhone.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountAddFragment.this, ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_OFFICEPHONE_MODIFY, appBlankSpaces);
            }
        });

        //电子邮箱
        mLLUserEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserEmail.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesValue(mLLUserEmail.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(DirectAccountAddFragment.this, ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_EMAIL_MODIFY, appBlankSpaces);
            }
        });

        //新增账户
        mLLActionAddDirectAccount.setOnClickListener(new View.OnClickListener() {
            // Each check below shows its toast and returns early, so a later row is checked only
            // once every earlier one passes, and nothing is sent on any failure.
            @Override
            public void onClick(View v) {
                //用户头像
                String userAvatar = mTvUserAvatarValue.getText().toString();
                // The avatar is read from mTvUserAvatarValue, whose text is set only in
                // onActivityResult() after an upload returns a non-empty path.
                if (AppTextHelper.isEmpty(userAvatar)) {
                    AppToastHelper.show("请上传头像");
                    return;
                }

                //子账户名称
                String subAccountName = mLLSubAccountName.getTvBlankSpacesValueString();
                // matches() tests the whole value against 6 to 20 word characters (letters,
                // digits, underscore). For example, "abc123" passes, "abc12" is one short and
                // fails, and "abc 123" fails on the space.
                Pattern subAccountNamePattern = Pattern.compile("\\w{6,20}$");
                if (!subAccountNamePattern.matcher(subAccountName).matches()) {
                    AppToastHelper.show("用户账号必须为字母、数字的组合，长度为6至20个字符");
                    return;
                }

                //子账户密码
                String subAccountPassword = mLLUserPassword.getTvBlankSpacesValueString();
                // The password rule lives in AppTextHelper.isPassword(); only its boolean result
                // is used here.
                boolean isPassword = AppTextHelper.isPassword(subAccountPassword);
                if (!isPassword) {
                    AppToastHelper.show("密码必须为字母、数字的组合，长度为6至15个字符");
                    return;
                }

                //确认密码
                String confirmPassword = mLLUserConfirmPassword.getTvBlankSpacesValueString();
                // Exact, case-sensitive equality with the password that has already been
                // validated; the confirm value gets no check of its own.
                if (!subAccountPassword.equals(confirmPassword)) {
                    AppToastHelper.show("两次密码不一样");
                    return;
                }

                //姓名
                String userName = mLLUserName.getTvBlankSpacesValueString();
                // Name, and job below, only need to be non-empty as judged by
                // AppTextHelper.isEmpty().
                if (AppTextHelper.isEmpty(userName)) {
                    AppToastHelper.show("请输入姓名,以便求职者与贵公司联系");
                    return;
                }

                //职位
                String userJob = mLLUserJob.getTvBlankSpacesValueString();
                if (AppTextHelper.isEmpty(userJob)) {
                    AppToastHelper.show("请输入职位");
                    return;
                }

                //联系电话
                String userPhone = mLLUserPhone.getTvBlankSpacesValueString();
                // Allows one or more of digits, hyphen, the character 转 and half- or full-width
                // parentheses. For example, "010-12345678转8" passes, an empty value fails because
                // of the +, and a space or letter anywhere fails.
                Pattern userTelephonePattern = Pattern.compile("[0123456789\\-转()（）]+");
                if (!userTelephonePattern.matcher(userPhone).matches()) {
                    AppToastHelper.show("联系电话只能包含数字、-、()、转");
                    return;
                }

                //手机号码
                String userOfficePhone = mLLUserOfficePhone.getTvBlankSpacesValueString();
                // The office-phone row holds the mobile number: it is checked with
                // AppTextHelper.isMobile() and later stored as the contact mobile.
                boolean isMobile = AppTextHelper.isMobile(userOfficePhone);
                if (!isMobile) {
                    AppToastHelper.show("请输入正确的手机号码");
                    return;
                }

                //邮箱
                String userEmail = mLLUserEmail.getTvBlankSpacesValueString();
                Pattern entEmailPattern = Pattern.compile("[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?");
                if (!entEmailPattern.matcher(userEmail).matches()) {
                    AppToastHelper.show("请输入正确的邮箱");
                    return;
                }

                //赋值
                mDirectAccount.setEntLoginId(subAccountName);
                // Only reached when every check above passed; the avatar set here is the same path
                // that onActivityResult() stored after the upload.
                mDirectAccount.setAvatar(userAvatar);
                mDirectAccount.setEntContactPeople(userName);
                mDirectAccount.setPassword(subAccountPassword);
                mDirectAccount.setPosition(userJob);
                mDirectAccount.setEntContactPhone(userPhone);
                mDirectAccount.setEntContactMobile(userOfficePhone);
                mDirectAccount.setEntContactEmail(userEmail);
                // Completion is reported through getDirectAccountAddState(), which is observed in
                // initLifeCycles(); nothing here waits for it.
                mViewModel.addDirectAccount(mDirectAccount);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observed with the fragment as lifecycle owner, and whatever id is emitted ends the
        // screen.
        mViewModel.getDirectAccountAddState().observe(DirectAccountAddFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String directAccountId) {
                Bundle bundle = new Bundle();
                bundle.putString(ARGUMENT_STRING_DIRECT_ACCOUNT_ID, directAccountId);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // Setting the result before finish() is what delivers the new id to whoever
                // started the host activity.
                getActivity().setResult(Activity.RESULT_OK, intent);
                // This closes the host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves the rows and mDirectAccount as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        //直接子账户 名称
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_SUB_ACCOUNT_NAME_MODIFY) {
            // The blank-space editor returns its text under the "blank_spaces_value" extra, and
            // each row branch below reads the same key.
            String blankSpacesValue = data.getStringExtra("blank_spaces_value");
            mLLSubAccountName.setBlankSpacesValue(blankSpacesValue);
        }

        //姓名
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_NAME_MODIFY) {
            String blankSpacesValue = data.getStringExtra("blank_spaces_value");
            mLLUserName.setBlankSpacesValue(blankSpacesValue);
        }

        //  子账户密码
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_PASSWORD_MODIFY) {
            String blankSpacesValue = data.getStringExtra("blank_spaces_value");
            mLLUserPassword.setBlankSpacesValue(blankSpacesValue);
        }

        //  确认密码
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_CONFIRM_USER_PASSWORD_MODIFY) {
            String blankSpacesValue = data.getStringExtra("blank_spaces_value");
            mLLUserConfirmPassword.setBlankSpacesValue(blankSpacesValue);
        }

        //  职位
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_JOB_MODIFY) {
            String blankSpacesValue = data.getStringExtra("blank_spaces_value");
            mLLUserJob.setBlankSpacesValue(blankSpacesValue);
        }

        //  联系电话
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_PHONE_MODIFY) {
            String blankSpacesValue = data.getStringExtra("blank_spaces_value");
            mLLUserPhone.setBlankSpacesValue(blankSpacesValue);
        }

        //  手机号码
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_OFFICEPHONE_MODIFY) {
            String blankSpacesValue = data.getStringExtra("blank_spaces_value");
            mLLUserOfficePhone.setBlankSpacesValue(blankSpacesValue);
        }

        //  电子邮箱
        if (requestCode == ARGUMENT_REQUEST_CODE_DIRECTACCOUNT_USER_EMAIL_MODIFY) {
            String blankSpacesValue = data.getStringExtra("blank_spaces_value");
            mLLUserEmail.setBlankSpacesValue(blankSpacesValue);
        }

        //  用户头像
        if (requestCode == ARGUMENT_REQUEST_CODE_USER_AVATAR_MODIFY) {
            // The upload screen returns two strings: a path, kept as the avatar value, and a full
            // URL, used to load the preview and passed back on the next launch.
            String userAvatar = data.getStringExtra(AppUploadPictureActivity.ARGUMENT_STRING_UPLOAD_PATH);
            String userAvatarFullUrl = data.getStringExtra(AppUploadPictureActivity.ARGUMENT_STRING_UPLOAD_FULL_PATH);
            // An empty path leaves the previous avatar, text and preview unchanged.
            if (!AppTextHelper.isEmpty(userAvatar)) {
                mTvUserAvatarValue.setText(userAvatar);
                // The path text is hidden once set, since it only serves the submit check, while
                // the circle-cropped image shows the picture.
                mTvUserAvatarValue.setVisibility(View.GONE);
                mDirectAccount.setAvatar(userAvatar);
                mDirectAccount.setAvatarFullUrl(userAvatarFullUrl);
                // Glide loads the full URL, not the path, and applies CircleCrop before setting
                // the image into mIvUserAvatar.
                GlideApp.with(getContext())
                        .load(userAvatarFullUrl)
                        .transform(new CircleCrop())
                        .into(mIvUserAvatar);
                mIvUserAvatar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.direct_account_add_fragment;
    }
}
