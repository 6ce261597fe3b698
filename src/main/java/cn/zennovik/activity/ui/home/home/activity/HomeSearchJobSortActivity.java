/*
 * Launches a detail screen whose content is a HomeSearchJobSortFragment, with BaseActivity's
 * transparent, dark-style status bar.
 */
package cn.zennovik.activity.ui.home.home.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.home.home.fragment.HomeSearchJobSortFragment;
import cn.stzp.framework.base.BaseActivity;

public class HomeSearchJobSortActivity extends BaseDetailActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, HomeSearchJobSortActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    /**
     * Builds a new fragment instance on each call rather than reusing one.
     */
    @Override
    public Fragment getFragment() {
        return HomeSearchJobSortFragment.newInstance();
    }
}
