/*
 * Checks sign-in, missions and the points mall against the stub server for the logged-in company.
 * Every test starts from ManageScreens.login, with a seeded balance of 100 points. Screens are
 * opened through their show() methods or from the me tab. Balances are checked both on screen and
 * by summing the company's rows in the points table, so each reward or spend is traced to a
 * number.
 */
package cn.zennovik.activity.ui.personal;

import static cn.zennovik.activity.ui.recruitManage.ManageScreens.clickInRow;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.list;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.text;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitFor;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.stzp.framework.view.ToggleButton;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.mission.LocalMissionHelper;
import cn.zennovik.activity.ui.mission.MissionViewModel;
import cn.zennovik.activity.ui.mission.activity.MallExchangeListActivity;
import cn.zennovik.activity.ui.mission.activity.MissionActivity;
import cn.zennovik.activity.ui.mission.activity.MissionMallActivity;
import cn.zennovik.activity.ui.mission.fragment.MissionListFragment;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherListActivity;
import cn.zennovik.activity.ui.sign.SignActivity;
import cn.zennovik.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Map;

/** Daily sign-in and its reminder, missions and points, the points mall, exchange records. */
@RunWith(RobolectricTestRunner.class)
public class MissionJobsTest {

    /**
     * Logs the main company in before each test, so each one starts from the same seeded balance.
     */
    @Before
    public void login() {
        ManageScreens.login();
    }

    /**
     * Adds up Integral over the points rows with EntSN 1001; as a long sum, a seeded 100 plus a
     * sign-in of 5 gives 105.
     */
    private static long points() {
        long n = 0;
        for (Map<String, Object> p : MeScreens.mine("points")) n += ((Number) p.get("Integral")).longValue();
        return n;
    }

    /**
     * Dialog texts are searched from the dialog window's decor view, since the dialog is not part
     * of the activity's views.
     */
    private static String dialogText(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /**
     * Opens the sign-in screen through its own show() intent; it is called twice in a test to
     * reopen a fresh screen.
     */
    private static Activity openSign() {
        return ManageScreens.open(SignActivity.class, SignActivity::show);
    }

    @Test
    public void dailySignInAndReminderSwitch() {
        Activity sign = openSign();
        View root = MeScreens.page(sign).getView();
        // The streak starts at 0 days because the company has no earlier sign-ins.
        waitFor("sign info", () -> "已连续签到0天".equals(text(root, R.id.tv_sign_day)));
        ManageScreens.click(root, R.id.ll_action_sign_in);
        Dialog done = MeScreens.dialogWith("已连续签到1天");
        assertEquals("恭喜你获得简历数+1", dialogText(done, R.id.tip));
        assertEquals("今日已签到", text(root, R.id.ll_action_sign_in));
        // The seeded 100 points plus 5 for the first day's sign-in.
        assertEquals(105, points());
        // A second sign-in on the same day is refused with a toast.
        ManageScreens.click(root, R.id.ll_action_sign_in);
        assertEquals("今日已签到了，明天再来吧", ManageScreens.toast());

        ToggleButton remind = root.findViewById(R.id.toggle_signin_tip);
        // The reminder starts off; switching it writes IsRemind true into the company's signRemind
        // row, and a newly opened screen reads it back as on.
        assertFalse(remind.getToggleState());
        remind.performClick();
        waitForToast("修改签到提醒成功");
        assertEquals(true, MeScreens.mine("signRemind").get(0).get("IsRemind"));
        View again = MeScreens.page(openSign()).getView();
        waitFor("reminder shown on", () -> ((ToggleButton) again.findViewById(R.id.toggle_signin_tip)).getToggleState());
    }

    /** A streak counts days in a row: the 4th day earns more and shows the bigger reward. */
    @Test
    public void signInStreakRaisesTheReward() {
        // Sign-ins for each of the last three days make a streak of 3.
        for (int d = 1; d <= 3; d++) {
            StubServer.insert("signIns", "{\"EntSN\":\"1001\",\"Date\":\"" + LocalDate.now().minusDays(d) + "\"}");
        }
        // A sign-in five days back is left out of the streak, because there is no row for four
        // days back to join it to the others.
        StubServer.insert("signIns", "{\"EntSN\":\"1001\",\"Date\":\"" + LocalDate.now().minusDays(5) + "\"}");
        View root = MeScreens.page(openSign()).getView();
        waitFor("streak", () -> "已连续签到3天".equals(text(root, R.id.tv_sign_day)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_continui_day3).getVisibility());
        // With a streak of 3, the day-3 marker shows and the day-4 marker is still hidden.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.iv_continui_day4).getVisibility());
        ManageScreens.click(root, R.id.ll_action_sign_in);
        Dialog done = MeScreens.dialogWith("已连续签到4天");
        assertTrue(dialogText(done, R.id.tip), dialogText(done, R.id.tip).startsWith("恭喜你获得简历数+5"));
        // The fourth day in a row earns 10: 100 + 10 = 110, against 5 for a first day.
        assertEquals(110, points());
    }

    /**
     * Waits for at least two child task lists: index 0 holds the newbie tasks and index 1 the
     * daily ones.
     */
    private static MissionListFragment tasks(Fragment mission, int index) {
        waitFor("task tabs", () -> mission.getChildFragmentManager().getFragments().size() >= 2);
        return (MissionListFragment) mission.getChildFragmentManager().getFragments().get(index);
    }

    @Test
    public void missionsClaimPointsAndSignIn() {
        MainActivity main = MeScreens.meTab();
        Activity mission = MeScreens.tap(main, R.id.ll_jump_app_task, MissionActivity.class);
        Fragment page = MeScreens.page(mission);
        View root = page.getView();
        waitFor("points", () -> "100".equals(MeScreens.pageText(root, R.id.tvScore)));
        View newbie = tasks(page, 0).getView();
        // Three newbie tasks: row 0 can be claimed now, and row 2 still asks for a binding first.
        waitFor("newbie tasks", () -> ManageScreens.dataCount(newbie.findViewById(R.id.fw_recycler_view)) == 3);
        RecyclerView rows = list(newbie, R.id.fw_recycler_view);
        assertEquals("上传公司Logo", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tvTitle));
        assertEquals("领取", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tvTodo));
        assertEquals("去绑定", text(rows.findViewHolderForAdapterPosition(2).itemView, R.id.tvTodo));

