/*
 * Robolectric tests drive the me tab of the main screen against StubServer, which holds the
 * orders, jobs, contracts, questions, feedback and settings that the screens load. Before each
 * test, login() signs in and opens the me tab. The test then taps a row, starts the screen that
 * row launches, and waits for the data the stub returns. Lists are read through rows() and
 * rowText(), which wait for the adapter's data count before reading holders; child() finds a
 * nested pager page by type. Several tests change stub data partway through and reopen a screen to
 * see counts, badges or dialogs follow, and MeScreens.mine reads back what the screens sent.
 */
package cn.zennovik.activity.ui.personal;

import static cn.zennovik.activity.ui.recruitManage.ManageScreens.clickInRow;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.list;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.text;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseWebViewFragment2;
import cn.stzp.framework.view.MainNavigateTabBar;
import cn.stzp.framework.view.ToggleButton;
import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.AppSettingNotifyActivity;
import cn.zennovik.activity.activity.AppWeixinNotificationActivity;
import cn.zennovik.activity.ui.atomic.AtomicFusionActivity;
import cn.zennovik.activity.ui.atomic.AtomicRuleActivity;
import cn.zennovik.activity.ui.job.activity.PostFullJobEditActivity;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.personal.activity.ConsultationActivity;
import cn.zennovik.activity.ui.personal.activity.ContractActivity;
import cn.zennovik.activity.ui.personal.activity.JobSuggestActivity;
import cn.zennovik.activity.ui.personal.feedback.FeedbackActivity;
import cn.zennovik.activity.ui.question.activity.EntAnswerPostActivity;
import cn.zennovik.activity.ui.question.activity.MyEntQuestionListActivity;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;
import cn.zennovik.activity.ui.search.SearchScreens;
import cn.zennovik.activity.ui.tim.ChatScreens;
import cn.zennovik.activity.ui.vip.VipAbilityFragment;
import cn.zennovik.activity.ui.vip.VipUseHistoryActivity;
import cn.zennovik.activity.ui.vip.VipUtilsFragment;
import cn.zennovik.activity.ui.vip.VipViewPagerActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

