/*
 * Hosts JobSuggestFragment under the TRANSPARENTDARK status bar style. show starts it from any
 * Context without extras.
 */
package cn.zennovik.activity.ui.personal.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.personal.fragment.JobSuggestFragment;

public class JobSuggestActivity extends BaseDetailActivity{
    public static void show(Context context){
        Intent intent = new Intent(context, JobSuggestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        // Each call builds a new fragment with no arguments.
        return JobSuggestFragment.newInstance();
    }
}
