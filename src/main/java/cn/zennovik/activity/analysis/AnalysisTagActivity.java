/*
 * Hosts AnalysisTagFragment as a detail screen for choosing job analysis tags. show packs the
 * current tag string and job category into the intent extras and starts the screen for a result
 * that comes back to the calling fragment.
 */
package cn.zennovik.activity.analysis;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.stzp.framework.base.BaseActivity;

public class AnalysisTagActivity extends BaseDetailActivity {

    /**
     * The same key carries the incoming tag string and the tag string the fragment returns on
     * save.
     */
    public static final String ARGUMENT_STRING_JOB_TAGS = "tags";
    public static final String ARGUMENT_STRING_JOB_CATEGORY = "jobCategory";

    public static void show(Fragment fragment, int requestCode, String tags,String jobCategory) {
        Intent intent = new Intent(fragment.getContext(), AnalysisTagActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_JOB_TAGS, tags);
        bundle.putString(ARGUMENT_STRING_JOB_CATEGORY, jobCategory);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return AnalysisTagFragment.newInstance(mBundle);
    }

}
