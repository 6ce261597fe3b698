/*
 * Hosts the 职位置顶 modify screen for one bid. A fragment starts it for a result with the bid's bean
 * and a balance, and getFragment passes mBundle to ToTopRecommendModifyFragment.
 */
package cn.zennovik.activity.ui.bidding.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendDataBean;
import cn.zennovik.activity.ui.bidding.fragment.ToTopRecommendModifyFragment;

/**
 * @Description: 职位置顶
 */
public class ToTopRecommendModifyActivity extends BaseDetailActivity {

    /**
     * Uses the same extra keys as IntelligentRecommendModifyActivity.show. Only the target
     * activity differs.
     */
    public static void show(Fragment fragment, BiddingRecommendDataBean dataBean, float balance, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ToTopRecommendModifyActivity.class);
        intent.putExtra("argument_class_bidding_data", dataBean);
        intent.putExtra("argument_float_bidding_my_balance", balance);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return ToTopRecommendModifyFragment.newInstance(mBundle);
    }
}
