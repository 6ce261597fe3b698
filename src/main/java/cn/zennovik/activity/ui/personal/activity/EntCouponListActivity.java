/*
 * Company coupon list screen: it hosts EntCouponListFragment, started without extras, under the
 * TRANSPARENTDARK status bar style.
 */
package cn.zennovik.activity.ui.personal.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.personal.fragment.EntCouponListFragment;

/**
 * @Description: 企业-优惠券列表
 */
public class EntCouponListActivity extends BaseDetailActivity {
    public static void show(Context context) {
        Intent intent = new Intent(context, EntCouponListActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected StatusBarStyle initStatusBar() {
        // Status bar style used for the coupon list screen.
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return EntCouponListFragment.newInstance();
    }
}
