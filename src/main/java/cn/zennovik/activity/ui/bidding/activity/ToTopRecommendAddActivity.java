/*
 * Hosts the 职位置顶 add screen. A fragment starts it for a result with a job list and a balance, and
 * getFragment passes mBundle to ToTopRecommendAddFragment. The extras match those of the
 * intelligent-recommend add screen.
 */
package cn.zennovik.activity.ui.bidding.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendJobBean;
import cn.zennovik.activity.ui.bidding.fragment.ToTopRecommendAddFragment;

import java.util.ArrayList;

/**
 * @Description: 职位置顶
 */
public class ToTopRecommendAddActivity extends BaseDetailActivity {
    /**
     * The result returns to the given fragment under requestCode. The keys are literal strings and
     * must match what the fragment reads.
     */
    public static void show(Fragment fragment, ArrayList<BiddingRecommendJobBean> jobDatas, float balance, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ToTopRecommendAddActivity.class);
        intent.putExtra("argument_class_bidding_job_data", jobDatas);
        intent.putExtra("argument_float_bidding_my_balance", balance);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return ToTopRecommendAddFragment.newInstance(mBundle);
    }
}
