/*
 * Hosts the verification-code fragment and hands it the launch extras. showLogin puts the mobile
 * phone number under ARGUMENT_STRING_MOBILE_PHONE. Like the other login screens, it finishes on
 * resume once a user is logged in.
 */
package cn.zennovik.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.login.fragment.LoginVerifyCodeFragment;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseActivity.StatusBarStyle;

public class LoginVerifyCodeActivity extends BaseDetailActivity{
    /**
     * Extra key for the phone number. Any code reading it must use this same constant.
     */
    public static final String ARGUMENT_STRING_MOBILE_PHONE = "argument_string_mobile_phone";
    public static final String ARGUMENT_STRING_RESET_PWD = "argument_string_reset_pwd";

    public static void showLogin(Context context, String mMobilePhone) {
        Intent intent = new Intent(context, LoginVerifyCodeActivity.class);
        intent.putExtra(ARGUMENT_STRING_MOBILE_PHONE, mMobilePhone);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppAccountHelper.isLogin()){
            finish();
        }
    }

    @Override
    public Fragment getFragment() {
        // Hands the base class's mBundle to the fragment factory, so the fragment is built from
        // that bundle rather than reading the intent itself.
        return LoginVerifyCodeFragment.newInstance(mBundle);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }
}
