/*
 * Opens the send-interview-notice screen for a list of receiver resumes and shows a
 * ResumeSendInterviewNoticeFragment built from the activity's mBundle. The screen is started with
 * startActivity, so nothing is returned to the caller.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.resume.data.ReceiverResume;
import cn.zennovik.activity.ui.resume.fragment.ResumeSendInterviewNoticeFragment;
import cn.stzp.framework.base.BaseActivity;

import java.util.ArrayList;

public class ResumeSendInterviewNoticeActivity extends BaseDetailActivity {
    /**
     * The fragment side must read the list with this key. It matches the refuse-notice screen's
     * key, so one list can feed either screen.
     */
    public static final String ARGUMENT_LIST_RECEIVER_RESUMES = "list_receiver_resumes";

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeSendInterviewNoticeFragment.newInstance(mBundle);
    }

    public static void show(Fragment fragment,ArrayList<ReceiverResume> receiverResumes){
        Intent intent = new Intent(fragment.getContext(),ResumeSendInterviewNoticeActivity.class);

        Bundle bundle = new Bundle();
        // ArrayList is Serializable, but every ReceiverResume must be serializable as well for the
        // extras to be written.
        bundle.putSerializable(ARGUMENT_LIST_RECEIVER_RESUMES,receiverResumes);
        intent.putExtras(bundle);

        fragment.startActivity(intent);
    }
}
