/*
 * Opens the interview comment list: a detail screen whose body is InterviewCommentListFragment,
 * built from the base class's mBundle. show passes no extras.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.resume.fragment.InterviewCommentListFragment;

public class InterviewCommentListActivity extends BaseDetailActivity {
    public static void show(Context context) {
        context.startActivity(new Intent(context,InterviewCommentListActivity.class));
    }
    @Override
    public Fragment getFragment() {
        return InterviewCommentListFragment.newInstance(mBundle);
    }
}
