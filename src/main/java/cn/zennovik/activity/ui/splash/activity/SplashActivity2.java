/*
 * Splash screen host that shows a SplashFragment built from the inherited mBundle, with a FULL
 * status bar style. When created, it hands the launching intent's extras to
 * AppPushHelper.parseAppPushData. Implementing CancelAdapt opts this screen out of AndroidAutoSize
 * density adaptation.
 */
package cn.zennovik.activity.ui.splash.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.splash.fragment.SplashFragment;
import cn.zennovik.activity.ui.tim.thirdpush.AppPushHelper;
import cn.stzp.framework.base.BaseActivity;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity2 extends BaseDetailActivity implements CancelAdapt {

    public static void show(Context context) {
        Intent intent = new Intent(context, SplashActivity2.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application or a
        // service, start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the activity is set up first; getExtras() returns null when
        // the intent has no extras, and that null is passed on as is.
        AppPushHelper.parseAppPushData(this, getIntent().getExtras());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public Fragment getFragment() {
        // Forwards the inherited mBundle so the fragment receives this activity's arguments.
        return SplashFragment.newInstance(mBundle);
    }
}
