/*
 * Drives the invitation screens of a logged-in account with the shared helpers and checks both the
 * items the lists hold and the rows the stub server stores. pickJob serves both inviting tests: it
 * works on whichever dialog was shown last, so it must run right after the tap that opens the job
 * chooser. Each list test seeds its server table first, launches the screen, and then waits for
 * the asynchronously loaded rows before asserting on them or clicking them.
 */
package cn.zennovik.activity.ui.resume;

import static cn.zennovik.activity.ui.resume.InviteScreens.*;
import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.InviteRecordListActivity;
import cn.zennovik.activity.ui.resume.activity.MeSeeWhoActivity;
import cn.zennovik.activity.ui.resume.activity.WhoSeeMeActivity;
import cn.zennovik.activity.ui.resume.data.InvitedRecordBean;
import cn.zennovik.activity.ui.resume.data.MeSeeWho;
import cn.zennovik.activity.ui.resume.data.WhoSeeMe;
import cn.zennovik.activity.ui.resume.fragment.InvitedRecordListFragment;
import cn.zennovik.activity.ui.resume.fragment.MeSeeWhoFragment;
import cn.zennovik.activity.ui.resume.fragment.WhoSeeMeFragment;
import cn.zennovik.server.StubServer;
import cn.stzp.framework.view.MultiplePageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Inviting candidates to apply, invitation records, who viewed my jobs, resumes I viewed. */
@RunWith(RobolectricTestRunner.class)
public class InviteJobsTest {

    @Before
    public void setUp() {
        // Every test needs a session, because the screens and the server calls all act for the
        // logged-in account.
        login();
    }

    /** Picks the job in row {@code row} of the job chooser (PickJobDialog) and confirms. */
    static void pickJob(int row) {
        // getLatestDialog is the chooser only if nothing else has been shown since the invite tap.
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView jobs = popup.findViewById(R.id.rv_list);
        // The chooser fills its list asynchronously, so the test waits for both jobs before
        // clicking a row that may not exist yet.
        idleUntil(() -> dataSize(jobs) == 2);
        clickInRow(jobs, row, 0);
        click(popup, R.id.tv_confirm);
    }

    /** From a resume the candidate is invited to a chosen job, once per job. */
    @Test
    public void inviteFromResume() {
        // The same resume is invited to the first job twice. The first pass expects the success
        // toast, and the second expects the already-invited toast. The detail screen is reopened
        // on each pass.
        for (String expected : new String[]{"已向1位人才发出邀请", "已邀请过该人才"}) {
            Activity detail = ResumeDetailTest.detail("8002", "9002");
            idleUntil(() -> clickable(detail.getWindow().getDecorView(), R.id.tv_invite) != null);
            // The id appears more than once on the screen, and clickable() picks the view that
            // actually has a listener.
            clickable(detail.getWindow().getDecorView(), R.id.tv_invite).performClick(); // the bottom bar's (the resume body has one too)
            pickJob(0);
            idleUntil(() -> ShadowToast.showedToast(expected));
        }
        // One row after two attempts shows that the repeated invitation stored nothing.
        assertEquals("9002", text(only("invitations").get("ResSN")));
    }

