/*
 * Supplies the discovery screen: it returns a fresh DiscoveryFragment as the fragment for the base
 * detail activity and asks for the FULL status bar style.
 */
package cn.zennovik.activity.ui.discovery.activity;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.discovery.fragment.DiscoveryFragment;
import cn.stzp.framework.base.BaseActivity;

public class DiscoveryActivity extends BaseDetailActivity {

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override public Fragment getFragment() {
        return DiscoveryFragment.newInstance();
    }
}
