/*
 * Opens the advanced search screen, whose content is the fragment built by
 * SearchSeniorFragment.newInstance().
 */
package cn.zennovik.activity.ui.search.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.search.fragment.SearchSeniorFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 高级搜索
 */
public class SearchSeniorActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent mainIntent = new Intent(context, SearchSeniorActivity.class);
        context.startActivity(mainIntent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        // Uses TRANSPARENTDARK, where the other search screens here use FULLDARK.
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return SearchSeniorFragment.newInstance();
    }
}
