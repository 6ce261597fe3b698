/*
 * Opens the VIP pager screen with a full status bar and hands mBundle to VipViewPagerFragment. One
 * overload of show starts the screen with no extras; the other also sets the tab extra.
 */
package cn.zennovik.activity.ui.vip;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.stzp.framework.base.BaseActivity;

public class VipViewPagerActivity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_VIP_TAB = "vip_tab";

    public static void show(Context context) {
        Intent intent = new Intent(context, VipViewPagerActivity.class);
        context.startActivity(intent);
    }


    /**
     * The tab string is put under ARGUMENT_STRING_VIP_TAB. The plain show overload leaves this key
     * unset.
     */
    public static void show(Context context, String tab) {
        Intent intent = new Intent(context, VipViewPagerActivity.class);
        intent.putExtra(ARGUMENT_STRING_VIP_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return VipViewPagerFragment.newInstance(mBundle);
    }
}
