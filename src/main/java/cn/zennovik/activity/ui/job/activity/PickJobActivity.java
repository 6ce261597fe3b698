/*
 * Host screen for the job-picking fragment, opened from a fragment that waits for the chosen job.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.job.fragment.PickJobFragment;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

public class PickJobActivity extends BaseDetailActivity {

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PickJobActivity.class);
        // The result goes back to the calling fragment's onActivityResult with this requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        // Built without mBundle, so the intent's extras do not reach this fragment through this
        // call.
        return PickJobFragment.newInstance();
    }
}
