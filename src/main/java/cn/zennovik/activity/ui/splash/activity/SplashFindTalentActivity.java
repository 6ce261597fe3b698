/*
 * Host activity that shows a new SplashFindTalentFragment under a dark transparent status bar.
 */
package cn.zennovik.activity.ui.splash.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.splash.fragment.SplashFindTalentFragment;
import cn.stzp.framework.base.BaseActivity;

public class SplashFindTalentActivity extends BaseDetailActivity {

    public static void show(Context context) {
        // Unlike SplashActivity2.show, no NEW_TASK flag is set, so the context passed in should be
        // an Activity.
        context.startActivity(new Intent(context, SplashFindTalentActivity.class));
    }

    @Override
    public Fragment getFragment() {
        // Builds a new fragment each time, with no arguments passed.
        return SplashFindTalentFragment.newInstance();
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }
}
