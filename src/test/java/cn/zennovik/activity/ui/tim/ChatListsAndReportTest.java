/*
 * Covers the interest and recommend tabs, the staff list behind the "other" conversation, and
 * reporting a candidate. The helper tabList finds the list of whichever tab fragment is visible.
 * Each list fills asynchronously from the stub server, so the test waits on the adapter's data
 * size. Rows are laid out before their texts are read. Clicks are checked through the intent they
 * start, or through the activity built from that intent. Reporting runs from chat, to settings, to
 * the report form, then through a result dialog to my reports.
 */
package cn.zennovik.activity.ui.tim;

import static cn.zennovik.activity.ui.login.LoginScreens.click;
import static cn.zennovik.activity.ui.login.LoginScreens.waitFor;
import static cn.zennovik.activity.ui.tim.ChatScreens.ZHANG;
import static cn.zennovik.activity.ui.tim.ChatScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.report.AppReportListActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailActivity;
import cn.zennovik.activity.ui.search.SearchScreens;
import cn.zennovik.activity.ui.tim.activity.AppReportActivity;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.activity.ui.tim.activity.TIMOtherActivity;
import cn.zennovik.activity.ui.tim.activity.TIMSettingActivity;

import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The interest / recommend / "other" lists, reporting a candidate and my reports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatListsAndReportTest {

    @Before
    public void setUp() {
        // Logs in afresh and waits for the IM login, so the IM is ready before the conversation
        // list and chat are used.
        ChatScreens.login();
    }

    /**
     * Scans every fragment of the main screen and keeps the last visible one that contains the
     * shared list id. Hidden tabs can hold the same id, so they are skipped. Returns null if none
     * matches.
     */
    private static RecyclerView tabList(MainActivity main) {
        RecyclerView list = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null && f.getView().findViewById(R.id.fw_recycler_view) != null) {
                list = f.getView().findViewById(R.id.fw_recycler_view);
            }
        }
        return list;
    }

    /** Tab 1 lists who is interested, tab 9 the recommended resumes; a row opens the resume; "other" lists staff to call. */
    @Test
    public void interestRecommendAndOtherLists() {
        MainActivity.show(LoginScreens.app(), 1);
        MainActivity main = ChatScreens.next(MainActivity.class);
        RecyclerView interest = tabList(main);
        // The interest list loads from the stub server, so the test waits until its adapter holds
        // two entries.
        waitFor("interest", () -> SearchScreens.dataSize(interest) == 2);
        assertTrue(ChatScreens.texts(ChatScreens.laidOut(interest)).contains("李娜"));
        // Clicks inside the first row, then reads the intent it started and checks it targets the
        // resume detail screen.
        SearchScreens.clickInRow(interest, 0, 0);
        Intent resume = LoginScreens.started();
        assertEquals(ResumeDetailActivity.class.getName(), resume.getComponent().getClassName());

        MainActivity.show(LoginScreens.app(), 9);
        MainActivity main9 = ChatScreens.next(MainActivity.class);
        RecyclerView recommend = tabList(main9);
        // The recommend tab has one seeded entry, 孙磊.
        waitFor("recommend", () -> SearchScreens.dataSize(recommend) == 1);
        assertTrue(ChatScreens.texts(ChatScreens.laidOut(recommend)).contains("孙磊"));
        SearchScreens.clickInRow(recommend, 0, 0);
        Intent started = LoginScreens.started();
        assertTrue(started.getComponent().getClassName().contains("ResumeDetail"));

        // The "other" conversation opens the staff list; a row dials the (decrypted) number.
        ChatScreens.candidateSays("sys_ent_other", "招聘顾问", "有问题随时联系我们");
        MainActivity.show(LoginScreens.app(), 4);
        MainActivity messages = ChatScreens.next(MainActivity.class);
        RecyclerView conversations = ChatScreens.laidOut(((ConversationLayout) messages.findViewById(R.id.conversation_layout)).getConversationList());
        View row = ChatScreens.withText(conversations, "招聘顾问");
        while (row.getParent() != conversations) row = (View) row.getParent();
        row.performClick();
        TIMOtherActivity other = ChatScreens.next(TIMOtherActivity.class);
        RecyclerView staff = other.findViewById(R.id.fw_recycler_view);
        waitFor("staff", () -> SearchScreens.dataSize(staff) == 1);
        SearchScreens.clickInRow(staff, 0, 0);
        Intent dial = LoginScreens.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number arrives decrypted in the dial intent's tel: URI; the test only checks the
        // resulting string.
        assertEquals("tel:04361234567", dial.getData().toString());
    }

    /** From the chat's settings: a type and a reason are needed; the report is stored and listed in my reports. */
    @Test
    public void reportACandidate() {
        TIMChatActivity chat = ChatScreens.openChat(ZHANG, "张伟");
        ChatScreens.withText(chat.getWindow().getDecorView(), "设置").performClick();
        TIMSettingActivity settings = ChatScreens.next(TIMSettingActivity.class);
        click(settings, R.id.ll_tim_setting_report);
        AppReportActivity report = ChatScreens.next(AppReportActivity.class);

        // Submitting with nothing chosen is rejected before anything is stored, and a toast names
        // the missing type.
        click(report, R.id.tvSubmit);
        assertEquals("请选择举报类型", LoginScreens.toast());
        ChatScreens.withText(report.findViewById(R.id.flType), "虚假简历").performClick();
        click(report, R.id.tvSubmit);
        // With a type but an empty reason, the form still refuses, now asking for the reason.
        assertEquals("举报理由不能为空", LoginScreens.toast());
        LoginScreens.type(report, R.id.et_report_content, "工作经历与面试所说不符");
        // The counter shows the reason's length: the eleven characters of 工作经历与面试所说不符 give "11".
        assertEquals("11", LoginScreens.text(report, R.id.tv_job_report_font_tips));
        click(report, R.id.tvSubmit);
        waitFor("stored", () -> rows("imReports").size() == 1);
        assertEquals("虚假简历", rows("imReports").get(0).get("lx"));
        // Gson reads untyped JSON numbers into Double, so 张伟's number 8001 (from jw8001) compares
        // as 8001.0.
        assertEquals(8001.0, rows("imReports").get(0).get("Jw_SN"));

        // The result dialog appears only after the report is stored. Dismissing it starts my
        // reports, which next then builds.
        waitFor("result dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        LoginScreens.idle();
        AppReportListActivity mine = ChatScreens.next(AppReportListActivity.class);
        RecyclerView list = mine.findViewById(R.id.fw_recycler_view);
        waitFor("my reports", () -> SearchScreens.dataSize(list) == 1);
        String shown = ChatScreens.texts(ChatScreens.laidOut(list));
        // The row's joined text must name the candidate and reason, and show the pending-reply
        // state.
        assertTrue(shown, shown.contains("举报求职者:张伟") && shown.contains("举报原因:虚假简历") && shown.contains("待回复"));
    }
}
