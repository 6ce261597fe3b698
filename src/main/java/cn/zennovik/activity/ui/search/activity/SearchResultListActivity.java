/*
 * Shows search results for an EntRequestParams query. The caller puts the params and a page type
 * into the extras, and getFragment passes mBundle on to SearchResultListFragment, which reads them
 * under the keys declared here.
 */
package cn.zennovik.activity.ui.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.search.fragment.SearchResultListFragment;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.EntRequestParams;

/**
 * 搜索结果集
 */
public class SearchResultListActivity extends BaseDetailActivity {

    /**
     * Extras key for the page type; its values are the three constants below: part-time 1,
     * full-time 2, general worker 3.
     */
    public static final String ARGUMENT_REQUEST_PAGE = "request_page";
    public static final int ARGUMENT_REQUEST_PAGE_FULLTIME_PAGE = 2;
    public static final int ARGUMENT_REQUEST_PAGE_PARTTIME_PAGE = 1;
    public static final int ARGUMENT_REQUEST_PAGE_GENERALWORKER_PAGE = 3;

    /**
     * Uses the canonical name of EntRequestParams as the key, so the fragment must read it with
     * this same constant.
     */
    public static final String ARGUMENT_RESUME_REQUESTPARAM = EntRequestParams.class.getCanonicalName();

    /**
     * Sets the page type to ARGUMENT_REQUEST_PAGE_FULLTIME_PAGE, which is 2.
     */
    public static void show(Context context, EntRequestParams params) {
        show(context, ARGUMENT_REQUEST_PAGE_FULLTIME_PAGE, params);
    }

    public static void show(Context context, int requestPage, EntRequestParams params) {
        Intent mainIntent = new Intent(context, SearchResultListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_RESUME_REQUESTPARAM, params);
        // The int is boxed to Integer, so it is stored as a Serializable; the reader must get it
        // back as Serializable or Integer, not with getInt.
        bundle.putSerializable(ARGUMENT_REQUEST_PAGE, requestPage);
        mainIntent.putExtras(bundle);
        context.startActivity(mainIntent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return SearchResultListFragment.newInstance(mBundle);
    }
}
