/*
 * Hosts ResumeHighGradSearchFragment inside the detail base activity; show starts it from any
 * Context with no extras, and getFragment builds the fragment without arguments.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.resume.fragment.ResumeHighGradSearchFragment;

public class ResumeHighGradeSearchActivity extends BaseDetailActivity {


    public static void show(Context context) {
        context.startActivity(new Intent(context, ResumeHighGradeSearchActivity.class));
    }


    @Override
    public Fragment getFragment() {
        return ResumeHighGradSearchFragment.newInstance();
    }
}
