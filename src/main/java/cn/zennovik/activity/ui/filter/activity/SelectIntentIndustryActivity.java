/*
 * Starts a screen that hosts the intent-industry picker fragment and reports a result back to
 * whoever opened it. Both show overloads put the caller's job type string into a Bundle under
 * ARGUMENT_SELECT_JOB_TYPE and start this activity for a result with the caller's request code.
 * getFragment then passes the inherited mBundle to the fragment's factory, so the fragment does
 * the actual picking.
 */
package cn.zennovik.activity.ui.filter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.filter.fragment.ResumeSearcherIntentIndustryFragment;
import cn.stzp.framework.base.BaseActivity;

public class SelectIntentIndustryActivity extends BaseDetailActivity {

    public static String ARGUMENT_SELECT_JOB_TYPE = "select_job_type";
    public static String ARGUMENT_SELECT_JOB_NAME = "select_job_name";

    /**
     * The result comes back to the calling activity's onActivityResult under the same requestCode.
     */
    public static void show(Activity activity, int requestCode,String select_job_type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_SELECT_JOB_TYPE, select_job_type);
        Intent intent = new Intent(activity, SelectIntentIndustryActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Starting through the fragment means the result is delivered to that fragment's
     * onActivityResult rather than only to its host activity.
     */
    public static void show(Fragment fragment, int requestCode,String select_job_type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_SELECT_JOB_TYPE, select_job_type);
        Intent intent = new Intent(fragment.getContext(), SelectIntentIndustryActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeSearcherIntentIndustryFragment.newInstance(mBundle);
    }
}