    /** Invitations are listed by state (未查看 / 已同意), with the job and the date sent; 管理 lets checked ones be deleted. */
    @Test
    public void invitationRecords() {
        StubServer.insert("invitations", "{\"EntSN\":\"1001\",\"JobSN\":\"5001\",\"JwSN\":\"8001\",\"ResSN\":\"9001\",\"Date\":\"2026-12-01\"}");
        // Only this record carries State "3", so it lands on the third tab (index 2) while the
        // first record lands on the first tab.
        StubServer.insert("invitations", "{\"EntSN\":\"1001\",\"JobSN\":\"5002\",\"JwSN\":\"8003\",\"ResSN\":\"9003\",\"Date\":\"2026-12-02\",\"State\":\"3\"}");
        FragmentActivity records = launch(InviteRecordListActivity::show);
        // page() counts fragments of this class in fragment-manager order, so index 0 is the first
        // tab.
        RecyclerView unseen = list(page(records, InvitedRecordListFragment.class, 0));
        idleUntil(() -> items(unseen, InvitedRecordBean.class).size() == 1);
        assertEquals("张伟", items(unseen, InvitedRecordBean.class).get(0).mJwName);
        // A record stored with a bare date is shown with a 00:00:00 time.
        assertEquals("2026-12-01 00:00:00", items(unseen, InvitedRecordBean.class).get(0).mSendDate);
        RecyclerView agreed = list(page(records, InvitedRecordListFragment.class, 2));
        idleUntil(() -> items(agreed, InvitedRecordBean.class).size() == 1);
        assertEquals("普工", items(agreed, InvitedRecordBean.class).get(0).mJobName);

        View tab = page(records, InvitedRecordListFragment.class, 0).getView();
        // Row check boxes stay hidden until the manage button turns on selection.
        assertEquals(View.GONE, unseen.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_box).getVisibility());
        click(tab, R.id.tv_invited_record_manage);
        click(tab, R.id.tv_invited_record_delete);
        // Deleting with nothing checked only shows a toast and removes nothing.
        assertEquals("请选择邀约记录", toast());
        clickInRow(unseen, 0, R.id.check_box);
        click(tab, R.id.tv_invited_record_delete);
        // The deletion asks for confirmation first, and the right-hand button confirms it.
        clickInDialog(R.id.fw_dialog_btn_right);
        MultiplePageView state = tab.findViewById(R.id.multiplepageview);
        idleUntil(() -> state.getViewStatus() == MultiplePageView.STATUS_EMPTY);
        // The one row left is the State "3" record, so the checked row from the first tab was the
        // one removed.
        assertEquals("3", text(only("invitations").get("State")));
    }

    /** The candidates who viewed my jobs, with the job they viewed; a row opens the resume. */
    @Test
    public void whoViewedMyJobs() {
        StubServer.insert("jobViews", "{\"EntSN\":\"1001\",\"Job_SN\":5001,\"Res_SN\":9005,\"VDate\":\"2026-12-10\"}");
        // The two views are on different jobs, so each row has to show its own job name.
        StubServer.insert("jobViews", "{\"EntSN\":\"1001\",\"Job_SN\":5002,\"Res_SN\":9004,\"VDate\":\"2026-12-11\"}");
        FragmentActivity viewers = launch(WhoSeeMeActivity::show);
        RecyclerView list = list(page(viewers, WhoSeeMeFragment.class, 0));
        idleUntil(() -> items(list, WhoSeeMe.class).size() == 2);
        // The row is picked by name because the test does not fix the order of the list.
        WhoSeeMe viewer = items(list, WhoSeeMe.class).stream().filter(w -> "孙磊".equals(w.getJwName())).findFirst().get();
        assertEquals("销售代表", viewer.getJobName());
        // position() adds the adapter's header count, so the click lands on the data row and not
        // on a header.
        clickInRow(list, position(list, WhoSeeMe.class, w -> w == viewer), R.id.ll_who_see_item);
        assertEquals("cn.zennovik.activity.ui.resume.activity.ResumeDetailActivity", next(viewers).getComponent().getClassName());
    }

    /** Resumes I opened are listed, the latest first; checked ones are invited to a job. */
    @Test
    public void resumesIViewed() {
        // Opening this resume first makes it the most recent entry, which the list must then show
        // at index 0.
        ResumeDetailTest.detail("8001", "9001");
        FragmentActivity history = launch(MeSeeWhoActivity::show);
        RecyclerView list = list(page(history, MeSeeWhoFragment.class, 0));

        idleUntil(() -> items(list, MeSeeWho.class).size() == 3);
        assertEquals("张伟", items(list, MeSeeWho.class).get(0).getJwName());
        assertEquals("赵敏", items(list, MeSeeWho.class).get(2).getJwName());

        View page = page(history, MeSeeWhoFragment.class, 0).getView();
        // Ticking the row's check icon selects that one resume for the batch invitation.
        clickInRow(list, position(list, MeSeeWho.class, w -> "李娜".equals(w.getJwName())), R.id.iv_app_list_item_check);
        click(page, R.id.ll_action_send_invitation);
        // Row 1 is the second job, and the stored JobSN confirms which job the invitation went to.
        pickJob(1);
        idleUntil(() -> ShadowToast.showedToast("已向1位人才发出邀请"));
        assertEquals("5002", text(only("invitations").get("JobSN")));
    }
}
