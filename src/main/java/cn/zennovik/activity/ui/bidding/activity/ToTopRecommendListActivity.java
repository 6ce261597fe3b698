/*
 * Opens the 置顶套餐 list with no arguments. getFragment creates ToTopRecommendListFragment without
 * any bundle.
 */
package cn.zennovik.activity.ui.bidding.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.bidding.fragment.ToTopRecommendListFragment;

/**
 * @ClassName: ToTopRecommendListActivity
 * @Package: cn.zennovik.activity.ui.bidding.activity
 * @Description: 置顶套餐
 */
public class ToTopRecommendListActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, ToTopRecommendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        // No arguments are forwarded, unlike the add, guide and modify screens.
        return ToTopRecommendListFragment.newInstance();
    }
}
