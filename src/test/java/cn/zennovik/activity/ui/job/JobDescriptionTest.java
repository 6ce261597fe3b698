/*
 * Tests the two job description editors. The first fills its text from tag templates looked up by
 * job name and returns it as the "result" extra. The second offers an AI dialog that writes from
 * short notes and a template dialog whose text can be put in. Tags, AI text and templates all
 * arrive from the server, so every click on them waits on a filled view first.
 */
package cn.zennovik.activity.ui.job;

import static cn.zennovik.activity.ui.job.JobScreens.click;
import static cn.zennovik.activity.ui.job.JobScreens.idleUntil;
import static cn.zennovik.activity.ui.job.JobScreens.text;
import static cn.zennovik.activity.ui.job.JobScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitJobDescriptionModifyActivity;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitJobDescriptionModifyActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Writing a job description from templates (by the job's name) or with AI help. */
@RunWith(RobolectricTestRunner.class)
public class JobDescriptionTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    @Test
    public void templateByTagFillsTheDescriptionWhichMustNotBeEmpty() {
        // The screen opens with an empty description, so saving at once must be refused with the
        // empty-description toast.
        Activity desc = JobScreens.launch(host -> RecruitJobDescriptionModifyActivity.show(host, 1, "行政专员", ""));
        click(desc, R.id.tv_right_title);
        assertEquals("职位描述不能为空", JobScreens.toast());

        // Tags load from the server for the name "行政专员"; tapping the first one must bring template
        // text that contains "行政事务".
        ViewGroup tags = desc.findViewById(R.id.flow_layout);
        idleUntil(() -> tags.getChildCount() > 0);
        tags.getChildAt(0).performClick();
        idleUntil(() -> text(desc, R.id.edit_blank_spaces_value).contains("行政事务"));
        click(desc, R.id.tv_right_title);
        // No caller consumes the result here, so the finished screen's code and extra are read
        // from its shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(desc).getResultCode());
        assertTrue(shadowOf(desc).getResultIntent().getStringExtra("result").contains("行政事务"));
    }

    @Test
    public void aiWritesFromTheNotesAndATemplateCanReplaceIt() {
        PostJobDetailBean bean = new PostJobDetailBean();
        bean.mJobName = "销售代表";
        bean.jobCategoryCn = "销售代表";
        // This entry takes the calling fragment, so launchFromFragment is used; the screen is
        // ready once the template entry is visible.
        Activity desc = JobScreens.launchFromFragment(f -> RecruitJobDescriptionModifyActivity2.show(f, 1, bean));
        idleUntil(() -> desc.findViewById(R.id.ll_job_desc_templete).getVisibility() == View.VISIBLE);

        click(desc, R.id.ll_action_ai);
        Dialog ai = ShadowDialog.getLatestDialog();
        ((TextView) ai.findViewById(R.id.edit_excontent)).setText("需要会开车");
        // The same button first sends the notes; once the AI text contains them, its label reads
        // "确认使用" and a second click copies the text into the description.
        ai.findViewById(R.id.ll_action_ai).performClick();
        TextView aiText = ai.findViewById(R.id.tv_ai_content);
        idleUntil(() -> aiText.getText().toString().contains("需要会开车"));
        assertEquals("确认使用", ((TextView) ai.findViewById(R.id.tv_action_ai)).getText().toString());
        ai.findViewById(R.id.ll_action_ai).performClick();
        assertTrue(text(desc, R.id.edit_blank_spaces_value).contains("负责销售代表相关工作"));

        click(desc, R.id.ll_job_desc_templete);
        Dialog templates = ShadowDialog.getLatestDialog();
        TextView template = templates.findViewById(R.id.tv_content);
        idleUntil(() -> template.getText().toString().contains("开发和维护客户"));
        // In the template dialog, the view with id ll_action_ai applies the template, and its text
        // must then appear in the description.
        templates.findViewById(R.id.ll_action_ai).performClick();
        assertTrue(text(desc, R.id.edit_blank_spaces_value).contains("开发和维护客户"));
    }
}
