/*
 * Launches the job-skill picker for a result and hosts a PostJobPickSkillFragment created from
 * mBundle; the calling fragment receives the outcome in its own onActivityResult under the request
 * code it passed.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.job.fragment.PostJobPickSkillFragment;

public class PostJobPickSkillActivity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_JOB_SKILL = "job_skill";

    /**
     * The current selection is sent as a single string extra under job_skill, and a null string is
     * stored as a null extra.
     */
    public static void show(Fragment fragment, String select_job_skill, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PostJobPickSkillActivity.class);
        intent.putExtra(ARGUMENT_STRING_JOB_SKILL, select_job_skill);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return PostJobPickSkillFragment.newInstance(mBundle);
    }

}
