/*
 * Robolectric tests of the job-management screen and its five tabs, plus the sub-account picker
 * and the job-viewer invitations. openManage starts RecruitManageActivity1 through its show method
 * and takes the management fragment. tab finds a child tab fragment by type, and rows waits for a
 * tab's adapter to hold a given count before laying the list out so row holders exist. Job rows in
 * the stub server carry State as text. From the tabs they land in, "1" is open, "2" shielded, "4"
 * pending approval and "5" the recycle bin. The seed gives the default company two open jobs, 5001
 * and 5002, and the server caps open jobs at five.
 */
package cn.zennovik.activity.ui.recruitManage;

import static cn.zennovik.activity.ui.recruitManage.ManageScreens.click;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.clickDialogText;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.clickInRow;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.insertJob;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.job;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.list;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.next;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitFor;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.zennovik.activity.ui.job.activity.JobPosterShareActivity;
import cn.zennovik.activity.ui.job.bean.JobPosterShareData;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitManageActivity1;
import cn.zennovik.activity.ui.recruitManage.activity.SelectAccountActivity;
import cn.zennovik.activity.ui.recruitManage.fragment.RecruitEffectiveFragment;
import cn.zennovik.activity.ui.recruitManage.fragment.RecruitManageFragment;
import cn.zennovik.activity.ui.recruitManage.fragment.RecruitPendingApprovalFragment;
import cn.zennovik.activity.ui.recruitManage.fragment.RecruitRecyclerFragment;
import cn.zennovik.activity.ui.recruitManage.fragment.RecruitShieldFragment;
import cn.zennovik.activity.ui.resume.activity.WhoSeeMeActivity;
import cn.stzp.framework.view.MultiplePageView;
import cn.zennovik.server.StubServer;

