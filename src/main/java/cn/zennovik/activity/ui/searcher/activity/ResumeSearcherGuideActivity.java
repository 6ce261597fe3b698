/*
 * Opens the search-guide screen for a result delivered to the calling fragment, hosts
 * ResumeSearcherGuideFragment, and asks the base class for the full status-bar style.
 */
package cn.zennovik.activity.ui.searcher.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.searcher.fragment.ResumeSearcherGuideFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 简历-搜索指南
 */

public class ResumeSearcherGuideActivity extends BaseDetailActivity {

    /**
     * No extras are attached, because the guide fragment is created without arguments.
     */
    public static void show(Fragment fragment, int requestCode){
        Intent intent = new Intent(fragment.getContext(), ResumeSearcherGuideActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return ResumeSearcherGuideFragment.newInstance();
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }
}
