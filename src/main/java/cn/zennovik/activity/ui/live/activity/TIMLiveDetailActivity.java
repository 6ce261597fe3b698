/*
 * Shows a live's detail page. show stores the live id as a long extra, and getFragment passes the
 * inherited mBundle to TIMLiveDetailFragment under the full status bar style.
 */
package cn.zennovik.activity.ui.live.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.live.fragment.TIMLiveDetailFragment;
import cn.stzp.framework.base.BaseActivity;

public class TIMLiveDetailActivity extends BaseDetailActivity {

    public static final String ARGUMENT_LONG_LIVE_ID = "live_id";

    @Override
    public Fragment getFragment() {
        return TIMLiveDetailFragment.newInstance(mBundle);
    }

    public static void show(Context context, long liveId) {
        final Intent intent = new Intent(context, TIMLiveDetailActivity.class);
        // The id is stored as a long. Reading it back with an int getter would return the default
        // value instead of the id.
        intent.putExtra(ARGUMENT_LONG_LIVE_ID, liveId);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

}
