/*
 * Hosts a PostPartJobEditFragment created from mBundle in one of two launch modes. addJob sends
 * kind, name and type key/value and expects no result. editJob sends only a job_sn value and
 * starts the screen for a result, so the calling fragment is told when the screen closes.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.job.fragment.PostPartJobEditFragment;

public class PostPartJobEditActivity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_JOB_KIND = "job_kind";
    public static final String ARGUMENT_STRING_JOB_NAME = "job_name";
    public static final String ARGUMENT_STRING_JOB_TYPE_KEY = "job_type_key";
    public static final String ARGUMENT_STRING_JOB_TYPE_VALUE = "job_type_value";
    public static final String ARGUMENT_STRING_JOB_SN = "job_sn";

    /**
     * Uses plain startActivity and sets no job_sn extra, so nothing comes back to the caller.
     */
    public static void addJob(Context context, String jobKind, String jobName, String jobTypeKey, String jobTypeValue) {
        Intent intent = new Intent(context, PostPartJobEditActivity.class);
        intent.putExtra(ARGUMENT_STRING_JOB_KIND, jobKind);
        intent.putExtra(ARGUMENT_STRING_JOB_NAME, jobName);
        intent.putExtra(ARGUMENT_STRING_JOB_TYPE_KEY, jobTypeKey);
        intent.putExtra(ARGUMENT_STRING_JOB_TYPE_VALUE, jobTypeValue);
        context.startActivity(intent);
    }

    /**
     * Only job_sn is sent. fragment.getContext() must be non-null, so call this while the fragment
     * is attached.
     */
    public static void editJob(Fragment fragment, String jobSn, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PostPartJobEditActivity.class);
        intent.putExtra(ARGUMENT_STRING_JOB_SN, jobSn);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return PostPartJobEditFragment.newInstance(mBundle);
    }

}
