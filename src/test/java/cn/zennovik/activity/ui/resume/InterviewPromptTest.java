/*
 * Inserts an interview dated today for the logged-in account, opens the main screen and waits for
 * the rating prompt dialog to appear. Tapping the bad option stores a comment on the stub server
 * and replaces the question with a result panel. That panel's submit view then opens the full
 * rating screen. The test checks that the screen's intent carries the interview id, the new
 * comment's id and a default state of 0.
 */
package cn.zennovik.activity.ui.resume;

import static cn.zennovik.activity.ui.resume.InviteScreens.only;
import static cn.zennovik.activity.ui.resume.InviteScreens.text;
import static cn.zennovik.activity.ui.search.SearchScreens.idleUntil;
import static cn.zennovik.activity.ui.search.SearchScreens.login;
import static cn.zennovik.activity.ui.search.SearchScreens.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.resume.activity.InterviewCommentActivity;
import cn.zennovik.activity.ui.resume.view.InterviewCommentDialog;
import cn.zennovik.server.StubServer;

import java.time.LocalDate;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's daily prompt to rate today's finished interview: a tap rates it, then the full rating may follow. */
@RunWith(RobolectricTestRunner.class)
public class InterviewPromptTest {

    /**
     * Robolectric keeps every dialog that has been shown, so this returns the first
     * InterviewCommentDialog that is still showing. It returns null until the main screen has
     * fetched today's interview, which lets idleUntil keep polling.
     */
    private static InterviewCommentDialog prompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof InterviewCommentDialog && d.isShowing()) return (InterviewCommentDialog) d;
        return null;
    }

    @Test
    public void mainScreenAsksToRateTodaysInterview() {
        login();
        // The date is today and the time is 00:00, so the interview is already over when the
        // screen asks. The fixed id 804 is what the comment row and the intent extras are checked
        // against.
        StubServer.insert("interviews", "{\"id\":804,\"EntSN\":\"1001\",\"ApplyId\":7001,\"Job_SN\":5001,\"Jw_SN\":\"8001\",\"Res_SN\":9001,"
                + "\"IV_Date\":\"" + LocalDate.now() + "\",\"IV_Date_More\":\"00:00\",\"IV_Addr\":\"白城市中兴西大路1号\",\"Status\":\"1\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> prompt() != null);
        InterviewCommentDialog dialog = prompt();
        assertEquals("张伟  面试  销售代表", ((TextView) dialog.findViewById(R.id.tv_interview_comment_dialog_content)).getText().toString());

        View more = dialog.findViewById(R.id.tv_interview_cmm_resumt_submit);
        // The submit view stays hidden until one of the rating options is tapped.
        assertEquals(View.GONE, more.getVisibility());
        dialog.findViewById(R.id.ll_interview_cmm_dialog_bad).performClick();
        idleUntil(() -> more.getVisibility() == View.VISIBLE); // the result panel replaces the question
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_interview_cmm_dialog_bad).getVisibility());
        // only() asserts that the table holds exactly one row, so a single tap must create a
        // single comment.
        Map<String, Object> rating = only("interviewComments");
        assertEquals("804", text(rating.get("JobInterviewId")));
        assertEquals(false, rating.get("IsInterview"));

        more.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce is re-armed by a post
        // next() hands back started intents one at a time, and the loop skips any that are not for
        // the rating screen. If none matches, full ends up null and the next line fails.
        Intent full = next(main);
        while (full != null && !InterviewCommentActivity.class.getName().equals(full.getComponent().getClassName())) full = next(main);
        assertEquals(804, full.getIntExtra(InterviewCommentActivity.ARGUMENT_INT_INTERVIEW_ID, 0));
        // The comment id arrives from Gson as a double, and text() strips the ".0" so it can be
        // compared as text with the int extra.
        assertEquals(text(rating.get("InterviewCommentId")), String.valueOf(full.getIntExtra(InterviewCommentActivity.ARGUMENT_INT_COMMENT_ID, 0)));
        // The -1 default keeps a missing extra from passing as the expected 0.
        assertEquals(0, full.getIntExtra(InterviewCommentActivity.ARGUMENT_INT_DEFAULT_STATE, -1));
    }
}
