/*
 * Opens a detail screen whose single content is the exchange-list fragment, under a transparent
 * status bar in the dark style. Callers start it through show, which needs only a Context and
 * passes no extras.
 */
package cn.zennovik.activity.ui.mission.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.mission.fragment.MallExchangeListFragment;
import cn.stzp.framework.base.BaseActivity;

public class MallExchangeListActivity extends BaseDetailActivity {
    public static void show(Context context) {
        context.startActivity(new Intent(context, MallExchangeListActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return MallExchangeListFragment.newInstance();
    }
}
