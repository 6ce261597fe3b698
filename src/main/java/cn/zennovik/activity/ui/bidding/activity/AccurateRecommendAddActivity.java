/*
 * Starts the new 精准推荐 screen from a fragment, passing the candidate jobs and the balance, and
 * hosts AccurateRecommendAddFragment built from mBundle.
 */
package cn.zennovik.activity.ui.bidding.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendJobBean;
import cn.zennovik.activity.ui.bidding.fragment.AccurateRecommendAddFragment;

import java.util.ArrayList;

/**
 * @Description: 精准推荐 (new promotion)
 */
public class AccurateRecommendAddActivity extends BaseDetailActivity {

    /**
     * The result (the new promotion) returns to the fragment's onActivityResult under requestCode.
     */
    public static void show(Fragment fragment, ArrayList<BiddingRecommendJobBean> jobDatas, float balance, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AccurateRecommendAddActivity.class);
        // The job list goes as a Serializable ArrayList and the balance as a float, so whoever
        // reads them needs these exact keys and types.
        intent.putExtra("argument_class_bidding_job_data", jobDatas);
        intent.putExtra("argument_float_bidding_my_balance", balance);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return AccurateRecommendAddFragment.newInstance(mBundle);
    }
}