        clickInRow(rows, 0, R.id.llTodo);
        waitForToast("领取成功，积分+20");
        // Claiming row 0 adds 20: 100 + 20 = 120, shown on the page and summed from the server
        // rows.
        assertEquals("120", MeScreens.pageText(root, R.id.tvScore));
        // The list is fetched again here because claiming refreshes its rows and the row now reads
        // as finished.
        assertEquals("已完成", text(list(newbie, R.id.fw_recycler_view).findViewHolderForAdapterPosition(0).itemView, R.id.tvTodo));
        assertEquals(120, points());

        // A daily task still to do opens its page (search résumés).
        View daily = tasks(page, 1).getView();
        RecyclerView dailyRows = list(daily, R.id.fw_recycler_view);
        assertEquals(2, ManageScreens.dataCount(dailyRows));
        // The first daily task is not done, so its button opens the résumé search screen instead
        // of claiming a reward.
        clickInRow(dailyRows, 0, R.id.llTodo);
        ManageScreens.next(mission, ResumeSearcherListActivity.class);

        ManageScreens.click(root, R.id.ivSignIn);
        waitForToast("打卡成功");
        assertEquals("连续打卡 1 天", text(root, R.id.tvSignInCount));
        // The check-in on this page adds 5 more: 120 + 5 = 125.
        assertEquals("125", MeScreens.pageText(root, R.id.tvScore));
    }

    /** A daily task is counted on the device (a résumé shared); once done it can be claimed, once a day. */
    @Test
    public void dailyTaskCountedOnTheDeviceIsClaimed() {
        // Counts task 26 locally before the page opens, so its daily row is ready to claim when
        // first shown.
        LocalMissionHelper.getHelper().updateTask(26);   // what a résumé share does
        Activity mission = ManageScreens.open(MissionActivity.class, MissionActivity::show);
        Fragment page = MeScreens.page(mission);
        View daily = tasks(page, 1).getView();
        waitFor("daily tasks", () -> ManageScreens.dataCount(daily.findViewById(R.id.fw_recycler_view)) == 2);
        RecyclerView rows = list(daily, R.id.fw_recycler_view);
        assertEquals("分享简历", text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.tvTitle));
        assertEquals("领取", text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.tvTodo));
        clickInRow(rows, 1, R.id.llTodo);
        waitForToast("领取成功，积分+5");
        // Claiming it adds 5 to the seeded 100.
        assertEquals(105, points());
        // Claiming task 26 again straight through the view model is refused as already claimed.
        new MissionViewModel().getMissionReward(26);
        waitForToast("奖励已领取");
    }

    /** A newbie task whose work is not done, or a reward taken already, is refused. */
    @Test
    public void unfinishedOrClaimedTasksAreRefused() {
        // Only the view model is used here, with no screen; each result arrives as a toast.
        MissionViewModel model = new MissionViewModel();
        model.getMissionReward(10);   // WeChat not bound
        waitForToast("任务还未完成");
        model.getMissionReward(1);
        waitForToast("领取成功，积分+20");
        model.getMissionReward(1);
        waitForToast("奖励已领取");
        // Only the one successful claim counts: 100 + 20 = 120.
        assertEquals(120, points());
    }

    @Test
    public void exchangePointsInTheMallAndSeeTheRecords() {
        Activity mall = ManageScreens.open(MissionMallActivity.class, MissionMallActivity::show);
        View root = MeScreens.page(mall).getView();
        // Waits for the balance of 100 before reading the gift rows.
        waitFor("gifts", () -> "100".equals(MeScreens.pageText(root, R.id.tvScore)));
        RecyclerView gifts = list(root, R.id.rvList);
        assertEquals("80积分", text(gifts.findViewHolderForAdapterPosition(0).itemView, R.id.tvScore));

        clickInRow(gifts, 1, R.id.tvExchange);
        ManageScreens.clickDialogText("确定");
        // The second gift is refused for lack of points, while the first, at 80, fits within 100.
        waitForToast("积分不足");
        clickInRow(gifts, 0, R.id.tvExchange);
        ManageScreens.clickDialogText("确定");
        waitForToast("兑换成功");
        // 100 - 80 leaves 20, both on the page and in the summed points rows.
        assertEquals("20", MeScreens.pageText(root, R.id.tvScore));
        assertEquals(20, points());

        Activity records = MeScreens.tap(mall, R.id.tvExchangeHistory, MallExchangeListActivity.class);
        View list = MeScreens.page(records).getView();
        // The one exchange appears as a single record with the 80 points taken off.
        waitFor("records", () -> ManageScreens.dataCount(list.findViewById(R.id.fw_recycler_view)) == 1);
        View row = list(list, R.id.fw_recycler_view).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("简历下载5份", text(row, R.id.tvTitle));
        assertEquals("-80", text(row, R.id.tvScore));
    }
}
