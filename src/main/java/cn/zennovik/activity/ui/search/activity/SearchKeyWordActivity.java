/*
 * Opens the keyword search screen, whose content is the fragment built by
 * SearchKeyWordFragment.newInstance() with no arguments. The three show overloads differ only in
 * what they start the activity from.
 */
package cn.zennovik.activity.ui.search.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.search.fragment.SearchKeyWordFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 关键字搜索
 */
public class SearchKeyWordActivity extends BaseDetailActivity {

    /**
     * Attaches an empty Bundle as extras, so the screen starts with no arguments, just like the
     * Activity and Context overloads.
     */
    public static void show(Fragment fragment) {
        Bundle bundle = new Bundle();
        Intent mainIntent = new Intent(fragment.getContext(), SearchKeyWordActivity.class);
        mainIntent.putExtras(bundle);
        fragment.startActivity(mainIntent);
    }

    public static void show(Activity activity){
        Intent mainIntent = new Intent(activity, SearchKeyWordActivity.class);
        activity.startActivity(mainIntent);
    }

    /**
     * Calls startActivity on a Context, so a caller outside an Activity may need the new-task
     * flag, which this method does not set.
     */
    public static void show(Context context){
        Intent mainIntent = new Intent(context, SearchKeyWordActivity.class);
        context.startActivity(mainIntent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return SearchKeyWordFragment.newInstance();
    }
}
