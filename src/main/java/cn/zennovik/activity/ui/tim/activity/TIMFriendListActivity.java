/*
 * Shows the friend list page: show starts it with no extras, and getFragment returns a
 * TIMFriendListFragment created without arguments, under a full dark status bar.
 */
package cn.zennovik.activity.ui.tim.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.tim.fragment.TIMFriendListFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * TIMFriendListActivity 好友列表页面
 */
public class TIMFriendListActivity extends BaseDetailActivity {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an activity.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, TIMFriendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMFriendListFragment.newInstance();
    }
}
