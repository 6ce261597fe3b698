/*
 * Opens the 精准推荐 list screen, which hosts AccurateRecommendListFragment.
 */
package cn.zennovik.activity.ui.bidding.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.bidding.fragment.AccurateRecommendListFragment;

public class AccurateRecommendListActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, AccurateRecommendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        // newInstance gets no bundle here, unlike the sibling screens that pass mBundle on.
        return AccurateRecommendListFragment.newInstance();
    }
}
