/*
 * Opens the product detail page of a live room. show() puts the live id and entSn straight into
 * the intent extras under the two keys declared here, and getFragment passes the inherited mBundle
 * to TIMLiveProductsDetailFragment.
 */
package cn.zennovik.activity.ui.live2.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.live2.fragment.TIMLiveProductsDetailFragment;

public class TIMLiveProductsDetailActivity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_LIVE_ID = "live_id";
    public static final String ARGUMENT_STRING_ENTSN = "entSn";


    public static void show(Context context,String live_id,String entSn) {
        Intent intent = new Intent(context, TIMLiveProductsDetailActivity.class);
        // Unlike the other live screens, the extras are added directly to the intent without
        // building a separate Bundle.
        intent.putExtra(ARGUMENT_STRING_LIVE_ID,live_id);
        intent.putExtra(ARGUMENT_STRING_ENTSN,entSn);
        context.startActivity(intent);
    }
    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return TIMLiveProductsDetailFragment.newInstance(mBundle);
    }

}
