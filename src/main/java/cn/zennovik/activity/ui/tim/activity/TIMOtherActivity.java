/*
 * Hosts TIMOtherFragment, created without arguments, under a full dark status bar; show starts the
 * page from the given context with no extras.
 */
package cn.zennovik.activity.ui.tim.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.tim.fragment.TIMOtherFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * TIMOtherActivity 其他页面
 */
public class TIMOtherActivity extends BaseDetailActivity {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an activity.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, TIMOtherActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMOtherFragment.newInstance();
    }
}
