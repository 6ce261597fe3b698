/*
 * Opens a detail screen built around AttractTalentHelperFragment, started from any Context with no
 * result expected. The price travels as a string extra, and getFragment passes the inherited
 * mBundle on.
 */
package cn.zennovik.activity.ui.attracttalent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.attracttalent.fragment.AttractTalentHelperFragment;

public class AttractTalentHelperActivity extends BaseDetailActivity {
    public static final String ARGUMENT_STRING_PRICE = "price";


    /**
     * The price is stored as given, with no parsing or check. No new-task flag is set, so the
     * context is expected to be an Activity.
     */
    public static void show(Context context, String price) {
        Intent intent = new Intent(context, AttractTalentHelperActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_PRICE, price);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return AttractTalentHelperFragment.newInstance(mBundle);
    }
}
