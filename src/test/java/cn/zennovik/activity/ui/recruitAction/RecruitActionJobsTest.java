/*
 * Robolectric tests of the recruiting-action screens: daily and novice tasks, the weekly
 * efficiency report and its share poster, behaviour suggestions and help pages. Each test logs in
 * as the default account, then opens a screen through ManageScreens.open. open runs the screen's
 * show method from a plain host and starts the intent that show asked for. The tests wait on the
 * list adapter or on shown text, click rows and buttons, then check toasts and the stub server's
 * tables (taskLog, circleMsgs, refreshHistory). refreshedToday seeds a refresh row dated today;
 * the daily task test relies on it, and the suggestions test uses it to show that kept suggestions
 * are not refetched.
 */
package cn.zennovik.activity.ui.recruitAction;

import static cn.zennovik.activity.ui.recruitManage.ManageScreens.click;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.clickDialogText;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.clickInRow;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.dataCount;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.list;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.next;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.open;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.rows;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.text;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitFor;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.activity.NoviceTaskActionActivity;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitActionActivity;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitActionInstructionActivity;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitActionQuestionWebViewActivity;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitBehaviorActivity;
import cn.zennovik.activity.ui.personal.MeScreens;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitEfficiencyInstructionActivity;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitEfficiencyShareActivity;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitEfficiencyWeekReportActivity;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;
import cn.zennovik.activity.ui.refresh.activity.AutoRefreshBuyActivity;
import cn.zennovik.server.StubServer;
import cn.stzp.thirdparty.widget.charting.charts.LineChart;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Daily and novice tasks, the week report with its chart and share, suggestions, help pages. */
@RunWith(RobolectricTestRunner.class)
public class RecruitActionJobsTest {

    @Before
    public void login() {
        // Resets the server store to its seed before each test, so task logs and balances start
        // empty.
        ManageScreens.login();
    }

    /**
     * The decor view is the root for id lookups and for the text searches of findText.
     */
    private static View page(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** A refresh today completes the daily "刷新职位" task. */
    private static void refreshedToday() {
        // LocalDate.now() prints as ISO yyyy-MM-dd, and the row belongs to company 1001, the
        // default account's company.
        StubServer.insert("refreshHistory", "{\"EntSN\":\"1001\",\"JobName\":\"普工\",\"Date\":\"" + LocalDate.now() + "\"}");
    }

    @Test
    public void dailyTasksClaimRankAndWeekChart() {
        refreshedToday();
        Activity tasks = open(RecruitActionActivity.class, RecruitActionActivity::show);
        RecyclerView list = list(page(tasks), R.id.fw_recycler_view);
        // The adapter's data excludes the header, so three means three task rows have loaded.
        waitFor("tasks", () -> dataCount(list) == 3);
        // Dismissing leaves the same dialog as the latest one but not showing, which ends the
        // loop; further dialogs shown in the meantime are dismissed as well.
        while (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().dismiss(); // the intro dialog of the first visit
        }
        clickInRow(list, 1, 0); // position 0 is the header: the first task 刷新职位 waits to be claimed
        // Each successful claim adds one taskLog row, so one row means the server took this claim.
        waitFor("claimed", () -> rows("taskLog").size() == 1);
        waitFor("shown claimed", () -> { // the row may be mid-rebind, without its button yet
            // The list is fetched and laid out again on every poll because the claim rebinds the
            // row, and the holder found on an earlier pass may be stale.
            View button = list(page(tasks), R.id.fw_recycler_view).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_action);
            return button != null && "已领取".equals(((TextView) button).getText().toString());
        });
        LineChart chart = tasks.findViewById(R.id.line_chart);
        // Only the first data set of the line chart is checked: seven entries for the week chart.
        assertEquals(7, chart.getData().getDataSets().get(0).getEntries().size());
        // The rank arrives with its own request, so it is waited for after the chart rather than
        // read directly.
        waitFor("ranking", () -> text(page(tasks), R.id.tv_ent_rank).equals("第1名"));
    }

    @Test
    public void noviceTasksRewardOnce() {
        Activity first = open(NoviceTaskActionActivity.class, NoviceTaskActionActivity::show);
        // Both screens load before either claim, so the second still offers the task after the
        // first claims it. This lets the test reach the server's duplicate check.
        Activity second = open(NoviceTaskActionActivity.class, NoviceTaskActionActivity::show);
        RecyclerView list = list(page(first), R.id.fw_recycler_view);
        // Four novice tasks on each screen, header excluded.
        waitFor("tasks", () -> dataCount(list) == 4 && dataCount(list(page(second), R.id.fw_recycler_view)) == 4);
        // The balance text before any claim shows one decimal, while the rewarded balance below
        // shows two, so the strings must match exactly.
        assertEquals("竞价余额\n0.0元", text(page(first), R.id.tv_novice_task_gold));
        // The seeded company has a logo, so "上传企业LOGO" (first task, after the header) waits to be claimed.
        clickInRow(list, 1, 0);
        // The claim adds 2.00 to the bidding balance; the second screen is not refreshed by it.
        waitFor("balance", () -> text(page(first), R.id.tv_novice_task_gold).equals("竞价余额\n2.00元"));
        // The other screen still offers it: the server refuses a second claim.
        clickInRow(list(page(second), R.id.fw_recycler_view), 1, 0);
        waitForToast("无法重复领取奖励");
        // The refused claim adds no row, so the task log still holds only the first claim.
        assertEquals(1, rows("taskLog").size());
    }

