/*
 * Lets the user pick a product for an existing live. show stores the live id in the intent, and
 * getFragment passes the inherited mBundle to LiveCreateSelectProductFragment.
 */
package cn.zennovik.activity.ui.live.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.live.fragment.LiveCreateSelectProductFragment;
import cn.stzp.framework.base.BaseActivity;

public class LiveCreateSelectProductActivity extends BaseDetailActivity {
    @Override
    public Fragment getFragment() {
        return LiveCreateSelectProductFragment.newInstance(mBundle);
    }

    public static void show(Context context, long liveId) {
        final Intent intent=new Intent(context, LiveCreateSelectProductActivity.class);
        // The key is a literal that matches ARGUMENT_LONG_LIVE_ID in the pay and detail
        // activities. A change to those constants must be mirrored here.
        intent.putExtra("live_id", liveId);
        context.startActivity(intent);
    }
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }
}
