/*
 * Hosts the forgotten-password fragment in a detail screen, opened with a plain intent that
 * carries no extras or flags. Each time it resumes it finishes itself if a user is already logged
 * in.
 */
package cn.zennovik.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.login.fragment.LoginForgetPwdFragment;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseActivity.StatusBarStyle;

public class LoginForgetPwdActivity extends BaseDetailActivity {
    public static void show(Context context){
        context.startActivity(new Intent(context,LoginForgetPwdActivity.class));
    }
    @Override
    public Fragment getFragment() {
        return LoginForgetPwdFragment.newInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation, so a login finished elsewhere also closes
        // this screen.
        if(AppAccountHelper.isLogin()){
            finish();
        }
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }
}
