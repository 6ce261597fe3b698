/*
 * Exercises the interview flows: sending an invitation from received resumes, editing the
 * invitation template, the schedule and notice lists, cancelling and re-inviting, rating a
 * finished interview and the filter menus on the notice lists, plus error states. Tests seed
 * interview rows through the interview helper and StubServer, then drive screens with the
 * SearchScreens and InviteScreens helpers. Screens that start others are followed by starting the
 * captured intent by hand, and results are fed back with receiveResult. sendScreen and pickTime
 * are shared steps: the first reaches a loaded invitation screen, the second fills its date and
 * time, and a send must come after both.
 */
package cn.zennovik.activity.ui.resume;

import static cn.zennovik.activity.ui.resume.InviteScreens.*;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.row;
import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.filter.bean.EntDepartment;
import cn.zennovik.activity.ui.personal.MeScreens;
import cn.zennovik.activity.ui.resume.activity.InterviewCommentActivity;
import cn.zennovik.activity.ui.resume.activity.InterviewCommentListActivity;
import cn.zennovik.activity.ui.resume.activity.InterviewNoticeActivity;
import cn.zennovik.activity.ui.resume.activity.ReceiveResumeActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeInterviewNoticeActivity;
import cn.zennovik.activity.ui.resume.data.InterViewNotice;
import cn.zennovik.activity.ui.resume.data.InterviewCommentListData;
import cn.zennovik.activity.ui.resume.data.ReceiverResume;
import cn.zennovik.activity.ui.resume.data.ResumeInterviewSchedule;
import cn.zennovik.activity.ui.resume.fragment.InterviewNoticeFragment;
import cn.zennovik.activity.ui.resume.fragment.InterviewNoticeScheduleFragment;
import cn.zennovik.activity.ui.resume.fragment.ResumeReceiverFragment;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.server.StubServer;
import cn.stzp.framework.view.DropDownMenu;
import cn.stzp.framework.view.MultiplePageView;

import com.necer.calendar.BaseCalendar;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Interview invitations (sent, changed), templates, the schedule and notices, cancelling, rating. */
@RunWith(RobolectricTestRunner.class)
public class InterviewJobsTest {

    @Before
    public void setUp() {
        login();
    }

    /** An interview of 张伟 for 销售代表 on {@code day} at {@code time}, state 1 (约面) unless given. */
    private static void interview(int id, LocalDate day, String time, String status) {
        // Fills one interview row with a fixed application, job, applicant and resume. The day is
        // formatted by LocalDate.toString as year-month-day, matching what the send screen writes,
        // and the status is passed as a string.
        StubServer.insert("interviews", String.format("{\"id\":%d,\"EntSN\":\"1001\",\"ApplyId\":7001,\"Job_SN\":5001,\"Jw_SN\":\"8001\","
                + "\"Res_SN\":9001,\"IV_Date\":\"%s\",\"IV_Date_More\":\"%s\",\"IV_Addr\":\"白城市中兴西大路1号\",\"IV_Mess\":\"带简历\","
                + "\"Status\":\"%s\"}", id, day, time, status));
    }

    /** The send-interview screen for the checked applicant 张伟 of the received resumes. */
    private static Activity sendScreen() {
        FragmentActivity received = launch(ReceiveResumeActivity::show);
        ResumeReceiverFragment tab = page(received, ResumeReceiverFragment.class, 0);
        RecyclerView pending = list(tab);
        // Waits for the three pending applicants before checking one, because the row position is
        // looked up by name among the loaded items.
        idleUntil(() -> items(pending, ReceiverResume.class).size() == 3);
        clickInRow(pending, position(pending, ReceiverResume.class, r -> r.getJwName().equals("张伟")), R.id.iv_app_list_item_check);
        click(tab.getView(), R.id.tv_send_interview);
        // The next intent is started by hand; the send screen is returned only after its address
        // is filled from the template.
        Activity send = start(next(received));
        TextView address = send.findViewById(R.id.tv_interview_address);
        idleUntil(() -> address.getText().length() > 0);
        return send;
    }

