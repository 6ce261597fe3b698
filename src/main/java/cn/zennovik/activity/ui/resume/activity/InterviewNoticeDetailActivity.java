/*
 * A detail screen showing InterviewNoticeDetailFragment for one InterViewNotice. The notice
 * travels as a Serializable extra and reaches the fragment through the base class's mBundle.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.resume.data.InterViewNotice;
import cn.zennovik.activity.ui.resume.fragment.InterviewNoticeDetailFragment;

public class InterviewNoticeDetailActivity extends BaseDetailActivity {
    /**
     * The canonical class name serves as the extra key, and the fragment must read the notice with
     * this same key.
     */
    public static String ARGUMENT_CLASS_INTERVIEWNOTICE = InterViewNotice.class.getCanonicalName();
    public static void show(Context context, InterViewNotice interViewNotice) {
        Intent intent = new Intent(context,InterviewNoticeDetailActivity.class);
        Bundle bundle = new Bundle();
        // This call compiles only because InterViewNotice is Serializable. The notice is
        // serialized into the intent, so the screen works on a copy.
        bundle.putSerializable(ARGUMENT_CLASS_INTERVIEWNOTICE,interViewNotice);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return InterviewNoticeDetailFragment.newInstance(mBundle);
    }
}
