/*
 * Hosts the password-login fragment in a detail screen. On each resume it finishes if the user is
 * already logged in.
 */
package cn.zennovik.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.login.fragment.LoginByPwdFragment;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseActivity.StatusBarStyle;

public class LoginByPwdActivity extends BaseDetailActivity {
    public static void show(Context context) {
        Intent intent = new Intent(context, LoginByPwdActivity.class);
        // With CLEAR_TOP, an instance already in the task has the activities above it finished. In
        // the standard launch mode that instance is itself finished and recreated, rather than a
        // second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return LoginByPwdFragment.newInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaves the screen as soon as a login has happened, including one made from another
        // screen before this one resumed.
        if(AppAccountHelper.isLogin()){
            finish();
        }
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }
}
