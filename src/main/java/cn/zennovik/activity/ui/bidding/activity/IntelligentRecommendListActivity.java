/*
 * Opens the 智能推荐 package list with no arguments. getFragment builds
 * IntelligentRecommendListFragment without a bundle.
 */
package cn.zennovik.activity.ui.bidding.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.bidding.fragment.IntelligentRecommendListFragment;

/**
 * @Package: cn.zennovik.activity.ui.bidding.activity
 * @Description: 智能推荐套餐
 */
public class IntelligentRecommendListActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, IntelligentRecommendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        // No bundle is passed, so the fragment gets no launch arguments.
        return IntelligentRecommendListFragment.newInstance();
    }
}
