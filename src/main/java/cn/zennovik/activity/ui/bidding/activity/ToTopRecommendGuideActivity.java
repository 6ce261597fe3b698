/*
 * Opens the 置顶 guide screen with one price string. show puts the price in a Bundle under
 * ARGUMENT_STRING_PRICE, and getFragment passes mBundle to ToTopRecommendGuideFragment.
 */
package cn.zennovik.activity.ui.bidding.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.bidding.fragment.ToTopRecommendGuideFragment;

public class ToTopRecommendGuideActivity extends BaseDetailActivity {
    /**
     * Bundle key for the price, used by show.
     */
    public final static String ARGUMENT_STRING_PRICE = "price";

    /**
     * Launched with startActivity, so no result is delivered back.
     */
    public static void show(Context context, String price) {
        Intent intent = new Intent(context, ToTopRecommendGuideActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_PRICE, price);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return ToTopRecommendGuideFragment.newInstance(mBundle);
    }
}
