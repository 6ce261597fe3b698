/*
 * Hosts EntAnswerPostFragment for answering a question. show starts this screen for a result with
 * the question text under "q" and its id under "q_id". getFragment passes the inherited mBundle to
 * the fragment, and the status bar uses the transparent dark style.
 */
package cn.zennovik.activity.ui.question.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.question.fragment.EntAnswerPostFragment;
import cn.stzp.framework.base.BaseActivity;

public class EntAnswerPostActivity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_QUESTION = "q";
    public static final String ARGUMENT_STRING_QUESTION_ID = "q_id";

    /**
     * Because the fragment, not its activity, starts this screen, the result comes back to that
     * fragment's onActivityResult with the given request code. The id is stored as an int extra,
     * so readers must fetch it as an int.
     */
    public static void show(Fragment fragment, String currentQuestion,int currentQuestionId, int request) {
        Intent intent = new Intent(fragment.getContext(), EntAnswerPostActivity.class);
        intent.putExtra(ARGUMENT_STRING_QUESTION_ID, currentQuestionId);
        intent.putExtra(ARGUMENT_STRING_QUESTION, currentQuestion);
        fragment.startActivityForResult(intent, request);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return EntAnswerPostFragment.newInstance(mBundle);
    }
}
