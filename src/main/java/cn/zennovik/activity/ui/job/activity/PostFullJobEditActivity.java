/*
 * Entry points to the full-time job editor, in one of two modes: addJob starts a new job from type
 * details, and editJob loads an existing job by its job_sn. The screen itself only hosts
 * PostFullJobEditFragment with mBundle, which carries the extras set here.
 */
package cn.zennovik.activity.ui.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.job.fragment.PostFullJobEditFragment;
import cn.stzp.framework.base.BaseActivity;

public class PostFullJobEditActivity extends BaseDetailActivity {
    public static final String ARGUMENT_STRING_JOB_SN = "job_sn";
    public static final String ARGUMENT_STRING_JOB_TYPE_KEY = "job_type_key";
    public static final String ARGUMENT_STRING_JOB_KIND = "job_kind";
    public static final String ARGUMENT_STRING_JOB_NAME = "job_name";
    public static final String ARGUMENT_STRING_JOB_TYPE_VALUE = "job_type_value";
    public static final String ARGUMENT_BOOLEAN_IS_REGISTER = "is_register";

    /**
     * Adds with is_register fixed to false. The key argument goes under job_kind and the kind
     * argument under job_name; job_sn is not set, which is how an add differs from an edit.
     */
    public static void addJob(Context context, String key, String kind, String typeKey,String value) {
        Intent intent = new Intent(context, PostFullJobEditActivity.class);
        intent.putExtra(ARGUMENT_STRING_JOB_KIND, key);
        intent.putExtra(ARGUMENT_STRING_JOB_NAME, kind);
        intent.putExtra(ARGUMENT_STRING_JOB_TYPE_KEY,typeKey);
        intent.putExtra(ARGUMENT_STRING_JOB_TYPE_VALUE, value);
        intent.putExtra(ARGUMENT_BOOLEAN_IS_REGISTER, false);
        context.startActivity(intent);
    }
    /**
     * Same extras as the other addJob, with the caller supplying is_register.
     */
    public static void addJob(Context context, String key, String kind, String typeKey,String value,Boolean isRegister) {
        Intent intent = new Intent(context, PostFullJobEditActivity.class);
        intent.putExtra(ARGUMENT_STRING_JOB_KIND, key);
        intent.putExtra(ARGUMENT_STRING_JOB_NAME, kind);
        intent.putExtra(ARGUMENT_STRING_JOB_TYPE_KEY,typeKey);
        intent.putExtra(ARGUMENT_STRING_JOB_TYPE_VALUE, value);
        // A Boolean argument binds to the Serializable overload of putExtra, so a null is stored
        // as is and is not unboxed.
        intent.putExtra(ARGUMENT_BOOLEAN_IS_REGISTER, isRegister);
        context.startActivity(intent);
    }
    /**
     * Sets only job_sn and starts for a result, which goes to this fragment's onActivityResult
     * with requestCode.
     */
    public static void editJob(Fragment fragment, String jobSn, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PostFullJobEditActivity.class);
        intent.putExtra(ARGUMENT_STRING_JOB_SN, jobSn);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Activity variant of the edit path; it starts without a result, so the caller is not told
     * when editing ends.
     */
    public static void editJob(Activity fragment,String jobSn) {
        Intent intent = new Intent(fragment, PostFullJobEditActivity.class);
        intent.putExtra(ARGUMENT_STRING_JOB_SN, jobSn);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return PostFullJobEditFragment.newInstance(mBundle);
    }
}
