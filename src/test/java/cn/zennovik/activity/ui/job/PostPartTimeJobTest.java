/*
 * Posts a part-time job from the chooser. The name page's result goes back to the chooser, which
 * then starts the edit page. Type, time slots and description come from a picker activity, a
 * dialog and a text page. The saved row is checked for kind, category, slot, pay and content.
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
import android.widget.ListView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.PostNewJobActivity;
import cn.zennovik.activity.ui.job.activity.PostPartJobEditActivity;
import cn.zennovik.activity.ui.job.activity.PostPartJobPickNameActivity;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitJobDescriptionModifyActivity2;
import cn.stzp.framework.select.activity.SelectIntentPTMultiJobActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Posting a part-time job (name with repeat check, type, time slots, pay, content). */
@RunWith(RobolectricTestRunner.class)
public class PostPartTimeJobTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    /** Taps the row named {@code name} of a picker column. */
    static void tap(Activity activity, int columnId, String name) {
        // Each row view is built fresh from the adapter and cast to TextView, so this works only
        // on columns whose rows are plain text views.
        ListView list = activity.findViewById(columnId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            if (name.equals(row.getText().toString())) {
                // The position doubles as the row id, and the click goes through the list's item
                // click listener.
                list.performItemClick(row, i, i);
                return;
            }
        }
        // A name that is missing fails the test here instead of leaving the column untouched.
        throw new AssertionError(name + " not in column");
    }

    @Test
    public void postsAPartTimeJob() {
        Activity chooser = JobScreens.launch(PostNewJobActivity::show);
        click(chooser, R.id.iv_job_post_parttime);
        Intent nameRequest = next(chooser, PostPartJobPickNameActivity.class);
        Activity name = start(nameRequest);
        type(name, R.id.edit_job_name, "周末促销员");
        click(name, R.id.ll_action_next);
        idleUntil(name::isFinishing);
        returnResult(name, chooser, nameRequest);

        // The edit page is started by the chooser after it has received the name result, not by
        // the name page.
        Activity edit = start(next(chooser, PostPartJobEditActivity.class));
        idleUntil(() -> "王经理".equals(text(edit, R.id.tv_job_post_contact)));
        assertEquals("周末促销员", text(edit, R.id.tv_job_post_job_name));

        click(edit, R.id.ll_job_post_type);
        Intent typeRequest = next(edit, SelectIntentPTMultiJobActivity.class);
        Activity type = start(typeRequest);
        // 促销员 is chosen in the second column and is stored below as category "401".
        tap(type, R.id.fw_select_col2, "促销员");
        click(type, R.id.fw_select_confirm);
        returnResult(type, edit, typeRequest);
        assertEquals("促销员", text(edit, R.id.tv_job_post_type));

        // the time slots are required
        click(edit, R.id.tv_right_title);
        assertEquals("请选择兼职时段", JobScreens.toast());
        click(edit, R.id.tv_job_post_part_time);
        // The slot picker is a dialog, so its views are reached through the latest dialog shown.
        Dialog slots = ShadowDialog.getLatestDialog();
        slots.findViewById(R.id.tv_week_day).performClick();
        slots.findViewById(R.id.tv_post_time_morning).performClick();
        slots.findViewById(R.id.tv_confirm).performClick();
        // Weekend plus morning shows as 周末 上午 and is stored as PtJob_WorkTime "2".
        assertEquals("周末 上午", text(edit, R.id.tv_job_post_part_time));

        // Pay of 120 reads back from the stored row as the Double 120.0.
        type(edit, R.id.et_job_post_part_salary, "120");
        click(edit, R.id.ll_job_post_desc);
        Intent descRequest = next(edit, RecruitJobDescriptionModifyActivity2.class);
        Activity desc = start(descRequest);
        type(desc, R.id.edit_blank_spaces_value, "周末商场促销，发放传单。");
        click(desc, R.id.tv_right_title);
        returnResult(desc, edit, descRequest);

        // With every field now set, the save that was refused earlier goes through.
        click(edit, R.id.tv_right_title);
        idleUntil(edit::isFinishing);
        assertEquals("添加职位成功", JobScreens.toast());
        Map<String, Object> job = job("周末促销员");
        assertEquals("兼职", job.get("Job_Kind"));
        assertEquals("401", job.get("JobCategory"));
        assertEquals("2", job.get("PtJob_WorkTime"));
        assertEquals(120.0, job.get("PtJob_Salary"));
        assertEquals("周末商场促销，发放传单。", job.get("Job_Requirement"));
    }
}
