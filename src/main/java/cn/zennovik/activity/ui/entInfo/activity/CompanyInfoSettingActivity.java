/*
 * Launches a page that hosts CompanyInfoSettingFragment inside the base detail activity, with a
 * full dark status bar.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.entInfo.fragment.CompanyInfoSettingFragment;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

public class CompanyInfoSettingActivity extends BaseDetailActivity {

    /**
     * 显示页面
     *
     * @param context 上下文
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, CompanyInfoSettingActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // Each call creates a new fragment instance rather than reusing one.
        return CompanyInfoSettingFragment.newInstance();
    }
}
