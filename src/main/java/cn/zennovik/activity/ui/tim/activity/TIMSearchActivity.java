/*
 * Hosts the chat search page: show takes an Activity and starts the page without extras, and
 * getFragment returns a TIMSearchFragment built with no arguments.
 */
package cn.zennovik.activity.ui.tim.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.tim.fragment.TIMSearchFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * TIMSearchActivity 聊天中的搜索页面
 */
public class TIMSearchActivity extends BaseDetailActivity {
    /**
     * The parameter is named context but typed Activity, so the page always joins the caller's
     * task with no extra flags.
     */
    public static void show(Activity context) {
        Intent intent = new Intent(context, TIMSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMSearchFragment.newInstance();
    }
}
