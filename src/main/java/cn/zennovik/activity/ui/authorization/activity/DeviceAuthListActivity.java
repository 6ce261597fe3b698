/*
 * Hosts DeviceAuthListFragment inside the shared detail screen, and show opens that screen from
 * any Context with no extras.
 */
package cn.zennovik.activity.ui.authorization.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.authorization.fragment.DeviceAuthListFragment;

public class DeviceAuthListActivity extends BaseDetailActivity {
    @Override
    public Fragment getFragment() {
        // Each call builds a fresh fragment with an empty argument bundle.
        return DeviceAuthListFragment.newInstance();
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, DeviceAuthListActivity.class);
        context.startActivity(intent);
    }

}
