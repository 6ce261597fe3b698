/*
 * Hosts the first registration fragment in a detail screen with the full dark status bar style. It
 * finishes whenever it resumes with a user already logged in, so a finished registration or login
 * drops it from the stack.
 */
package cn.zennovik.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.login.fragment.RegisterFirstfragment;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseActivity.StatusBarStyle;

public class RegisterFirstActivity extends BaseDetailActivity {

    public static void show(Context context){
        context.startActivity(new Intent(context,RegisterFirstActivity.class));
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return RegisterFirstfragment.newInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppAccountHelper.isLogin()){
            finish();
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifeCycle) {
        super.initLifeCycles(lifeCycle);
    }
}
