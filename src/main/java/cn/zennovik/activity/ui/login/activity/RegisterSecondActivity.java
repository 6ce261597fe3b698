/*
 * Hosts the second registration fragment. It is started from a fragment with a request code and a
 * RegisterInfo in the extras, and it hands the base class's mBundle to the fragment factory. It
 * finishes on resume once a user is logged in.
 */
package cn.zennovik.activity.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.login.data.RegisterInfo;
import cn.zennovik.activity.ui.login.fragment.RegisterSecondfragment;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseActivity.StatusBarStyle;

public class RegisterSecondActivity extends BaseDetailActivity {
    /**
     * The key is RegisterInfo's canonical class name, so both the sender and the reader must use
     * this constant rather than a literal string.
     */
    public static final String ARGUMENT_CLASS_REGISTERINFO = RegisterInfo.class.getCanonicalName();

    public static void show(Fragment fragment, int requestCode, RegisterInfo registerInfo) {
        Intent intent = new Intent(fragment.getContext(), RegisterSecondActivity.class);
        Bundle arguments = new Bundle();
        // putSerializable requires RegisterInfo to be Serializable. The object crosses into the
        // new activity by serialization, so edits made there do not change the caller's instance.
        arguments.putSerializable(ARGUMENT_CLASS_REGISTERINFO, registerInfo);
        intent.putExtras(arguments);
        // Started through the fragment, so the result comes back to that fragment's
        // onActivityResult with the same requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return RegisterSecondfragment.newInstance(mBundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppAccountHelper.isLogin()){
            finish();
        }
    }
}
