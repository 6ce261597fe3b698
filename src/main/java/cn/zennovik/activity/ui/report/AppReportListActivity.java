/*
 * Screen for the report list. getFragment returns a new AppReportListFragment to the base detail
 * activity, and the two show overloads start this activity either from a fragment or from any
 * context.
 */
package cn.zennovik.activity.ui.report;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.stzp.framework.base.BaseActivity;

public class AppReportListActivity extends BaseDetailActivity {
    @Override
    public Fragment getFragment() {
        return AppReportListFragment.newInstance();
    }

    public static void show(Fragment fragment) {
        // The fragment must be attached when this runs, since its getContext builds the intent.
        fragment.startActivity(new Intent(fragment.getContext(), AppReportListActivity.class));
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, AppReportListActivity.class));
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }
}