    /** Taps a day, then sets the time wheels (hour, minute) and confirms. */
    private static void pickTime(Activity send, LocalDate day, int hour, int minute) {
        // Tapping a day opens the time wheel dialog, which is then read as the newest dialog.
        tapDay((BaseCalendar) send.findViewById(R.id.miui10Calendar), day);
        android.app.Dialog wheel = ShadowDialog.getLatestDialog();
        View root = wheel.getWindow().getDecorView();
        java.util.List<NumberPicker> pickers = new java.util.ArrayList<>();
        collect(root, pickers);
        // The pickers are taken in collect's order, so the first is the hour and the second the
        // minute; 10 and 30 give the stored time 10:30.
        pickers.get(0).setValue(hour);
        pickers.get(1).setValue(minute);
        clickInDialog(R.id.fw_wheel_confirm);
    }

    private static void collect(View v, java.util.List<NumberPicker> out) {
        // NumberPicker is itself a ViewGroup, so it is matched before the ViewGroup branch and its
        // inner views are never searched. The walk is depth first in child order.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The template fills the address; date and time come from the calendar; the applicant moves to 面试. */
    @Test
    public void sendInterviewInvitation() {
        Activity send = sendScreen();
        // The address comes from the template and differs from the one in the interview helper, so
        // a match shows the template filled it.
        assertEquals("白城市洮北区中兴西大路1号", ((TextView) send.findViewById(R.id.tv_interview_address)).getText().toString());
        click(send.getWindow().getDecorView(), R.id.ll_action_send);
        // Sending before a date is picked is refused at once with a toast.
        assertEquals("请选择面试日期", toast());
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        pickTime(send, tomorrow, 10, 30);
        click(send.getWindow().getDecorView(), R.id.ll_action_send);
        idleUntil(send::isFinishing);
        assertTrue(ShadowToast.showedToast("通知面试成功"));
        java.util.Map<String, Object> iv = only("interviews");
        // The only interview row must hold tomorrow's date, the picked time and the template
        // address.
        assertEquals(tomorrow.toString(), iv.get("IV_Date"));
        assertEquals("10:30", iv.get("IV_Date_More"));
        assertEquals("白城市洮北区中兴西大路1号", iv.get("IV_Addr"));
        // Sending also moves application 7001 to state 3.
        assertEquals("3", row("applications", "ID", 7001).get("State"));
    }

    /** An edited template is saved and the invitation screen shows it on return. */
    @Test
    public void editInterviewTemplate() {
        Activity send = sendScreen();
        click(send.getWindow().getDecorView(), R.id.ll_jump_resume_interview_templete);
        Intent editIntent = next(send);
        Activity edit = start(editIntent);
        View page = edit.getWindow().getDecorView();
        TextView address = edit.findViewById(R.id.edit_interview_address);
        // Waits for the editor to load the current template before typing, so the typed text
        // replaces the loaded value.
        idleUntil(() -> address.getText().length() > 0);
        type(page, R.id.edit_interview_address, "白城市海明路9号二楼");
        type(page, R.id.edit_interview_requirement, "请带身份证");
        click(page, R.id.ll_action_modify);
        idleUntil(() -> ShadowToast.showedToast("修改成功"));
        // The save writes the address into the template row whose Lx is 1.
        assertEquals("白城市海明路9号二楼", row("interviewTemplates", "Lx", "1").get("Ent_Contact_Address"));
        edit.finish();
        // Returning RESULT_OK to the send screen makes it reload the template; both the
        // requirement and the address must show the edited text.
        shadowOf(send).receiveResult(editIntent, Activity.RESULT_OK, new Intent());
        TextView requirement = send.findViewById(R.id.edit_interview_requirement);
        idleUntil(() -> "请带身份证".equals(requirement.getText().toString()));
        assertEquals("白城市海明路9号二楼", ((TextView) send.findViewById(R.id.tv_interview_address)).getText().toString());
    }

    /** The schedule shows the coming interviews by day; the notice list filters by state. */
    @Test
    public void scheduleAndNotices() {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // Two interviews fall tomorrow, one with status 2 (shown as cancelled), plus one
        // yesterday.
        interview(801, tomorrow, "10:00", "1");
        interview(802, tomorrow, "15:00", "2");
        interview(803, LocalDate.now().minusDays(1), "09:00", "1");
        FragmentActivity notices = launch(InterviewNoticeActivity::show);
        RecyclerView schedule = list(page(notices, InterviewNoticeScheduleFragment.class, 0));
        // The schedule has two entries; tomorrow's is the second and holds one interview, though
        // two fall on that day, one of them with status 2.
        idleUntil(() -> items(schedule, ResumeInterviewSchedule.class).size() == 2);
        ResumeInterviewSchedule day = items(schedule, ResumeInterviewSchedule.class).get(1);
        assertEquals(tomorrow.toString(), day.getDate());
        assertEquals(1, day.getItems().size());

        InterviewNoticeFragment all = page(notices, InterviewNoticeFragment.class, 0);
        RecyclerView list = list(all);
        idleUntil(() -> items(list, InterViewNotice.class).size() == 3);
        // The unfiltered list shows all three, and the first is the one with status 2.
        assertEquals("已取消", items(list, InterViewNotice.class).get(0).getInterviewStatus()); // the latest first
        // Setting the state filter to 3 and reloading the pages leaves one interview, shown as
        // ended.
        all.getResumeRequestParams().setInterviewState("3");
        all.updateAllPage();
        idleUntil(() -> items(list, InterViewNotice.class).size() == 1);
        assertEquals("已结束", items(list, InterViewNotice.class).get(0).getInterviewStatus());
    }

    /** A coming interview is opened and cancelled, then invited to again (the new one replaces it). */
    @Test
    public void openCancelAndReinvite() {
        interview(801, LocalDate.now().plusDays(2), "14:00", "1");
        FragmentActivity notices = launch(InterviewNoticeActivity::show);
        RecyclerView list = list(page(notices, InterviewNoticeFragment.class, 0));
        idleUntil(() -> items(list, InterViewNotice.class).size() == 1);
        // Taps row 0 to open its detail, which is started by hand from the captured intent.
        clickInRow(list, 0, 0);
        Activity detail = start(next(notices));
        TextView state = detail.findViewById(R.id.tv_interview_state);
        idleUntil(() -> "已约面".equals(state.getText().toString()));
        // The remark entry's dialog, once confirmed, cancels the interview: the state text changes
        // and the row's Status becomes 2.
        click(detail.getWindow().getDecorView(), R.id.ll_jump_resume_remark);
        clickInDialog(R.id.fw_dialog_btn_right);
        idleUntil(() -> "已取消".equals(state.getText().toString()));
        assertEquals("2", row("interviews", "id", 801).get("Status"));

        TextView again = detail.findViewById(R.id.ll_action_change_interview);
        // A cancelled interview's change button reads as a fresh invitation, and it opens the send
        // screen again.
        assertEquals("重新邀约面试", again.getText().toString());
        again.performClick();
        Activity send = start(next(detail));
        pickTime(send, LocalDate.now().plusDays(3), 9, 0);
        click(send.getWindow().getDecorView(), R.id.ll_action_send);
        // Sending over an existing interview asks for confirmation before it goes out.
        clickInDialog(R.id.fw_dialog_btn_right); // 确认修改
        idleUntil(send::isFinishing);
        assertEquals(2, rows("interviews").size());
        // The stub keeps both rows; the new one is second, with status 1.
        assertEquals("1", rows("interviews").get(1).get("Status"));
    }

    /** The me tab's reward icon opens the ratings: one finished interview waits (立即点评 shows the notices,
     *  filtered by that screen's department/job and keyword); rated (came, with tags), it is listed. */
    @Test
    public void rateFinishedInterview() {
        // A past interview with status 1 counts as waiting for a rating.
        interview(803, LocalDate.now().minusDays(1), "09:00", "1");
        Activity me = MeScreens.meTab();
        Activity waiting = MeScreens.tap(me, R.id.iv_interview_reward, InterviewCommentListActivity.class);
        // The count view exists only after the screen has loaded, so the wait checks for it before
        // reading its text.
        idleUntil(() -> waiting.findViewById(R.id.tv_interview_uncomment_count) != null);
        assertEquals("还有 1位 待评价面试者", ((TextView) waiting.findViewById(R.id.tv_interview_uncomment_count)).getText().toString());
        click(waiting.getWindow().getDecorView(), R.id.tv_interview_comment);
        FragmentActivity notices = start(next(waiting));
        assertTrue(notices instanceof ResumeInterviewNoticeActivity);
        RecyclerView noticeList = list(page(notices, InterviewNoticeFragment.class, 0));
        idleUntil(() -> items(noticeList, InterViewNotice.class).size() == 1);
        // its own 部门职位 and 搜索 filter the list: 普工 has no interview, then 全部; 赵敏 matches nobody
        DropDownMenu menu = notices.findViewById(R.id.dropdown_menu);
        TextView emptyTip = page(notices, InterviewNoticeFragment.class, 0).getView().findViewById(R.id.tv_empty_tip1);
        withText(menu, "部门职位").performClick();
        // The job list lives in the menu's third child and that child's third child, so this
        // lookup depends on the menu's layout.
        RecyclerView jobs = ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).findViewById(R.id.rv_job);
        idleUntil(() -> dataSize(jobs) > 1);
        // Choosing a job with no interviews shows the empty tip; the tab, now labelled with that
        // job, is reopened and row 0 brings the whole list back.
        clickInRow(jobs, position(jobs, EntDepartment.JobListBean.class, j -> "普工".equals(j.getJobName())), 0);
        idleUntil(emptyTip::isShown);
        withText(menu, "普工").performClick();
        clickInRow(jobs, 0, 0);
        idleUntil(noticeList::isShown);
        click(notices.getWindow().getDecorView(), R.id.tv_right_title);
        Intent search = next(notices);
        Activity keyword = start(search);
        type(keyword.getWindow().getDecorView(), R.id.edit_search, "赵敏");
        click(keyword.getWindow().getDecorView(), R.id.iv_resume_search);
        // Waits a second so the search screen can set its result before it is delivered to the
        // notices screen.
        later(1000);
        shadowOf(notices).receiveResult(search, Activity.RESULT_OK, shadowOf(keyword).getResultIntent());
        idleUntil(emptyTip::isShown);
        // The empty tip repeats the searched keyword, so the keyword filter was applied.
        assertEquals("还没有赵敏的面试记录，赶快行动邀约", emptyTip.getText().toString());

        // Opens the rating screen straight for interview 803, the one seeded above, from a host
        // fragment.
        Activity rate = launchFromFragment(f -> InterviewCommentActivity.show(f, 1, 803, 0));
        View page = rate.getWindow().getDecorView();
        TextView name = rate.findViewById(R.id.tv_interview_comment_em_name);
        idleUntil(() -> "张伟".equals(name.getText().toString()));
        click(page, R.id.tv_interview_comment_submit);
        // Submitting before choosing whether the candidate came is refused with a toast.
        assertEquals("请选择面试者是否如约到面", toast());
        click(page, R.id.ll_interview_cmm_good);
        RecyclerView tags = rate.findViewById(R.id.rv_interview_comment_tag);
        // Tags 0 and 2 are picked, and the stored Tags joins their names with a comma in that
        // order.
        clickInRow(tags, 0, 0);
        clickInRow(tags, 2, 0);
        type(page, R.id.et_interview_comment_extra, "准时，表达清楚");
        click(page, R.id.tv_interview_comment_submit);
        idleUntil(rate::isFinishing);
        java.util.Map<String, Object> c = only("interviewComments");
        assertEquals("准时到达,沟通顺畅", c.get("Tags"));
        // Choosing the arrived option stores IsInterview as true.
        assertEquals(true, c.get("IsInterview"));

        Activity list = MeScreens.tap(me, R.id.iv_interview_reward, InterviewCommentListActivity.class);
        RecyclerView rated = list.findViewById(R.id.fw_recycler_view);
        // Reopened after rating, the list holds the one rated interview.
        idleUntil(() -> items(rated, InterviewCommentListData.class).size() == 1);
    }