    @Test
    public void weekReportAndItsShare() {
        Activity report = open(RecruitEfficiencyWeekReportActivity.class, RecruitEfficiencyWeekReportActivity::show);
        // The level description appears only once the report has loaded, so waiting on it waits
        // for the whole report.
        waitFor("report", () -> text(page(report), R.id.tv_level_descript).equals("招聘能手"));
        // findText returns the first view in the tree whose text matches exactly, or null; the
        // instanceof check turns a missing item into null for the assert below.
        TextView firstItem = ManageScreens.findText(page(report), "有效职位 2 个") instanceof TextView
                ? (TextView) ManageScreens.findText(page(report), "有效职位 2 个") : null;
        assertNotNull("report items", firstItem);
        // The share row starts the share screen from the report; start builds it with that very
        // intent.
        click(page(report), R.id.ll_jump_recruit_efficiency_share);
        Activity share = ManageScreens.start(RecruitEfficiencyShareActivity.class, next(report, RecruitEfficiencyShareActivity.class));
        // Company name and score come from the seeded company and its report, shown on the poster.
        assertEquals("白城泽诺科技有限公司", text(page(share), R.id.tv_share_ent_name));
        assertEquals("60分", text(page(share), R.id.tv_share_level));

        // The poster goes to the circle once; again within a minute is refused.
        click(page(share), R.id.tv_share_zhiquan);
        // The first share stores one message in circleMsgs, checked just after.
        waitForToast("已分享到职圈");
        assertEquals(1, rows("circleMsgs").size());
        click(page(share), R.id.tv_share_zhiquan);
        // The second tap within the minute is refused by the toast without leaving the share
        // screen.
        waitForToast("操作太频繁,请稍后重试");
        click(page(share), R.id.tv_share_weixin);
        // No chat client is installed under Robolectric, so sharing to it stops at this toast.
        waitForToast("请先安装微信客户端");
    }

    @Test
    public void noReportWithoutJobs() {
        // The second seeded account, which per the test name has no jobs, so last week's report is
        // empty.
        ManageScreens.login("13800000002", "hr654321");
        Activity report = open(RecruitEfficiencyWeekReportActivity.class, RecruitEfficiencyWeekReportActivity::show);
        // The no-data text is searched in the latest dialog when there is one, otherwise in the
        // page itself.
        waitFor("no-data dialog", () -> ManageScreens.findText(ShadowDialog.getLatestDialog() == null ? page(report)
                : ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上周报告无数据") != null);
        // The dialog's action button closes the report screen as well.
        clickDialogText("马上行动");
        assertTrue(report.isFinishing());
    }

    @Test
    public void behaviourSuggestionsLeadToTheTools() {
        Activity behavior = open(RecruitBehaviorActivity.class, RecruitBehaviorActivity::show);
        // Four suggestions for the default account; the count text appears once they have loaded.
        waitFor("suggestions", () -> text(page(behavior), R.id.tv_suggest_count).equals("你有4条优化建议"));
        View open = ManageScreens.findText(page(behavior), "去开通");
        // The first 去开通 in the tree is clicked; it must lead to the auto-refresh purchase screen.
        open.performClick();
        next(behavior, AutoRefreshBuyActivity.class);
        // Suggestions are asked for only when none are kept (10 h): a refresh made since does not show yet.
        refreshedToday();
        // A second screen opened after the refresh still shows four suggestions.
        Activity again = open(RecruitBehaviorActivity.class, RecruitBehaviorActivity::show);
        waitFor("kept suggestions", () -> text(page(again), R.id.tv_suggest_count).equals("你有4条优化建议"));
    }

    @Test
    public void helpPages() {
        Activity help = open(RecruitActionQuestionWebViewActivity.class, RecruitActionQuestionWebViewActivity::show);
        WebView web = help.findViewById(R.id.fw_web_view);
        // The help page loads the help center with Type=7; the URL is also the assert message.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/web/HelpCenter/Help.aspx?Type=7"));
        View chat = help.findViewById(R.id.fl_question_action);
        assertEquals(View.GONE, chat.getVisibility());
        // Calling the chrome client with progress 100 stands for the page finishing its load.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals("the chat button shows once the page is loaded", View.VISIBLE, chat.getVisibility());

        Activity rules = open(RecruitActionInstructionActivity.class, RecruitActionInstructionActivity::show);
        // The iv_4 image closes the instructions screen.
        click(page(rules), R.id.iv_4);
        assertTrue(rules.isFinishing());

        // The me tab's 招聘报告 opens the efficiency instructions; a member goes on to the week report.
        Activity efficiency = MeScreens.tap(MeScreens.meTab(), R.id.ll_recruit_report, RecruitEfficiencyInstructionActivity.class);
        // The default account is a member, so the action reads 立即体验 and leads to the week report.
        assertEquals("立即体验", text(page(efficiency), R.id.tv_question_action));
        click(page(efficiency), R.id.fl_question_action);
        next(efficiency, RecruitEfficiencyWeekReportActivity.class);
        // Opening the report also finishes the instructions screen.
        assertTrue(efficiency.isFinishing());
    }
}
