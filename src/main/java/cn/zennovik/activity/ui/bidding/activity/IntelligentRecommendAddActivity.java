/*
 * Hosts the add screen for 智能推荐. A calling fragment starts it for a result, passing a job list and
 * a balance as intent extras, and getFragment hands the base class's mBundle to the
 * IntelligentRecommendAddFragment it builds.
 */
package cn.zennovik.activity.ui.bidding.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendJobBean;
import cn.zennovik.activity.ui.bidding.fragment.IntelligentRecommendAddFragment;

import java.util.ArrayList;

/**
 * @Description: 智能推荐
 */
public class IntelligentRecommendAddActivity extends BaseDetailActivity {
    /**
     * The result returns to the given fragment under requestCode. The extra keys are bare string
     * literals, so any reader must use the same text exactly.
     */
    public static void show(Fragment fragment, ArrayList<BiddingRecommendJobBean> jobDatas, float balance, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), IntelligentRecommendAddActivity.class);
        intent.putExtra("argument_class_bidding_job_data", jobDatas);
        intent.putExtra("argument_float_bidding_my_balance", balance);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return IntelligentRecommendAddFragment.newInstance(mBundle);
    }
}