    /** A failure answer (the session ran out) ends the loading pages of the ratings list and a rating screen. */
    @Test
    public void ratingPagesShowAFailedAnswer() {
        // Replacing the logged-in session's token with another value makes every request fail, so
        // both screens must reach the error state rather than stay loading.
        StubServer.update("sessions", "token", AppAccountHelper.getAccount().getToken(), "{\"token\":\"expired\"}");
        Activity list = launch(InterviewCommentListActivity::show);
        idleUntil(() -> pageState(list.findViewById(R.id.fw_recycler_view)) == MultiplePageView.STATUS_ERROR);
        Activity rate = launchFromFragment(f -> InterviewCommentActivity.show(f, 1, 803, 0));
        idleUntil(() -> pageState(rate.findViewById(R.id.fw_base_content_container)) == MultiplePageView.STATUS_ERROR);
    }

    private static int pageState(View v) {
        while (!(v instanceof MultiplePageView)) v = (View) v.getParent();
        return ((MultiplePageView) v).getViewStatus();
    }

    /** Picking a whole department keeps its jobs' interviews, on the notices' 职位筛选 and on 立即点评's 部门职位. */
    @Test
    public void departmentPickKeepsItsInterviews() {
        // Moves job 5002 into the department, so that department holds the job of the second
        // interview.
        StubServer.update("jobs", "Job_SN", "5002", "{\"Dept_Name\":\"生产部\"}");
        interview(803, LocalDate.now().minusDays(1), "09:00", "1");
        // A second past interview for job 5002, so both notice lists start with two interviews.
        StubServer.insert("interviews", "{\"id\":804,\"EntSN\":\"1001\",\"ApplyId\":7002,\"Job_SN\":5002,\"Jw_SN\":\"8002\","
                + "\"Res_SN\":9002,\"IV_Date\":\"" + LocalDate.now().minusDays(1) + "\",\"IV_Date_More\":\"10:00\",\"Status\":\"1\"}");
        FragmentActivity notices = launch(InterviewNoticeActivity::show);
        InterviewNoticeFragment all = page(notices, InterviewNoticeFragment.class, 0);
        pickDepartment(all.getView().findViewById(R.id.dropdown_menu), "职位筛选", list(all));

        // The same department pick is repeated on the notices opened from the rating screen, whose
        // menu tab has a different label.
        Activity waiting = MeScreens.tap(MeScreens.meTab(), R.id.iv_interview_reward, InterviewCommentListActivity.class);
        idleUntil(() -> waiting.findViewById(R.id.tv_interview_comment) != null);
        click(waiting.getWindow().getDecorView(), R.id.tv_interview_comment);
        FragmentActivity rate = start(next(waiting));
        pickDepartment(rate.findViewById(R.id.dropdown_menu), "部门职位", list(page(rate, InterviewNoticeFragment.class, 0)));
    }

    /** Opens the menu's department tab on two interviews, picks 生产部 as a whole: only 李娜's (普工) stays. */
    private static void pickDepartment(DropDownMenu menu, String tab, RecyclerView notices) {
        // Both interviews must be listed before filtering, so the drop to one proves the filter.
        idleUntil(() -> items(notices, InterViewNotice.class).size() == 2);
        withText(menu, tab).performClick();
        RecyclerView departments = menu.findViewById(R.id.rv_department);
        idleUntil(() -> items(departments, EntDepartment.class).stream().anyMatch(d -> "生产部".equals(d.getDeptName())));
        // The department row is found by name, because its position depends on the loaded order.
        clickInRow(departments, position(departments, EntDepartment.class, d -> "生产部".equals(d.getDeptName())), 0);
        // Row 0 of the job list picks the department as a whole rather than one job, so the
        // interview whose job was moved into it stays.
        clickInRow(menu.findViewById(R.id.rv_job), 0, 0);
        idleUntil(() -> items(notices, InterViewNotice.class).size() == 1);
        assertEquals("李娜", items(notices, InterViewNotice.class).get(0).getJwName());
    }
}
