/*
 * Shows the screen after a job is posted. show starts it with no extras, and the screen hosts a
 * PostJobSuccessFragment created without arguments.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.job.fragment.PostJobSuccessFragment;
import cn.stzp.framework.base.BaseDetailActivity;

public class PostJobSuccessActivity extends BaseDetailActivity {
    public static void show(Context context) {
        Intent intent = new Intent(context, PostJobSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }


    @Override
    public Fragment getFragment() {
        // Unlike the other job screens, this one passes no mBundle, so the fragment gets no launch
        // arguments.
        return PostJobSuccessFragment.newInstance();
    }
}
