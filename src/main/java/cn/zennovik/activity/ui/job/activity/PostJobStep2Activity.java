/*
 * Hosts the second step of posting a job as a PostJobStep2Fragment created from mBundle. show
 * carries the job kind, name, type key and display value, description and registration flag as
 * separate Intent extras. It starts the screen with startActivity, so the caller gets no result
 * back.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.job.fragment.PostJobStep2Fragment;

public class PostJobStep2Activity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_JOB_KIND = "job_kind";
    public static final String ARGUMENT_STRING_JOB_NAME = "job_name";
    public static final String ARGUMENT_STRING_JOB_DESC = "job_desc";
    public static final String ARGUMENT_STRING_JOB_SN = "job_sn";
    public static final String ARGUMENT_STRING_JOB_TYPE_VALUE = "job_type_value";
    public static final String ARGUMENT_STRING_JOB_TYPE_KEY = "job_type_key";
    public static final String ARGUMENT_BOOLEAN_IS_REGISTER = "is_register";

    /**
     * Each argument is stored under the matching key above. A null string or a null isRegister is
     * stored as a null extra rather than being skipped.
     */
    public static void show(Context context, String jobKind, String jobName, String jobTypeKey, String jobTypeValue, String desc, Boolean isRegister) {
        Intent intent = new Intent(context, PostJobStep2Activity.class);
        intent.putExtra(ARGUMENT_STRING_JOB_KIND, jobKind);
        intent.putExtra(ARGUMENT_STRING_JOB_NAME, jobName);
        intent.putExtra(ARGUMENT_STRING_JOB_TYPE_KEY, jobTypeKey);
        intent.putExtra(ARGUMENT_STRING_JOB_TYPE_VALUE, jobTypeValue);
        intent.putExtra(ARGUMENT_STRING_JOB_DESC, desc);
        // This is the same is_register key that PostJobStep1Activity uses, so the flag keeps one
        // name across both steps.
        intent.putExtra(ARGUMENT_BOOLEAN_IS_REGISTER, isRegister);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }


    @Override
    public Fragment getFragment() {
        return PostJobStep2Fragment.newInstance(mBundle);
    }

}
