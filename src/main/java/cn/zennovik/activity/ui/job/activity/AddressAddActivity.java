/*
 * Host screen that shows the address-adding fragment inside the detail-activity frame.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.job.fragment.AddressAddFragment;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

public class AddressAddActivity extends BaseDetailActivity {

    /**
     * Starts the screen with no extras and expects no result.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, AddressAddActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // The fragment is built from mBundle, a field of the base class.
        return AddressAddFragment.newInstance(mBundle);
    }
}
