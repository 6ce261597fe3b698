/*
 * Hosts the "more filters" screen for recommended resumes in a detail-style activity. show passes
 * the current EntRequestParams as a serializable extra and starts for a result from the calling
 * fragment. getFragment hands the base class's mBundle to SearchResumeMoreFilterFragment.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;
import cn.stzp.framework.base.EntRequestParams;

/**
 * Description :精选简历更多筛选
 */
public class SearchResumeMoreFilterActivity extends BaseDetailActivity {
    /**
     * Keyed by EntRequestParams's canonical class name; both filter fragments read their arguments
     * with this key.
     */
    public final static String ARGUMENT_CLASS_ENTREQUESTPARAMS = EntRequestParams.class.getCanonicalName();

    /**
     * Started through the fragment, so the result is delivered to that fragment's onActivityResult
     * with this requestCode.
     */
    public static void show(Fragment fragment,int requestCode, EntRequestParams entRequestParams) {
        Intent intent = new Intent(fragment.getContext(), SearchResumeMoreFilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_ENTREQUESTPARAMS, entRequestParams);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return SearchResumeMoreFilterFragment.newInstance(mBundle);
    }
}