import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The job management screen's tabs (有效/屏蔽/待审核/未通过/回收站) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecruitManageJobsTest {

    @Before
    public void login() {
        // A fresh login resets the server store, so inserted jobs never carry over from another
        // test.
        ManageScreens.login();
    }

    private RecruitManageFragment openManage() {
        Activity activity = ManageScreens.open(RecruitManageActivity1.class,
                RecruitManageActivity1::show);
        // The management fragment is the first fragment of the activity; the cast fails if another
        // fragment comes first.
        return (RecruitManageFragment) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    private static <T extends Fragment> T tab(RecruitManageFragment manage, Class<T> type) {
        // Each tab is a child fragment of the management fragment, found by its class.
        for (Fragment f : manage.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static RecyclerView rows(Fragment tab, int count) {
        // The count is read from the adapter's data without layout, so it works before any row is
        // bound.
        waitFor(count + " rows", () -> ManageScreens.dataCount(tab.getView().findViewById(R.id.fw_recycler_view)) == count);
        // Laying the list out afterwards creates view holders for the loaded rows, which
        // clickInRow and getChildAt need.
        return list(tab.getView(), R.id.fw_recycler_view);
    }

    private static String tabTitle(RecruitManageFragment manage, int i) {
        // Tab titles read as name, newline, count in brackets, e.g. "有效\n(2)"; the count fills in
        // when the server answers.
        return ((SlidingTabLayout) manage.getView().findViewById(R.id.stab_position)).getTitleView(i).getText().toString();
    }

    private static String state(String sn) {
        // The State field of the job's server row as text, e.g. "2" once shielded.
        return String.valueOf(job(sn).get("State"));
    }

    @Test
    public void listsJobsByStateWithCounts() {
        // With 5003 shielded, the seeded two open jobs give 有效 (2) and 屏蔽 (1).
        insertJob(5003, "仓管员", "2");
        RecruitManageFragment manage = openManage();
        RecyclerView open = rows(tab(manage, RecruitEffectiveFragment.class), 2);
        // The counts come from a request of their own, so they are waited for apart from the rows.
        waitFor("counts", () -> tabTitle(manage, 1).equals("屏蔽\n(1)"));
        assertEquals("有效\n(2)", tabTitle(manage, 0));
        assertEquals("回收站\n(0)", tabTitle(manage, 4));
        // getChildAt(0) is the first laid-out row of the shield list, here the only one.
        assertEquals("仓管员", ManageScreens.text(rows(tab(manage, RecruitShieldFragment.class), 1).getChildAt(0), R.id.tv_position_name));
        assertEquals(2, ManageScreens.dataCount(open));
        // An open job without a top or hero card shows no card time ("null，查看效果").
        View first = open.getChildAt(0);
        assertTrue(first.findViewById(R.id.tv_position_name).isShown());
        assertFalse(first.findViewById(R.id.tv_top_card_time).isShown());
        assertFalse(first.findViewById(R.id.tv_hero_card_effective_time).isShown());
        // A state without jobs shows the empty page.
        MultiplePageView pending = tab(manage, RecruitPendingApprovalFragment.class).getView().findViewById(R.id.multiplepageview);
        // The pending tab reports STATUS_EMPTY once its empty answer arrives.
        waitFor("empty pending tab", () -> pending.getViewStatus() == MultiplePageView.STATUS_EMPTY);
    }

    @Test
    public void refreshesAJobOnceAnHour() {
        RecruitManageFragment manage = openManage();
        RecyclerView open = rows(tab(manage, RecruitEffectiveFragment.class), 2);
        // Refreshes the first open job; the server stores one refreshHistory row for it.
        clickInRow(open, 0, R.id.tvRefresh);
        waitFor("refresh stored", () -> ManageScreens.rows("refreshHistory").size() == 1);
        // A successful refresh shows a count-down dialog, which must be dismissed before the next
        // click reaches the list.
        waitFor("count-down dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The list is laid out again after the dialog, so the row holder for position 0 can be
        // found.
        clickInRow(list(tab(manage, RecruitEffectiveFragment.class).getView(), R.id.fw_recycler_view), 0, R.id.tvRefresh);
        waitForToast("职位刷新太频繁，请60分钟后再试");
        // The refused refresh stores no row, so the history still holds one entry.
        assertEquals(1, ManageScreens.rows("refreshHistory").size());
    }

    @Test
    public void shieldsCheckedJobs() {
        RecruitManageFragment manage = openManage();
        RecruitEffectiveFragment open = tab(manage, RecruitEffectiveFragment.class);
        RecyclerView list = rows(open, 2);
        // The title's right button switches the tab into check mode; clicking a row then checks it
        // instead of opening the job.
        click(manage.getView(), R.id.tv_title_right); // 管理: check mode
        click(open.getView(), R.id.tv_shield);
        // Shielding with nothing checked is stopped before any dialog appears.
        waitForToast("请选择职位"); // nothing checked yet
        clickInRow(list, 0, 0);
        click(open.getView(), R.id.tv_shield);
        clickDialogText("确定");
        // Either seeded job may sit at row 0, so shielding either one counts.
        waitFor("shielded", () -> state("5001").equals("2") || state("5002").equals("2"));
        // One job moves from the open tab to the shield tab: 有效 (1), 屏蔽 (1).
        waitFor("counts", () -> tabTitle(manage, 1).equals("屏蔽\n(1)") && tabTitle(manage, 0).equals("有效\n(1)"));
        rows(tab(manage, RecruitShieldFragment.class), 1);
    }

    @Test
    public void activatesShieldedJobsWithinTheLimit() {
        // A shielded job to activate; two open jobs and one shielded to begin with.
        insertJob(5003, "仓管员", "2");
        RecruitManageFragment manage = openManage();
        RecruitShieldFragment shield = tab(manage, RecruitShieldFragment.class);
        clickInRow(rows(shield, 1), 0, R.id.iv_app_list_item_check);
        click(shield.getView(), R.id.tv_active);
        clickDialogText("确定");
        // Activation writes state "1" to the server, after which the open count reaches three.
        waitFor("activated", () -> state("5003").equals("1"));
        waitFor("counts", () -> tabTitle(manage, 0).equals("有效\n(3)"));
        // Waiting for zero rows confirms that the shield tab dropped the activated job.
        rows(shield, 0);

        // Past the company's open-job limit (5) the server refuses; a member is offered the job pack.
        insertJob(5004, "司机", "1");
        // Together with 5004 these make five open jobs, the limit, while 5006 is shielded.
        insertJob(5005, "厨师", "1");
        insertJob(5006, "保安", "2");
        // refresh reloads the shield tab, which was loaded before the new rows were inserted.
        shield.refresh();
        clickInRow(rows(shield, 1), 0, R.id.iv_app_list_item_check);
        click(shield.getView(), R.id.tv_active);
        clickDialogText("确定");
        // The refusal shows the member's new-job tip and opens ProductActivity for the job pack.
        waitForToast(RuntimeEnvironment.getApplication().getString(R.string.zp_vip_tip_new_job));
        next(manage.getActivity(), ProductActivity.class);
        // The refused job keeps its shielded state.
        assertEquals("2", state("5006"));
    }

    @Test
    public void deletesCheckedJobsIntoTheRecycleBin() {
        // State "4" puts 5003 on the pending approval tab, alone there.
        insertJob(5003, "仓管员", "4");
        RecruitManageFragment manage = openManage();
        RecruitPendingApprovalFragment pending = tab(manage, RecruitPendingApprovalFragment.class);
        RecyclerView list = rows(pending, 1);
        Dialog before = ShadowDialog.getLatestDialog();
        click(pending.getView(), R.id.tv_delete);
        // With nothing checked, delete shows no dialog: the latest dialog is still the one from
        // before the click.
        assertSame("nothing checked: no dialog", before, ShadowDialog.getLatestDialog());
        clickInRow(list, 0, R.id.iv_app_list_item_check);
        click(pending.getView(), R.id.tv_delete);
        clickDialogText("确定");
        // Deleting sets state "5", which moves the job to the recycle bin tab.
        waitFor("deleted", () -> state("5003").equals("5"));
        rows(tab(manage, RecruitRecyclerFragment.class), 1);
        waitFor("counts", () -> tabTitle(manage, 4).equals("回收站\n(1)"));
    }

    @Test
    public void restoresFromTheRecycleBin() {
        // PrevState keeps the state a job had before deletion; restoring returns 5003 to shielded
        // ("2").
        StubServer.insert("jobs", "{\"Job_SN\":5003,\"EntSN\":\"1001\",\"State\":\"5\",\"PrevState\":\"2\",\"Job_Name\":\"仓管员\"}");
        // 5004 was open before deletion, so restoring it counts against the open-job limit.
        StubServer.insert("jobs", "{\"Job_SN\":5004,\"EntSN\":\"1001\",\"State\":\"5\",\"PrevState\":\"1\",\"Job_Name\":\"司机\"}");
        // Jobs 5005 to 5007 plus the two seeded ones make five open jobs.
        for (int sn = 5005; sn <= 5007; sn++) insertJob(sn, "普工" + sn, "1");
        RecruitManageFragment manage = openManage();
        RecruitRecyclerFragment bin = tab(manage, RecruitRecyclerFragment.class);
        RecyclerView list = rows(bin, 2);
        // Rows are newest first: 5004 (was open), then 5003 (was shielded).
        clickInRow(list, 1, 0);
        click(bin.getView(), R.id.tv_recycler_recruit);
        clickDialogText("确定");
        // Restoring writes PrevState back: 5003 becomes shielded again rather than open.
        waitFor("restored", () -> state("5003").equals("2"));

        // Restoring an open job past the limit (5 open already) is refused with the job-pack offer.
        list = rows(bin, 1);
        // Only 5004 remains in the bin, at row 0.
        clickInRow(list, 0, 0);
        click(bin.getView(), R.id.tv_recycler_recruit);
        clickDialogText("确定");
        waitForToast(RuntimeEnvironment.getApplication().getString(R.string.zp_vip_tip_new_job));
        // The refused restore leaves 5004 in the bin with state "5".
        assertEquals("5", state("5004"));
    }

    @Test
    public void picksASubAccount() {
        StubServer.insert("subAccounts", "{\"Id\":\"31\",\"EntSn\":1001,\"State\":true,\"EntContactPeople\":\"李主管\",\"Position\":\"招聘专员\",\"EntContactPhone\":\"13800000011\"}");
        // A disabled sub-account (State false), which the picker must leave out.
        StubServer.insert("subAccounts", "{\"Id\":\"32\",\"EntSn\":1001,\"State\":false,\"EntContactPeople\":\"停用的\",\"Position\":\"前台\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 7 is passed to show with the host; the started intent is then built by start.
        SelectAccountActivity.show(host, 7);
        Intent request = shadowOf(host).getNextStartedActivity();
        Activity picker = ManageScreens.start(SelectAccountActivity.class, request);
        // The main account first, then the enabled sub-account only.
        RecyclerView list = ManageScreens.list(picker.getWindow().getDecorView(), R.id.fw_recycler_view);
        // Two data rows: the main account and the enabled sub-account 31.
        waitFor("accounts", () -> ManageScreens.dataCount(list) == 2);
        // Laid out again once the data has loaded, so row holders exist for position 1.
        ManageScreens.list(picker.getWindow().getDecorView(), R.id.fw_recycler_view);
        assertEquals("李主管", ManageScreens.text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_sub_account_name));
        clickInRow(list, 1, 0);
        // Picking a row finishes the picker with a result intent carrying the picked
        // DirectAccount.
        assertTrue(picker.isFinishing());
        DirectAccount picked = (DirectAccount) shadowOf(picker).getResultIntent().getSerializableExtra(SelectAccountActivity.ARGUMENT_CLASS_DIRECT_ACCOUNT);
        assertEquals("31", picked.getId());
    }

    @Test
    public void sharesJobsWithTheCompanyHomeUrl() {
        RecruitManageFragment manage = openManage();
        RecruitEffectiveFragment open = tab(manage, RecruitEffectiveFragment.class);
        // tvShare in the second row opens the poster screen once the share data is loaded.
        clickInRow(rows(open, 2), 1, R.id.tvShare);
        waitFor("poster screen", () -> shadowOf(manage.getActivity()).peekNextStartedActivity() != null);
        Intent poster = next(manage.getActivity(), JobPosterShareActivity.class);
        JobPosterShareData data = (JobPosterShareData) poster.getSerializableExtra(JobPosterShareActivity.ARGUMENT_CLASS_JOB_POSTER_DATA);
        // The poster's web address is the company home page with entsn 1001; the URL is also the
        // assert message.
        assertTrue(data.mEntWebUrl, data.mEntWebUrl.endsWith("/web/ent/home.aspx?entsn=1001"));
        assertEquals(1, data.mJobCount);

        // With no open jobs (both deleted) there is nothing to share.
        click(manage.getView(), R.id.tv_title_right);
        // In check mode the all-check button checks every open job, so delete removes both seeded
        // jobs.
        click(open.getView(), R.id.tv_all_check);
        click(open.getView(), R.id.tv_delete);
        clickDialogText("确定");
        waitFor("deleted", () -> state("5001").equals("5") && state("5002").equals("5"));
        // The title button again leaves check mode, so the share button below is reachable.
        click(manage.getView(), R.id.tv_title_right);
        rows(open, 0);
        click(open.getView(), R.id.ll_share_job);
        // With no open jobs, sharing stops at the toast and starts no screen, as the assert below
        // checks.
        waitForToast("没有可以分享的职位");
        assertNull(shadowOf(manage.getActivity()).getNextStartedActivity());
    }

    @Test
    public void invitesViewersToAJob() {
        // Two viewers of the company's two jobs, one per job, so the list shows two viewers.
        StubServer.insert("jobViews", "{\"EntSN\":\"1001\",\"Job_SN\":5001,\"Res_SN\":9001,\"VDate\":\"2026-01-02\"}");
        StubServer.insert("jobViews", "{\"EntSN\":\"1001\",\"Job_SN\":5002,\"Res_SN\":9002,\"VDate\":\"2026-01-03\"}");
        Activity viewers = ManageScreens.open(WhoSeeMeActivity.class, WhoSeeMeActivity::show);
        View page = viewers.getWindow().getDecorView();
        RecyclerView list = ManageScreens.list(page, R.id.fw_recycler_view);
        waitFor("viewers", () -> ManageScreens.dataCount(list) == 2);
        click(page, R.id.ll_action_send_invitation);
        // Sending with nothing checked is refused by the toast.
        waitForToast("请选择简历");
        for (int round = 0; round < 2; round++) {
            // The viewer is checked only in the first round; the check stays, so the second round
            // sends to the same viewer again.
            if (round == 0) clickInRow(ManageScreens.list(page, R.id.fw_recycler_view), 1, R.id.iv_app_list_item_check); // 0: the header
            click(page, R.id.ll_action_send_invitation);
            View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The popup lists the company's two open jobs to choose from.
            waitFor("jobs to pick", () -> ManageScreens.dataCount(popup.findViewById(R.id.rv_list)) == 2);
            // Row 0 of the popup list picks the same job in both rounds.
            clickInRow(ManageScreens.list(popup, R.id.rv_list), 0, 0);
            click(popup, R.id.tv_confirm);
            // Once per job and candidate: the second invitation is refused.
            waitForToast(round == 0 ? "已向1位人才发出邀请" : "已邀请过该人才");
        }
        // The refused second invitation adds no row, so one invitation is stored.
        assertEquals(1, ManageScreens.rows("invitations").size());
    }
}
