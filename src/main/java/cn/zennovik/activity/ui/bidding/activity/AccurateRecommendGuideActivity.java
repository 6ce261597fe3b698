/*
 * Opens the 精准推荐 guide with a price string, bundled under ARGUMENT_STRING_PRICE, and hosts
 * AccurateRecommendGuideFragment built from mBundle.
 */
package cn.zennovik.activity.ui.bidding.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.bidding.fragment.AccurateRecommendGuideFragment;

public class AccurateRecommendGuideActivity extends BaseDetailActivity {
    public final static String ARGUMENT_STRING_PRICE = "price";

    /**
     * Started without waiting for a result; the price is passed on exactly as the text given.
     */
    public static void show(Context context, String price) {
        Intent intent = new Intent(context, AccurateRecommendGuideActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_PRICE, price);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return AccurateRecommendGuideFragment.newInstance(mBundle);
    }
}
