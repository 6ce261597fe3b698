/*
 * Host screen for choosing a job name, opened for a result with the current choice prefilled.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.job.fragment.PostJobPickNameFragment;
import cn.stzp.framework.base.BaseActivity;

public class PostJobPickNameActivity extends BaseDetailActivity {
    /**
     * These keys are public, non-final statics; select_job_type_value is not set by show in this
     * class.
     */
    public static String ARGUMENT_SELECT_JOB_TYPE = "select_job_type";
    public static String ARGUMENT_SELECT_JOB_NAME = "select_job_name";
    public static String ARGUMENT_BOOLEAN_IS_REGISTER = "is_register";
    public static String ARGUMENT_SELECT_JOB_TYPE_VALUE ="select_job_type_value";

    /**
     * The name argument goes under select_job_type and the jobType argument under select_job_name.
     */
    public static void show(Fragment fragment, int requestCode, String name, String jobType, boolean isRegister) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_SELECT_JOB_TYPE, name);
        bundle.putString(ARGUMENT_SELECT_JOB_NAME, jobType);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_REGISTER, isRegister);
        Intent intent = new Intent(fragment.getContext(), PostJobPickNameActivity.class);
        intent.putExtras(bundle);
        // The result goes back to the calling fragment's onActivityResult with requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // The fragment receives mBundle from the base class.
        return PostJobPickNameFragment.newInstance(mBundle);
    }
}
