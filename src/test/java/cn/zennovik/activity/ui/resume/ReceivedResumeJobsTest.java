/*
 * Drives the received-resume screen against the stub server and checks both the lists it shows and
 * the applications rows the server stores. Each test starts from setUp, which logs in, opens the
 * screen and waits for the pending tab's first load. The tests then act on that same screen and
 * its pending list, so the counts they wait for include changes made earlier in the same test.
 * Tabs are reached by a fragment class plus an index. Server state is read back by looking up
 * application rows by their ID.
 */
package cn.zennovik.activity.ui.resume;

import static cn.zennovik.activity.ui.resume.InviteScreens.*;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.row;
import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.ReceiveResumeActivity;
import cn.zennovik.activity.ui.resume.data.ReceiverResume;
import cn.zennovik.activity.ui.resume.data.RecommendResumeDataBean;
import cn.zennovik.activity.ui.resume.fragment.ResumeReceiverFragment;
import cn.zennovik.activity.ui.resume.fragment.ResumeReceiverFragment2;
import cn.zennovik.activity.ui.resume.fragment.ResumeReceiverFragment3;
import cn.zennovik.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Received resumes by tab (with recommended ones), refusing applicants, the recycle bin. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedResumeJobsTest {
    /**
     * A new screen is opened for every test by setUp. Tabs fetched later in a test come from this
     * same instance.
     */
    private FragmentActivity screen;
    /**
     * The pending tab's list. setUp waits on it, and later steps check it again to see rows leave
     * or come back.
     */
    private RecyclerView pending;

    @Before
    public void setUp() {
        login();
        screen = launch(ReceiveResumeActivity::show);
        pending = list(page(screen, ResumeReceiverFragment.class, 0));
        // Applications and recommended resumes share one list, so the wait counts each class
        // separately. Both parts must be loaded (three and two) before any test starts, or
        // assertions could see a half-filled list.
        idleUntil(() -> items(pending, ReceiverResume.class).size() == 3 && items(pending, RecommendResumeDataBean.class).size() == 2);
    }

    /** The seeded applications sit in their tabs, newest first, AI recommendations under them; "mark all read" clears the new flags. */
    @Test
    public void receivedResumesByTab() {
        // Row 0 must be the newest seeded application, so this checks the order as well as the
        // content.
        assertEquals("张伟", items(pending, ReceiverResume.class).get(0).getJwName());
        // The ResumeReceiverFragment2 page at index 1 gets its own wait because it loads its own
        // list.
        RecyclerView refused = list(page(screen, ResumeReceiverFragment2.class, 1));
        idleUntil(() -> items(refused, ReceiverResume.class).size() == 1);
        assertEquals("赵敏", items(refused, ReceiverResume.class).get(0).getJwName());
        // The 置顶 mark is the pending tab's alone (its adapter shows it for résumés on top); other tabs never show it.
        View refusedRow = rowView(refused, position(refused, ReceiverResume.class, r -> true));
        assertEquals(View.GONE, refusedRow.findViewById(R.id.tv_apply_totop).getVisibility());
        // The ResumeReceiverFragment2 page at index 0 must show no applications, unlike the page
        // at index 1 above.
        assertEquals(0, items(list(page(screen, ResumeReceiverFragment2.class, 0)), ReceiverResume.class).size());

        // The unread bar lives in the pending fragment's own view, not in the activity layout.
        View unread = page(screen, ResumeReceiverFragment.class, 0).getView().findViewById(R.id.ll_resume_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        unread.performClick();
        // The bar hides only after the click's work completes, so the test waits instead of
        // asserting at once.
        idleUntil(() -> unread.getVisibility() == View.GONE);
        // Reading the server row for application 7001 proves the cleared flag was stored, not just
        // hidden on screen.
        assertEquals(false, row("applications", "ID", 7001).get("isNew"));
    }

    /** A tab of more than twenty shows the rest under the first twenty when scrolled to its end, each once. */
    @Test
    public void longTabLoadsTheRestOnce() {
        // Twenty more applications for company 1001 bring the pending count from 3 to 23, beyond a
        // first page of 20. IDs 7100 to 7119 avoid the seeded 7001 to 7003. All twenty must land
        // in the pending tab, because the final count of 23 includes them.
        for (int i = 0; i < 20; i++) {
            StubServer.insert("applications", "{\"ID\":" + (7100 + i) + ",\"EntSN\":\"1001\",\"Job_SN\":5001,\"Res_SN\":9002,\"DaysAgo\":" + (6 + i) + ",\"State\":\"7\"}");
        }
        // A new screen is launched because the one from setUp loaded before these rows existed.
        FragmentActivity longer = launch(ReceiveResumeActivity::show);
        RecyclerView list = list(page(longer, ResumeReceiverFragment.class, 0));
        idleUntil(() -> items(list, ReceiverResume.class).size() == 20);
        // Scrolls by adapter item count, not application count, so the real last item is reached
        // even with other item kinds in the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> items(list, ReceiverResume.class).size() > 20);
        // Lets more work run after the list first grows past 20, so a second, repeated load would
        // arrive before the count is taken.
        settle();
        assertEquals(23, items(list, ReceiverResume.class).size());
        // 20 first-page rows plus 3 later rows make 23. Counting distinct IDs proves no row was
        // added twice.
        assertEquals(23, items(list, ReceiverResume.class).stream().map(ReceiverResume::getId).distinct().count());
    }

    /** Refusing needs a reason; the refused applicant moves to 不合适. */
    @Test
    public void refuseApplicant() {
        View tab = page(screen, ResumeReceiverFragment.class, 0).getView();
        // With nothing checked, the refuse action only shows a toast and opens no page.
        click(tab, R.id.tv_refuse_resume);
        assertEquals("请选择简历", toast());
        // Checks the chosen applicant through the row's checkbox view; the row is found by name.
        clickInRow(pending, position(pending, ReceiverResume.class, r -> r.getJwName().equals("王强")), R.id.iv_app_list_item_check);
        click(tab, R.id.tv_refuse_resume);
        // The refuse-reason page is built from the intent the screen fired, since it does not
        // start by itself.
        Activity refuse = start(next(screen));
        View page = refuse.getWindow().getDecorView();
        // The title bar's right button submits. An empty reason is stopped with a toast before
        // anything is sent.
        click(page, R.id.tv_right_title);
        assertEquals("拒绝理由不能为空", toast());
        type(page, R.id.edit_blank_large_spaces_value, "岗位已招满");
        click(page, R.id.tv_right_title);
        // The reason page finishes only after the refusal succeeds, so the server checks below can
        // follow.
        idleUntil(refuse::isFinishing);
        // Application 7003 now has State "4" and stores the typed reason as RefuseNotice.
        assertEquals("4", row("applications", "ID", 7003).get("State"));
        assertEquals("岗位已招满", row("applications", "ID", 7003).get("RefuseNotice"));
        // The refused tab goes from its single seeded row to two.
        RecyclerView refused = list(page(screen, ResumeReceiverFragment2.class, 1));
        idleUntil(() -> items(refused, ReceiverResume.class).size() == 2);
    }

    /** A deleted resume goes to the recycle bin and comes back from it. */
    @Test
    public void deleteAndRestore() {
        View tab = page(screen, ResumeReceiverFragment.class, 0).getView();
        // Selects the applicant to delete by checking its row.
        clickInRow(pending, position(pending, ReceiverResume.class, r -> r.getJwName().equals("孙磊")), R.id.iv_app_list_item_check);
        click(tab, R.id.tv_delete_resume);
        // The right button of the confirm dialog runs the delete.
        clickInDialog(R.id.fw_dialog_btn_right);
        // Deleting only sets Del on application 7002; the row stays on the server, which lets the
        // restore below work.
        idleUntil(() -> Boolean.TRUE.equals(row("applications", "ID", 7002).get("Del")));
        // The recycle bin is the ResumeReceiverFragment3 page at index 0.
        RecyclerView bin = list(page(screen, ResumeReceiverFragment3.class, 0));
        // Advances 1500 ms once the server row has changed, before waiting on both lists.
        later(1500);
        // The row must show in the bin and leave pending (3 down to 2) before the test moves on.
        idleUntil(() -> items(bin, ReceiverResume.class).size() == 1 && items(pending, ReceiverResume.class).size() == 2);

        View binTab = page(screen, ResumeReceiverFragment3.class, 0).getView();
        // The bin's only row is selected for recovery.
        clickInRow(bin, position(bin, ReceiverResume.class, r -> true), R.id.iv_app_list_item_check);
        click(binTab, R.id.tv_recovery_resume);
        clickInDialog(R.id.fw_dialog_btn_right);
        // Restoring sets Del back to false on the same application.
        idleUntil(() -> Boolean.FALSE.equals(row("applications", "ID", 7002).get("Del")));
        later(1500);
        idleUntil(() -> items(bin, ReceiverResume.class).isEmpty() && items(pending, ReceiverResume.class).size() == 3);
        // Restoring also clears the delete time.
        assertTrue(row("applications", "ID", 7002).get("Del_Time") == null);
    }
}
