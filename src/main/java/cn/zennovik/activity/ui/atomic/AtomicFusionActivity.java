/*
 * Hosts AtomicFusionFragment with the full-screen status bar style; show starts it from any
 * context.
 */
package cn.zennovik.activity.ui.atomic;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.stzp.framework.base.BaseActivity;

public class AtomicFusionActivity extends BaseDetailActivity {
    /**
     * Starts the screen with a plain intent that carries no extras and expects no result.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, AtomicFusionActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return AtomicFusionFragment.newInstance();
    }
}
