/*
 * Opens the welfare picker for a result and hosts a PostJobPickWelfareFragment created from
 * mBundle. The caller's current welfare selection travels as one string extra.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.job.fragment.PostJobPickWelfareFragment;

public class PostJobPickWelfareActivity extends BaseDetailActivity {

    /**
     * show writes the current selection under this key; the two result keys below share the same
     * welfare_list prefix.
     */
    public static final String ARGUMENT_STRING_WELFARE = "welfare_list";
    public static final String ARGUMENT_STRING_RESULT_WELFARE = "welfare_list_result_code";
    public static final String ARGUMENT_STRING_RESULT_WELFARE_VALUE = "welfare_list_result_value";

    /**
     * Uses the fragment's startActivityForResult, so the requestCode comes back to this fragment
     * when the picker closes.
     */
    public static void show(Fragment fragment, String select_jobwelfare, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PostJobPickWelfareActivity.class);
        intent.putExtra(ARGUMENT_STRING_WELFARE, select_jobwelfare);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return PostJobPickWelfareFragment.newInstance(mBundle);
    }

}
