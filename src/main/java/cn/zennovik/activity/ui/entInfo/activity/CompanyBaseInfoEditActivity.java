/*
 * Opens the company base-info edit screen, with or without a CompanyInfoBean, and hosts
 * CompanyBaseInfoEditFragment built from mBundle under a transparent dark status bar.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.ui.entInfo.fragment.CompanyBaseInfoEditFragment;

public class CompanyBaseInfoEditActivity extends BaseDetailActivity {

    public static void show(Context context, CompanyInfoBean bean) {
        Intent intent = new Intent(context, CompanyBaseInfoEditActivity.class);
        // The bean goes in under the same key string that the other company launchers in this
        // package use.
        intent.putExtra("KEY_COMPANY_INFO", bean);
        context.startActivity(intent);
    }

    /**
     * Leaves the KEY_COMPANY_INFO extra out of the intent entirely.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, CompanyBaseInfoEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return CompanyBaseInfoEditFragment.newInstance(mBundle);
    }
}
