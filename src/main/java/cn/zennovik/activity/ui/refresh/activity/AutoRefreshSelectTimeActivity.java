/*
 * Hosts AutoRefreshSelectTimeFragment for picking the auto refresh time range, with a transparent
 * dark status bar. The calling fragment passes the current start and end times and gets the choice
 * back as an activity result.
 */
package cn.zennovik.activity.ui.refresh.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.refresh.fragment.AutoRefreshSelectTimeFragment;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

/**
 * 自动刷新时间范围选择
 */
public class AutoRefreshSelectTimeActivity extends BaseDetailActivity {


    public static void show(Fragment fragment, String startTime, String endTime, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AutoRefreshSelectTimeActivity.class);
        // These literal keys, "start_date" and "end_date", are the names the receiving side has to
        // read; changing them here alone breaks that link.
        intent.putExtra("start_date", startTime);
        intent.putExtra("end_date", endTime);
        fragment.startActivityForResult(intent, requestCode);

    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return AutoRefreshSelectTimeFragment.newInstance(mBundle);
    }
}
