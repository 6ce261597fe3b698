/*
 * Starts a detail screen whose body is an AutoRefreshSettingFragment and whose status bar uses the
 * full dark style. show() launches it with an Intent that carries no extras.
 */
package cn.zennovik.activity.ui.recruitManage.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.refresh.fragment.AutoRefreshSettingFragment;
import cn.stzp.framework.base.BaseActivity;

public class AutoRefreshSettingActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, AutoRefreshSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // A new fragment instance with no arguments is created on every call.
        return AutoRefreshSettingFragment.newInstance();
    }
}
