/*
 * Opens a detail screen built around ShowAdDemoFragment from a fragment, with no extras. It uses
 * startActivity, so no result comes back and no request code is taken.
 */
package cn.zennovik.activity.ui.attracttalent.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.attracttalent.fragment.ShowAdDemoFragment;

public class ShowAdDemoActivity extends BaseDetailActivity {
    public static void show(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ShowAdDemoActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return ShowAdDemoFragment.newInstance();
    }
}
