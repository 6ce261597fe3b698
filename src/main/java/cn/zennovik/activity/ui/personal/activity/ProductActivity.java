/*
 * Hosts ProductFragment for a category string passed as an intent extra. Both show overloads put
 * the category under ARGUMENT_STRING_CATEGORY and turn off the opening animation. finish turns off
 * the closing animation, so entering and leaving this screen are both instant. The fragment
 * receives mBundle from the base class.
 */
package cn.zennovik.activity.ui.personal.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.personal.fragment.ProductFragment;

public class ProductActivity extends BaseDetailActivity {

    /**
     * Intent extra key for the category; both show overloads write under this key.
     */
    public static final String ARGUMENT_STRING_CATEGORY = "category";

    public static void show(Fragment fragment,String category){
        Intent intent = new Intent(fragment.getContext(), ProductActivity.class);
        intent.putExtra(ARGUMENT_STRING_CATEGORY,category);
        fragment.startActivity(intent);
        // Called right after startActivity on the hosting activity, so the new screen opens
        // without a transition animation.
        fragment.getActivity().overridePendingTransition(0,0);
    }
    public static void show(Activity activity,String category){
        Intent intent = new Intent(activity, ProductActivity.class);
        intent.putExtra(ARGUMENT_STRING_CATEGORY,category);
        activity.startActivity(intent);
        // Same instant-open step as the fragment overload, applied to the caller activity
        // directly.
        activity.overridePendingTransition(0,0);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ProductFragment.newInstance(mBundle);
    }

    @Override
    public void finish() {
        super.finish();
        // Must come after super.finish so the closing transition is also replaced by none.
        overridePendingTransition(0,0);
    }
}
