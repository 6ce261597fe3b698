/*
 * A detail screen showing InterviewCommentFragment for one interview. It is started for a result
 * from a fragment, with the interview id, comment id and a default state passed as int extras. All
 * three show overloads end in the int version, so the extra is always an int.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.resume.fragment.InterviewCommentFragment;

public class InterviewCommentActivity extends BaseDetailActivity {
    public static final String ARGUMENT_INT_INTERVIEW_ID = "argument_int_interview_id";
    public static final String ARGUMENT_INT_COMMENT_ID = "argument_int_comment_id";
    public static final String ARGUMENT_CLASS_INTERVIEW_COMMENT_DATA ="argument_class_interview_comment_data";
    public static final String ARGUMENT_INT_DEFAULT_STATE = "argument_int_default_state";

    public static final int ARGUMENT_REQUEST_CODE_INTERVIEW_COMMENT = 1;

    public static void show(Fragment fragment, int requestCode, int interviewId, int commentId){
        // -1 means no preset state, which is distinct from the 0 and 1 produced by the boolean
        // overload.
        show(fragment,requestCode,interviewId,commentId,-1);
    }
    public static void show(Fragment fragment, int requestCode, int interviewId, int commentId, boolean isSelectedOK) {
        // true maps to 1 and false maps to 0.
        show(fragment,requestCode,interviewId,commentId,isSelectedOK?1:0);
    }
    public static void show(Fragment fragment, int requestCode, int interviewId, int commentId, int isSelectedOK) {
        Intent intent = new Intent(fragment.getContext(), InterviewCommentActivity.class);
        intent.putExtra(ARGUMENT_INT_INTERVIEW_ID,interviewId);
        intent.putExtra(ARGUMENT_INT_COMMENT_ID,commentId);
        intent.putExtra(ARGUMENT_INT_DEFAULT_STATE,isSelectedOK);
        // Starting through the fragment sends the result to that fragment's onActivityResult with
        // the same requestCode.
        fragment.startActivityForResult(intent,requestCode);
    }
    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return InterviewCommentFragment.newInstance(mBundle);
    }
}
