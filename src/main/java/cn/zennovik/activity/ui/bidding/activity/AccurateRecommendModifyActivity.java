/*
 * Opens the edit screen for an existing precise promotion from a fragment. It passes the promotion
 * and the user's balance as intent extras and expects a result under the caller's request code.
 * The screen body is AccurateRecommendModifyFragment, built from the activity's bundle.
 */
package cn.zennovik.activity.ui.bidding.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendDataBean;
import cn.zennovik.activity.ui.bidding.fragment.AccurateRecommendModifyFragment;

/**
 * @Description: 修改精准推广
 */
public class AccurateRecommendModifyActivity extends BaseDetailActivity {

    /**
     * The balance travels as a float extra, and the promotion bean as its own extra.
     */
    public static void show(Fragment fragment, BiddingRecommendDataBean dataBean, float balance, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AccurateRecommendModifyActivity.class);
        intent.putExtra("argument_class_bidding_data", dataBean);
        intent.putExtra("argument_float_bidding_my_balance", balance);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return AccurateRecommendModifyFragment.newInstance(mBundle);
    }
}
