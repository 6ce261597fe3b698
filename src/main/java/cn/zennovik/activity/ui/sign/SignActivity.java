/*
 * Hosts the sign-in screen: show opens it from a caller's Context, it requests a FULL status bar
 * style, and getFragment supplies a new SignInFragment as its content.
 */
package cn.zennovik.activity.ui.sign;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.stzp.framework.base.BaseActivity;

public class SignActivity extends BaseDetailActivity {


    public static void show(Context context) {
        context.startActivity(new Intent(context, SignActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    /**
     * A fresh fragment is created on each call.
     */
    @Override
    public Fragment getFragment() {
        return SignInFragment.newInstance();
    }


}
