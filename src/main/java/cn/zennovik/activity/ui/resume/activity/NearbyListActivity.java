/*
 * Opens a BaseDetailActivity whose content is a NearbyListFragment, with the full dark status bar
 * style, started by show without extras.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.resume.fragment.NearbyListFragment;

public class NearbyListActivity extends BaseDetailActivity {
    public static void show(Context context) {
        Intent intent = new Intent(context, NearbyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // Returns a new fragment on every call; the activity keeps no reference to it.
        return NearbyListFragment.newInstance();
    }
}
