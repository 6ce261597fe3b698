/*
 * Follows the same pattern as PostJobPickTypeActivity but hosts a PostJobPickTypeFragment2,
 * created from mBundle, as the job-type picker. Callers start it for a result from either an
 * Activity, sending the selected type only, or a Fragment, sending the type and the name. The
 * values travel in a Bundle under the keys declared here.
 */
package cn.zennovik.activity.ui.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.job.fragment.PostJobPickTypeFragment2;

public class PostJobPickTypeActivity2 extends BaseDetailActivity {

    /**
     * These key strings match PostJobPickTypeActivity, so callers can swap one picker for the
     * other without renaming extras.
     */
    public static String ARGUMENT_SELECT_JOB_TYPE = "select_job_type";
    public static String ARGUMENT_SELECT_JOB_NAME = "select_job_name";

    /**
     * The Activity launcher omits the name, so the picker starts with only select_job_type set.
     */
    public static void show(Activity activity, int requestCode, String select_jobtype) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_SELECT_JOB_TYPE, select_jobtype);
        Intent intent = new Intent(activity, PostJobPickTypeActivity2.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * fragment.getContext() must be non-null here, so call this only while the fragment is
     * attached.
     */
    public static void show(Fragment fragment, int requestCode, String select_jobtype, String select_jobname) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_SELECT_JOB_TYPE, select_jobtype);
        bundle.putString(ARGUMENT_SELECT_JOB_NAME, select_jobname);
        Intent intent = new Intent(fragment.getContext(), PostJobPickTypeActivity2.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }


    @Override
    public Fragment getFragment() {
        return PostJobPickTypeFragment2.newInstance(mBundle);
    }

}
