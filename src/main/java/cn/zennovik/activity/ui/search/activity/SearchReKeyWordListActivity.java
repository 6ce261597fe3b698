/*
 * Opens a list of keyword suggestions for a keyword typed elsewhere. The keyword travels in the
 * extras under ARGUMENT_STRING_SEARCH_KEYWORD, and the result goes back to the caller's
 * onActivityResult under the given requestCode. Opening from a fragment and closing turn off
 * transition animations, so the screen swaps in place.
 */
package cn.zennovik.activity.ui.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.search.fragment.SearchReKeyWordListFragment;
import cn.stzp.framework.base.BaseActivity;

public class SearchReKeyWordListActivity extends BaseDetailActivity {
    /**
     * Extras key for the keyword; the receiving fragment must read it with the same string.
     */
    public static final String ARGUMENT_STRING_SEARCH_KEYWORD = "searcher_keyword";

    /**
     * Turns off the enter animation through the hosting activity; getActivity() must be non-null,
     * so the fragment has to be attached.
     */
    public static void show(Fragment fragment, int requestCode, String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_SEARCH_KEYWORD, keyword);
        Intent mainIntent = new Intent(fragment.getContext(), SearchReKeyWordListActivity.class);
        mainIntent.putExtras(bundle);
        fragment.startActivityForResult(mainIntent, requestCode);
        fragment.getActivity().overridePendingTransition(0,0);
    }

    /**
     * Unlike the fragment overload, this one leaves the default enter animation in place.
     */
    public static void show(Activity activity, int requestCode, String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_SEARCH_KEYWORD, keyword);
        Intent mainIntent = new Intent(activity, SearchReKeyWordListActivity.class);
        mainIntent.putExtras(bundle);
        activity.startActivityForResult(mainIntent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return SearchReKeyWordListFragment.newInstance(mBundle);
    }

    /**
     * overridePendingTransition must follow super.finish() to replace the exit animation with
     * none.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }
}
