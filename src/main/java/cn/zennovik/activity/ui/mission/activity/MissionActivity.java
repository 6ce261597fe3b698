/*
 * Opens a detail screen whose content is the mission fragment, with the full status-bar style.
 * Callers start it through show, and no extras are passed.
 */
package cn.zennovik.activity.ui.mission.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.mission.fragment.MissionFragment;
import cn.stzp.framework.base.BaseActivity;

public class MissionActivity extends BaseDetailActivity {
    public static void show(Context context) {
        // A new Intent with no extras or flags is built on each call, so the fragment gets no
        // arguments from the launcher.
        context.startActivity(new Intent(context, MissionActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return MissionFragment.newInstance();
    }
}