/**
 * Me-tab jobs: VIP rights and expiry, VIP usage history, call the consultant, confirm the recruitment
 * contract, recruiting suggestions, answer questions, feedback, invite rewards, notification
 * settings, bind WeChat, app update.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterJobsTest {

    /**
     * Assigned in login() before every test, and reassigned when a test must reopen the me tab so
     * the new instance reloads state the old one already showed.
     */
    private MainActivity main;

    @Before
    public void login() {
        // Logging in comes first so the me tab loads the logged-in company's data rather than a
        // signed-out view.
        ManageScreens.login();
        main = MeScreens.meTab();
    }

    /**
     * Searches only the direct children of parent and returns the first whose class is type or a
     * subclass. If none is attached yet, it fails the test with an AssertionError naming the type
     * instead of returning null.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView rows(View root, int count) {
        // Waits until the adapter reports exactly count data items, so a list that loads more or
        // fewer times out here instead of letting later positional reads hit the wrong rows.
        waitFor(count + " rows", () -> ManageScreens.dataCount(root.findViewById(R.id.fw_recycler_view)) == count);
        return list(root, R.id.fw_recycler_view);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Reads only holders RecyclerView has already bound. A position with no bound holder gives
        // null from findViewHolderForAdapterPosition, so callers first wait for the rows through
        // rows().
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    @Test
    public void vipRightsShowPaidVipExpiryAndTheCompanysOwnCounts() {
        // Not a VIP member: the VIP row offers the membership, the tools row shows the rights page.
        Activity vip = MeScreens.tap(main, R.id.ll_recruit_util, VipViewPagerActivity.class);
        Fragment pager = MeScreens.page(vip);
        // The page is read from the fragment that MeScreens.page returns, and the test waits for
        // the member name because it arrives from the stub after the screen starts.
        waitFor("member state", () -> "普通会员".equals(text(pager.getView(), R.id.tv_vip_name)));
        assertEquals("升级VIP会员解锁更多权益", text(pager.getView(), R.id.tv_vip_tip));

        // A VIP order the billing side reports paid (test only) makes the account a VIP member for its days.
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // The order's Time is now, in yyyy-MM-dd HH:mm:ss, and Days is 365, so the expiry checked
        // below is today plus 365 days in ISO date form, for example 2025-01-01 becomes
        // 2026-01-01.
        StubServer.insert("orders", "{\"OrderNum\":\"ZNVIP1\",\"EntSN\":\"1001\",\"Sign\":\"zpmembervip\",\"Amount\":\"998.00\","
                + "\"PayType\":\"1\",\"Paid\":false,\"Time\":\"" + now + "\",\"Days\":365}");
        // The order is inserted unpaid and then marked paid in a separate step, matching how a
        // billing report arrives after the order exists.
        StubServer.setPaid("ZNVIP1");
        // A fresh me tab is needed because the earlier instance already loaded the non-member
        // header and would not show the badge.
        main = MeScreens.meTab();
        waitFor("vip badge", () -> MeScreens.view(main, R.id.iv_zp_vip_status).getVisibility() == View.VISIBLE);
        Activity again = MeScreens.tap(main, R.id.ll_vip, VipViewPagerActivity.class);
        View header = MeScreens.page(again).getView();
        waitFor("vip state", () -> "VIP会员".equals(text(header, R.id.tv_vip_name)));
        assertEquals("有效期至：" + LocalDate.now().plusDays(365), text(header, R.id.tv_vip_tip));
        assertEquals("续费VIP会员", text(header, R.id.ll_action_vip_up));
        // Two data rows are awaited, yet positions 1 and 2 are read: position 0 is the list's
        // header, as in the usage-history test.
        RecyclerView rights = rows(child(MeScreens.page(again), VipAbilityFragment.class).getView(), 2);
        assertEquals("在线职位", text(rights.findViewHolderForAdapterPosition(1).itemView, R.id.tv_vip_ability_name));
        // The rows count the company's own: 2 of its 5 jobs open, none of today's 20 chats used.
        assertEquals("剩余 3/5 个", rowText(rights, 1, R.id.tv_vip_ability_content));
        // With no chat started yet today, the full daily allowance of 20 remains.
        assertEquals("剩余 20/20 次", rowText(rights, 2, R.id.tv_vip_ability_content));

        // A paid refresh pack, and a chat started from a résumé takes one of today's chats.
        StubServer.insert("orders", "{\"OrderNum\":\"ZN1\",\"EntSN\":\"1001\",\"Sign\":\"autorefresh\",\"Times\":100,\"Paid\":true}");
        Activity resume = ChatScreens.zhangsResume();
        ManageScreens.click(resume.getWindow().getDecorView(), R.id.tv_im);
        // Starting a chat from the résumé uses one of today's 20 chats, which the reopened screen
        // shows as 19/20.
        waitFor("chat", () -> SearchScreens.next(resume) != null);
        // More open jobs than the limit (4 more, 6 of 5) leave none, not a negative count.
        for (int sn = 5101; sn <= 5104; sn++) StubServer.insert("jobs", "{\"Job_SN\":" + sn + ",\"EntSN\":\"1001\",\"Job_Name\":\"店员\",\"State\":\"1\"}");
        // The rights screen is opened again so it reloads counts after the new order, chat and
        // jobs.
        Activity after = MeScreens.tap(main, R.id.ll_recruit_util, VipViewPagerActivity.class);
        assertEquals("剩余 0/5 个", rowText(rightRows(after, VipAbilityFragment.class), 1, R.id.tv_vip_ability_content));
        assertEquals("剩余 19/20 次", rowText(rightRows(after, VipAbilityFragment.class), 2, R.id.tv_vip_ability_content));
        // The tools page counts the refresh pack's Times, so the order with 100 shows 100
        // remaining.
        assertEquals("剩余 100 次", rowText(rightRows(after, VipUtilsFragment.class), 2, R.id.tv_vip_utils_content));

        // Another company, with no jobs, chats or packs.
        ManageScreens.login("bc_shop", "hr654321");
        // The me tab is reopened after the second login so it loads the other company. Its rows
        // show the full limits and an empty refresh pack, proving the counts are per company.
        Activity shop = MeScreens.tap(MeScreens.meTab(), R.id.ll_recruit_util, VipViewPagerActivity.class);
        assertEquals("剩余 5/5 个", rowText(rightRows(shop, VipAbilityFragment.class), 1, R.id.tv_vip_ability_content));
        assertEquals("剩余 20/20 次", rowText(rightRows(shop, VipAbilityFragment.class), 2, R.id.tv_vip_ability_content));
        assertEquals("剩余 0 次", rowText(rightRows(shop, VipUtilsFragment.class), 2, R.id.tv_vip_utils_content));
    }

    /** The rows of one page (account rights or tools) of the VIP rights screen. */
    private static RecyclerView rightRows(Activity vip, Class<? extends Fragment> page) {
        // Resolves the page fragment again on each call, so assertions read the holders of the
        // current screen, and always expects two data rows.
        return rows(child(MeScreens.page(vip), page).getView(), 2);
    }

    /** A résumé contact opened (one of the 20 résumé downloads) is the 简历下载 history's row, with its time. */
    @Test
    public void vipToolUsageHistory() {
        // Opening the contact uses one of the 20 résumé downloads, so the tools row shows 20 − 1 =
        // 19 left.
        Activity resume = ChatScreens.zhangsResume();
        View check = resume.findViewById(R.id.tv_resume_detail_check_contact);
        // The contact button is polled until it has a click listener, because performClick before
        // the listener is attached would do nothing.
        waitFor("contact button", check::hasOnClickListeners);
        check.performClick();
        // The phone number only appears once the stub answers the contact request, which marks the
        // download as used.
        waitFor("contact", () -> "13900000001".equals(text(resume.getWindow().getDecorView(), R.id.tv_resume_contact_phone)));
        Activity vip = MeScreens.tap(main, R.id.ll_recruit_util, VipViewPagerActivity.class);
        View tools = child(MeScreens.page(vip), VipUtilsFragment.class).getView();
        RecyclerView rights = rows(tools, 2);
        assertEquals("剩余 19 份", rowText(rights, 1, R.id.tv_vip_utils_content));
        clickInRow(rights, 1, 0);   // row 0 is the header
        // next() takes the intent the history row click started, and start() builds the history
        // screen from it.
        Activity history = ManageScreens.start(VipUseHistoryActivity.class, ManageScreens.next(vip, VipUseHistoryActivity.class));
        // Exactly one usage record is expected: the single download made above.
        RecyclerView used = rows(MeScreens.page(history).getView(), 1);
        assertEquals("简历下载", rowText(used, 0, R.id.tv_name));
        String time = rowText(used, 0, R.id.tv_time);
        // Only the date prefix is compared, since the clock time of the use varies from run to
        // run.
        assertTrue(time, time.startsWith("使用日期：" + LocalDate.now()));
    }

    @Test
    public void callMyConsultant() {
        Activity consult = MeScreens.tap(main, R.id.ll_consultation_phone, ConsultationActivity.class);
        // Both the consultant's name and phone are loaded from the stub.
        assertEquals("专属顾问：客服小白", text(consult.getWindow().getDecorView(), R.id.tv_consulation_user));
        assertEquals("0436-1234567", text(consult.getWindow().getDecorView(), R.id.tv_consulation_user_phone));
        MeScreens.view(consult, R.id.ll_action_callphone).performClick();
        // getNextStartedActivity consumes the intent. ACTION_DIAL with a tel: URI opens the dialer
        // with the number filled in rather than placing the call.
        Intent dial = shadowOf(consult).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0436-1234567", dial.getDataString());
    }

    @Test
    public void contractWaitingIsShownAndConfirmedWithSmsCode() {
        // The contract picture URL is built on what StubServer.start() returns, so the image is
        // served by the same stub.
        StubServer.insert("contracts", "{\"EntSN\":\"1001\",\"OrderID\":\"HT2026001\",\"Confirmed\":false,"
                + "\"Pics\":\"" + StubServer.start() + "/img/contract_1.png\"}");
        // The me tab shows again (after another tab): the account now has a contract to confirm.
        MainNavigateTabBar bar = main.findViewById(R.id.main_navigate_tabbar);
        // Moving to tab 0 and back to tab 5 makes the me tab show again, which checks for
        // contracts and starts ContractActivity.
        bar.getTabView(0).performClick();
        bar.getTabView(5).performClick();
        waitFor("contract screen", () -> {
            // peekNextStartedActivity leaves the intent queued, so ManageScreens.next can still
            // take it when the screen is started below.
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && ContractActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Activity contract = ManageScreens.start(ContractActivity.class, ManageScreens.next(main, ContractActivity.class));
        View root = MeScreens.page(contract).getView();
        assertEquals("13800000001", text(root, R.id.tv_phone));
        // One list row: the single contract picture inserted above.
        assertEquals(1, ManageScreens.dataCount(root.findViewById(R.id.fw_recycler_view)));

        ManageScreens.click(root, R.id.ll_action_get_verifycode);
        // The stub records the code it sends per phone, so a non-empty code means the request
        // reached it.
        waitFor("code sent", () -> !StubServer.smsCode("13800000001").isEmpty());
        ((EditText) root.findViewById(R.id.edit_login_verifycode)).setText("000000");
        // A wrong code is refused with a toast, and the screen stays open so the user can try
        // again.
        ManageScreens.click(root, R.id.ll_action_submit);
        ManageScreens.waitForToast("验证码错误");
        assertFalse(contract.isFinishing());

        ((EditText) root.findViewById(R.id.edit_login_verifycode)).setText(StubServer.smsCode("13800000001"));
        ManageScreens.click(root, R.id.ll_action_submit);
        // With the code the stub sent, the screen finishes, and the stored contract is checked to
        // be marked Confirmed.
        waitFor("confirmed", contract::isFinishing);
        assertEquals(true, MeScreens.mine("contracts").get(0).get("Confirmed"));
    }

    @Test
    public void recruitingSuggestionOpensTheJobEditor() {
        // The suggestion row is clicked directly and its intent taken with next(), instead of
        // using MeScreens.tap.
        MeScreens.view(main, R.id.ll_suggest).performClick();
        Activity suggest = ManageScreens.start(JobSuggestActivity.class, ManageScreens.next(main, JobSuggestActivity.class));
        RecyclerView jobs = rows(MeScreens.page(suggest).getView(), 1);   // 普工 is paid above its market
        assertEquals("销售代表", rowText(jobs, 0, R.id.tv_job_name));
        String tip = rowText(jobs, 0, R.id.tv_tip);
        assertTrue(tip, tip.contains("6500") && tip.contains("75%"));
        clickInRow(jobs, 0, 0);
        Intent edit = ManageScreens.next(suggest, PostFullJobEditActivity.class);
        // The editor receives the suggested job's serial as a string extra under
        // ARGUMENT_STRING_JOB_SN.
        assertEquals("5001", edit.getStringExtra(PostFullJobEditActivity.ARGUMENT_STRING_JOB_SN));
    }

    @Test
    public void answerAJobSeekersQuestion() {
        Activity questions = MeScreens.tap(main, R.id.ll_jump_ent_question, MyEntQuestionListActivity.class);
        RecyclerView rows = rows(MeScreens.page(questions).getView(), 2);
        assertEquals("公司提供住宿吗？", rowText(rows, 0, R.id.tv_ent_question_content));
        // The second question's row hides its answer button, so only row 0 can be answered from
        // the list.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_ent_to_answer).getVisibility());
        clickInRow(rows, 0, R.id.tv_ent_to_answer);
        Intent request = ManageScreens.next(questions, EntAnswerPostActivity.class);
        Activity post = ManageScreens.start(EntAnswerPostActivity.class, request);
        View form = MeScreens.page(post).getView();
        assertEquals("公司提供住宿吗？", text(form, R.id.tv_ent_question_content));
        // Submitting with empty content only shows a prompt toast; the form stays open.
        ManageScreens.click(form, R.id.tv_right_title);
        assertEquals("请输入你要回复的内容", ManageScreens.toast());
        ((EditText) form.findViewById(R.id.et_ent_question_content)).setText("提供免费宿舍");
        ManageScreens.click(form, R.id.tv_right_title);
        waitFor("answered", post::isFinishing);
        // Hands the post screen's result back to the list screen for the original request, which
        // refreshes the list to show the new answer in row 0.
        ManageScreens.returnResult(post, questions, request);
        assertEquals("提供免费宿舍", rowText(list(MeScreens.page(questions).getView(), R.id.fw_recycler_view), 0, R.id.tv_ent_answer_content));
        Map<String, Object> stored = MeScreens.mine("entQuestions").get(0);
        // The answer is stored on the question record under the answer1 key.
        assertEquals("提供免费宿舍", stored.get("answer1"));
    }

    @Test
    public void sendFeedbackAndSeeItWithTheReplies() {
        Activity feedback = MeScreens.tap(main, R.id.ll_jump_suggestion, FeedbackActivity.class);
        // getRootView gives the whole window, so findText can find the feedback type labels
        // anywhere in the form.
        View form = feedback.findViewById(R.id.etContent).getRootView();
        waitFor("types", () -> ManageScreens.findText(form, "功能建议") != null);
        // Submitting before a type is chosen is refused with a toast.
        ManageScreens.click(form, R.id.tvSubmit);
        assertEquals("请选择反馈类型", ManageScreens.toast());
        ManageScreens.findText(form, "功能建议").performClick();
        ((EditText) feedback.findViewById(R.id.etContent)).setText("希望增加批量邀请");
        ManageScreens.click(form, R.id.tvSubmit);

        // The stub holds two feedbacks: the one present before the test and the one just sent.
        waitFor("stored", () -> MeScreens.mine("feedbacks").size() == 2);
        ViewPagerRows history = new ViewPagerRows(feedback);
        waitFor("history", () -> history.count() == 2);
        // The newest feedback is listed first, at position 0.
        assertEquals("希望增加批量邀请", rowText(history.list(), 0, R.id.tvContent));
        assertEquals("功能建议", rowText(history.list(), 0, R.id.tvType));
        // Row 1, the older feedback, opens its detail in a web screen whose URL carries that
        // feedback's id.
        clickInRow(history.list(), 1, R.id.tvCheck);
        Intent web = ManageScreens.next(feedback, AppShareWebViewActivity.class);
        AppWebViewParams params = (AppWebViewParams) web.getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS);
        assertTrue(params.getJumpUrl(), params.getJumpUrl().endsWith("/web/feedback/ent/Detail.aspx?id=7501"));
    }

    /** The history tab's list (the second page of the feedback screen). */
    private static final class ViewPagerRows {
        /**
         * Only the activity is kept, and the history list is looked up anew on every call, because
         * the history page may not exist when this object is made.
         */
        private final Activity screen;

        ViewPagerRows(Activity screen) {
            this.screen = screen;
        }

        RecyclerView list() {
            List<Fragment> pages = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments();
            for (Fragment f : pages) {
                // The history page is the first page with a view that lacks the form's etContent
                // field. The form page has that field, so it is skipped.
                if (f.getView() != null && f.getView().findViewById(R.id.etContent) == null) {
                    return ManageScreens.list(f.getView(), R.id.fw_recycler_view);
                }
            }
            // Thrown while the history page has no view yet; count() turns it into −1.
            throw new AssertionError("no history page");
        }

        int count() {
            try {
                return ManageScreens.dataCount(list());
            } catch (AssertionError e) {
                // Returning −1 instead of rethrowing lets waitFor keep polling until the history
                // page is created.
                return -1;
            }
        }
    }

    @Test
    public void inviteRewardsShowCountsAndRules() {
        View ad = MeScreens.view(main, R.id.ll_atomic_ad);
        // The invite banner becomes visible only after its data loads, so the tap waits for it.
        waitFor("invite ad", () -> ad.getVisibility() == View.VISIBLE);
        Activity atomic = MeScreens.tap(main, R.id.ll_atomic_ad, AtomicFusionActivity.class);
        View root = MeScreens.page(atomic).getView();
        // The count texts contain a line break between label and value, and the cash text has a
        // space before the amount.
        waitFor("counts", () -> "邀请成功\n2人".equals(text(root, R.id.tv_invite_count)));
        assertEquals("已赚现金\n 10元", text(root, R.id.tv_cash_count));
        assertEquals(5, ManageScreens.dataCount(root.findViewById(R.id.fw_recycler_view)));
        MeScreens.tap(atomic, R.id.ll_action_jump_atomic_rule, AtomicRuleActivity.class);
    }

    @Test
    public void notificationTogglesAreSaved() {
        Activity settings = MeScreens.tap(main, R.id.iv_app_setting, AppSettingNotifyActivity.class);
        View push = MeScreens.view(settings, R.id.ll_um);
        // The push row becomes visible once settings load from the stub, so toggle states are read
        // only after that.
        waitFor("push setting", () -> push.getVisibility() == View.VISIBLE);
        ToggleButton um = settings.findViewById(R.id.ll_action_toggle_um);
        ToggleButton tj = settings.findViewById(R.id.ll_action_toggle_tj);
        assertTrue(um.getToggleState());
        assertTrue(tj.getToggleState());
        um.performClick();
        tj.performClick();
        // Only the IsPushActivityMessage flag is awaited in the stored record. The other toggle is
        // checked on the reopened screen.
        waitFor("saved", () -> Boolean.FALSE.equals(MeScreens.mine("notifySettings").get(0).get("IsPushActivityMessage")));

        // A new screen instance reads the saved settings from the stub, proving both switches
        // persisted as off.
        Activity reopened = ManageScreens.start(AppSettingNotifyActivity.class, new Intent(main, AppSettingNotifyActivity.class));
        View push2 = MeScreens.view(reopened, R.id.ll_um);
        waitFor("push setting", () -> push2.getVisibility() == View.VISIBLE);
        assertFalse(((ToggleButton) reopened.findViewById(R.id.ll_action_toggle_um)).getToggleState());
        assertFalse(((ToggleButton) reopened.findViewById(R.id.ll_action_toggle_tj)).getToggleState());

        // The new-message switch is the system's: it opens the app's notification settings.
        ((ToggleButton) reopened.findViewById(R.id.ll_action_toggle_im)).performClick();
        // The new-message switch has no stored value here; tapping it starts the system's app
        // notification settings.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(reopened).getNextStartedActivity().getAction());
    }

    /** The main screen checks for a newer release when it starts and offers it. */
    @Test
    public void newerReleaseIsOfferedAtStart() {
        // Before the insert, no dialog exists, because the seeded release matches the installed
        // app.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());   // the seeded release is the installed one
        StubServer.insert("appReleases", "{\"AppType\":\"4\",\"Version\":120,\"DownloadUrl\":\"" + StubServer.start()
                + "/files/app-120.apk\",\"Md5\":\"\",\"Description\":\"修复了已知问题\",\"IsCompulsory\":false}");
        // A fresh main screen runs the start-up release check, which now finds the inserted
        // release and shows its description.
        MeScreens.meTab();
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ManageScreens.findText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(),
                "修复了已知问题") != null);
    }

    @Test
    public void bindWeChatNeedsTheWeChatApp() {
        Activity bind = MeScreens.tap(main, R.id.ll_jump_bind_weichat, AppWeixinNotificationActivity.class);
        // The test device has no WeChat app, so tapping bind only shows the not-installed toast.
        ManageScreens.click(bind.getWindow().getDecorView(), R.id.ll_jump_weixin);
        assertEquals("微信未安装", ManageScreens.toast());
    }
}
