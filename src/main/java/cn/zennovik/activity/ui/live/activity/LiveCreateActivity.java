/*
 * Hosts the screen where a live is created. BaseDetailActivity takes its content from getFragment,
 * which passes the inherited mBundle to LiveCreateFragment. show starts it without adding any
 * extras.
 */
package cn.zennovik.activity.ui.live.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.live.fragment.LiveCreateFragment;
import cn.stzp.framework.base.BaseActivity;

public class LiveCreateActivity extends BaseDetailActivity {
    @Override
    public Fragment getFragment() {
        return LiveCreateFragment.newInstance(mBundle);
    }

    public static void show(Context context) {
        final Intent intent=new Intent(context, LiveCreateActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the transparent dark status bar style, the same one the other live-creation screens
     * use.
     */
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }
}
