/*
 * Opens a detail screen with a full status-bar style whose whole content is one
 * CompanyInfoGoldTagFragment. The base detail activity hosts whatever getFragment returns.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.stzp.framework.base.BaseActivity;

public class CompanyInfoGoldTagActivity extends BaseDetailActivity {

    public static void show(Context mActivity) {
        Intent mIntent = new Intent(mActivity, CompanyInfoGoldTagActivity.class);
        mActivity.startActivity(mIntent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        // A fresh fragment is created on each call, with no arguments passed.
        return CompanyInfoGoldTagFragment.newInstance();
    }

}
