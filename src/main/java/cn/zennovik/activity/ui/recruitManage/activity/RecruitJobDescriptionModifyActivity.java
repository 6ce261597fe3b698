/*
 * Opens the job-description editing screen for a result, carrying a job category name and a
 * description in a bundle, and shows a RecruitJobDescriptionModifyFragment inside the detail
 * activity shell with a full dark status bar. There are two launchers: one starts the screen from
 * an activity and the other from a fragment. Whatever reads the values back must use the same two
 * keys.
 */
package cn.zennovik.activity.ui.recruitManage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.recruitManage.fragment.RecruitJobDescriptionModifyFragment;
import cn.stzp.framework.base.BaseActivity;

public class RecruitJobDescriptionModifyActivity extends BaseDetailActivity {
    public  static  String ARGUEMNT_STRING_JOBCATEGORY_NAME="job_category_name";
    public  static  String ARGUMENT_STRING_JOB_DESCRIPTION="job_description";

    public static void show(Activity context, int requestCode,String strJobCategoryName,String strDescription) {
        Intent intent = new Intent(context, RecruitJobDescriptionModifyActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(ARGUEMNT_STRING_JOBCATEGORY_NAME,strJobCategoryName);
        bundle.putString(ARGUMENT_STRING_JOB_DESCRIPTION,strDescription);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Starting through the fragment sends the result to that fragment's onActivityResult rather
     * than to its host activity.
     */
    public static void show(Fragment target, int requestCode, String jobCategoryName, String jobDescription) {
        Intent intent = new Intent(target.getContext(), RecruitJobDescriptionModifyActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(ARGUEMNT_STRING_JOBCATEGORY_NAME,jobCategoryName);
        bundle.putString(ARGUMENT_STRING_JOB_DESCRIPTION,jobDescription);
        intent.putExtras(bundle);
        target.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // The fragment is built from the inherited mBundle rather than from the intent directly.
        return RecruitJobDescriptionModifyFragment.newInstance(mBundle);
    }
}
