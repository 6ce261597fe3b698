/*
 * Opens a detail screen built around a new JobTitleListFragment for a result, with no extras. The
 * result returns to the launching fragment's onActivityResult under requestCode.
 */
package cn.zennovik.activity.ui.attracttalent.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.attracttalent.fragment.JobTitleListFragment;

public class JobTitleListActivity extends BaseDetailActivity {
    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), JobTitleListActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        // No bundle is passed here, unlike the screens that take a bean.
        return JobTitleListFragment.newInstance();
    }
}
