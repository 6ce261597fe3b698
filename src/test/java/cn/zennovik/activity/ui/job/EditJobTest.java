/*
 * Drives the job editors under Robolectric against the stub server. Each test opens an editor
 * through its real entry call, waits for the server's data to fill the form, and then clicks and
 * types through the JobScreens helpers. Sub-screens are started from the intent the editor fired,
 * and their results go back with that same request. A save is checked twice: first by its toast,
 * then by reading the stored row back from the server's jobs table.
 */
package cn.zennovik.activity.ui.job;

import static cn.zennovik.activity.ui.job.JobScreens.click;
import static cn.zennovik.activity.ui.job.JobScreens.idleUntil;
import static cn.zennovik.activity.ui.job.JobScreens.job;
import static cn.zennovik.activity.ui.job.JobScreens.next;
import static cn.zennovik.activity.ui.job.JobScreens.returnResult;
import static cn.zennovik.activity.ui.job.JobScreens.start;
import static cn.zennovik.activity.ui.job.JobScreens.text;
import static cn.zennovik.activity.ui.job.JobScreens.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.JobDetailActivity;
import cn.zennovik.activity.ui.job.activity.PostFullJobEditActivity;
import cn.zennovik.activity.ui.job.activity.PostPartJobEditActivity;
import cn.zennovik.activity.ui.job.activity.SearchHopeJobAreaActivity;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitJobDescriptionModifyActivity2;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;

import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Editing a posted full-time and part-time job (JOB_INFO, then JOBOPER action=edit); a job's hot area. */
@RunWith(RobolectricTestRunner.class)
public class EditJobTest {

    /**
     * Runs before each test; login resets the stub server first, so rows written by one test do
     * not carry over into the next.
     */
    @Before
    public void logIn() {
        JobScreens.login();
    }

    @Test
    public void editsAFullTimeJob() {
        // The editor gets only the SN, so its form stays empty until the server's answer is
        // delivered on the main looper; that is why the next line waits on the job name.
        Activity edit = JobScreens.launch(host -> PostFullJobEditActivity.editJob(host, "5001"));
        idleUntil(() -> text(edit, R.id.tv_job_post_job_name).startsWith("销售代表"));
        assertEquals("4000", text(edit, R.id.et_job_post_salary_min));

        // the seeded job has no description yet
        click(edit, R.id.tv_right_title);
        assertEquals("请完善职位描述", JobScreens.toast());
        click(edit, R.id.ll_job_post_desc);
        // next takes the started intent off the queue and checks its class; the same intent has to
        // go to returnResult so the editor can match the result to its request.
        Intent descRequest = next(edit, RecruitJobDescriptionModifyActivity2.class);
        Activity desc = start(descRequest);
        type(desc, R.id.edit_blank_spaces_value, "负责门店销售。");
        click(desc, R.id.tv_right_title);
        // returnResult hands the description screen's result code and intent to the editor, then
        // idles the looper, so the text is in the editor before the next save.
        returnResult(desc, edit, descRequest);

        type(edit, R.id.et_job_post_salary_max, "7000");
        click(edit, R.id.tv_right_title);
        // The editor starts finishing only after the save answer arrives, so the toast and row
        // checks below must come after this wait.
        idleUntil(edit::isFinishing);
        assertEquals("修改职位成功", JobScreens.toast());
        Map<String, Object> job = job("销售代表");
        // The salary reads back as 7000.0 because Gson turns JSON numbers into Double in an
        // untyped Map.
        assertEquals(7000.0, job.get("Salary_High"));
        assertEquals("负责门店销售。", job.get("Job_Requirement"));
    }

    @Test
    public void hotAreaOfTheWorkPlaceIsPickedFromTheServersList() {
        Activity edit = JobScreens.launch(host -> PostFullJobEditActivity.editJob(host, "5002"));
        idleUntil(() -> text(edit, R.id.tv_job_post_job_name).startsWith("普工"));
        click(edit, R.id.ll_job_post_work_area);
        Intent request = next(edit, SearchHopeJobAreaActivity.class);
        Activity areas = start(request);
        RecyclerView list = areas.findViewById(R.id.lv_right);
        // The area list is filled from the server with four places; clickRow first lays the list
        // out at 1080×1920 if row 1 has no view holder yet.
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        JobScreens.clickRow(areas, R.id.lv_right, 1);
        click(areas, R.id.ll_action_modify_area);
        returnResult(areas, edit, request);
        assertEquals("万达广场", text(edit, R.id.tv_job_post_work_area));

        // Picking a hot area does not make the job savable; the description check still refuses
        // it.
        click(edit, R.id.tv_right_title);
        assertEquals("请完善职位描述", JobScreens.toast());
    }

    @Test
    public void editsAPartTimeJobFromItsPreview() {
        JsonObject row = new JsonObject();
        row.addProperty("Job_Name", "餐厅兼职服务员");
        row.addProperty("Job_Kind", "兼职");
        row.addProperty("JobKind", "兼职");
        row.addProperty("JobCategory", "402");
        row.addProperty("JobType", "服务员");
        row.addProperty("PtJob_WorkTime", "16");
        row.addProperty("PtJob_Salary", 20);
        row.addProperty("Job_Requirement", "传菜、收桌。");
        // insertJob stores the row with SN 9001, company 1001 and State "1", then returns the SN
        // as a string for the preview item.
        String sn = JobScreens.insertJob(row, 9001);
        RecruitItemBean item = new RecruitItemBean();
        item.mJobSN = sn;
        item.mJobName = "餐厅兼职服务员";
        Activity preview = JobScreens.launch(host -> JobDetailActivity.show(host, item));
        idleUntil(() -> preview.findViewById(R.id.ll_job_detail_container) != null
                && ((android.view.ViewGroup) preview.findViewById(R.id.ll_job_detail_container)).getChildCount() > 0);

        click(preview, R.id.ll_action_edit);
        Activity edit = start(next(preview, PostPartJobEditActivity.class));
        // The seeded PtJob_WorkTime "16" shows as "工作日 上午"; with only the noon slot chosen, the
        // stored value is expected to be "32".
        idleUntil(() -> "工作日 上午".equals(text(edit, R.id.tv_job_post_part_time)));

        // without any time slot the job cannot be saved
        click(edit, R.id.tv_job_post_part_time);
        Dialog slots = ShadowDialog.getLatestDialog();
        // Tapping morning again deselects the seeded slot, which leaves no slot at all, so the
        // next save is refused.
        slots.findViewById(R.id.tv_post_time_morning).performClick();
        slots.findViewById(R.id.tv_confirm).performClick();
        click(edit, R.id.tv_right_title);
        assertEquals("请选择兼职时段", JobScreens.toast());
        click(edit, R.id.tv_job_post_part_time);
        slots = ShadowDialog.getLatestDialog();
        slots.findViewById(R.id.tv_post_time_noon).performClick();
        slots.findViewById(R.id.tv_confirm).performClick();

        // The part-time salary 25 is stored and reads back as 25.0 through Gson's Double.
        type(edit, R.id.et_job_post_part_salary, "25");
        click(edit, R.id.tv_right_title);
        idleUntil(edit::isFinishing);
        assertEquals("修改职位成功", JobScreens.toast());
        Map<String, Object> job = job("餐厅兼职服务员");
        assertEquals("32", job.get("PtJob_WorkTime"));
        assertEquals(25.0, job.get("PtJob_Salary"));
    }
}
