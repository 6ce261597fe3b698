/*
 * Hosts the use-history list for one right category. show puts the category into the launch
 * intent. getFragment passes mBundle to the fragment, which reads the category back from it under
 * the same key.
 */
package cn.zennovik.activity.ui.vip;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

public class VipUseHistoryActivity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_CATEGORY = "vip_category";

    /**
     * The category string is stored under ARGUMENT_STRING_CATEGORY, the key VipUseHistoryFragment
     * reads in initArguments, so the two must stay identical.
     */
    public static void show(Context context, String category) {
        Intent intent = new Intent(context, VipUseHistoryActivity.class);
        intent.putExtra(ARGUMENT_STRING_CATEGORY, category);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return VipUseHistoryFragment.newInstance(mBundle);
    }
}
