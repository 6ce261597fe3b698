/*
 * Opens the report page for one jw_sn value. show puts the value into the intent extras under
 * ARGUMENT_STRING_JW_SN and starts the page. getFragment passes the activity's mBundle to
 * AppReportFragment.newInstance under a transparent dark status bar.
 */
package cn.zennovik.activity.ui.tim.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.report.AppReportFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 举报
 */
public class AppReportActivity extends BaseDetailActivity {

    /**
     * Key shared by the sender in show and whatever reads the value back from mBundle; both sides
     * must use this same string.
     */
    public static final String ARGUMENT_STRING_JW_SN = "argument_string_jw_sn";

    public static void show(Context context, String jw_sn) {
        Intent intent = new Intent(context, AppReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_JW_SN, jw_sn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return AppReportFragment.newInstance(mBundle);
    }
}
