/*
 * Shows the confirmation screen after paying for a live. show adds no extras, and getFragment
 * builds LiveCreatePaySuccessFragment with no arguments, so the inherited mBundle is not passed on
 * here.
 */
package cn.zennovik.activity.ui.live.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.live.fragment.LiveCreatePaySuccessFragment;
import cn.stzp.framework.base.BaseActivity;

public class LiveCreatePaySuccessActivity extends BaseDetailActivity {
    @Override
    public Fragment getFragment() {
        return LiveCreatePaySuccessFragment.newInstance();
    }

    public static void show(Context context) {
        final Intent intent=new Intent(context, LiveCreatePaySuccessActivity.class);
        context.startActivity(intent);
    }
    /**
     * Keeps the transparent dark status bar style used by the earlier creation steps.
     */
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }
}
