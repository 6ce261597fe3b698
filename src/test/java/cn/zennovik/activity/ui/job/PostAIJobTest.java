/*
 * Walks the AI-assisted posting flow end to end, starting each step page from the intent the
 * previous one fired. The name and category pickers run as separate activities, and their results
 * are fed back into step 1 with the same request intent. The finished job is then looked up by
 * name in the stored data. Along the way the test checks the missing-tag refusal, the AI text
 * built from the category and the contact filled in from the account.
 */
package cn.zennovik.activity.ui.job;

import static cn.zennovik.activity.ui.job.JobScreens.click;
import static cn.zennovik.activity.ui.job.JobScreens.clickRow;
import static cn.zennovik.activity.ui.job.JobScreens.idleUntil;
import static cn.zennovik.activity.ui.job.JobScreens.job;
import static cn.zennovik.activity.ui.job.JobScreens.later;
import static cn.zennovik.activity.ui.job.JobScreens.next;
import static cn.zennovik.activity.ui.job.JobScreens.returnResult;
import static cn.zennovik.activity.ui.job.JobScreens.start;
import static cn.zennovik.activity.ui.job.JobScreens.text;
import static cn.zennovik.activity.ui.job.JobScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.PostJobPickNameActivity;
import cn.zennovik.activity.ui.job.activity.PostJobPickTypeActivity2;
import cn.zennovik.activity.ui.job.activity.PostNewJobActivity;
import cn.zennovik.activity.ui.job.fragment.PostAIJob1Activity;
import cn.zennovik.activity.ui.job.fragment.PostAIJob2Activity;
import cn.zennovik.activity.ui.job.fragment.PostAIJob3Activity;
import cn.zennovik.activity.ui.job.fragment.PostAIJob4Activity;
import cn.zennovik.activity.ui.job.fragment.PostAIJob5Activity;
import cn.zennovik.activity.ui.job.fragment.PostAIJob6Activity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Posting a job with AI help (name and category, tags, salary, AI description, options, address). */
@RunWith(RobolectricTestRunner.class)
public class PostAIJobTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    @Test
    public void postsAJobWithAnAIDescription() {
        Activity chooser = JobScreens.launch(PostNewJobActivity::show);
        click(chooser, R.id.ll_job_post_ai);
        Activity step1 = start(next(chooser, PostAIJob1Activity.class));

        click(step1, R.id.tv_job_name);
        // The request intent is kept because returnResult needs it to route the picker's result
        // back to step1.
        Intent nameRequest = next(step1, PostJobPickNameActivity.class);
        Activity name = start(nameRequest);
        type(name, R.id.edit_search_keyword, "销售");
        // later(600) separates typing from the confirm tap, the same pause the full-time flow uses
        // after typing a new name.
        later(600);
        click(name, R.id.tv_right_title);
        idleUntil(name::isFinishing);
        returnResult(name, step1, nameRequest);
        click(step1, R.id.tv_job_category);
        Intent typeRequest = next(step1, PostJobPickTypeActivity2.class);
        Activity category = start(typeRequest);
        clickRow(category, R.id.rv_search, 0);
        returnResult(category, step1, typeRequest);
        assertEquals("销售代表", text(step1, R.id.tv_job_category));

        // the category has tags: step 2 asks for at least one
        click(step1, R.id.ll_action_next);
        // Step 1 starts step 2 only after something asynchronous completes, so the started intent
        // is awaited before next() reads it.
        idleUntil(() -> shadowOf(step1).peekNextStartedActivity() != null);
        Activity step2 = start(next(step1, PostAIJob2Activity.class));
        idleUntil(() -> ((androidx.recyclerview.widget.RecyclerView) step2.findViewById(R.id.fw_recycler_view)).getAdapter().getItemCount() > 0);
        click(step2, R.id.ll_action_next);
        assertEquals("请选择你的招聘内容", JobScreens.toast());
        // This taps the tag view inside the second row rather than the row itself. That tag is
        // what the stored JobCategoryTag and Job_Requirement carry below.
        JobScreens.clickInRow(step2, R.id.fw_recycler_view, 1, R.id.tvTag);
        click(step2, R.id.ll_action_next);

        Activity step3 = start(next(step2, PostAIJob3Activity.class));
        type(step3, R.id.et_job_post_salary_min, "5000");
        type(step3, R.id.et_job_post_salary_max, "8000");
        click(step3, R.id.ll_action_next);

        Activity step4 = start(next(step3, PostAIJob4Activity.class));
        EditText ai = step4.findViewById(R.id.edit_ai);
        // The AI text arrives asynchronously and must mention the category picked above, 销售代表.
        idleUntil(() -> ai.getText().toString().contains("负责销售代表相关工作"));
        click(step4, R.id.ll_action_next);

        Activity step5 = start(next(step4, PostAIJob5Activity.class));
        assertEquals("王经理", text(step5, R.id.tv_job_post_contact));
        click(step5, R.id.ll_action_next);

        Activity step6 = start(next(step5, PostAIJob6Activity.class));
        // The address list must load before saving; the job is then stored with AddressId "1".
        idleUntil(() -> ((androidx.recyclerview.widget.RecyclerView) step6.findViewById(R.id.fw_recycler_view)).getAdapter().getItemCount() > 0);
        click(step6, R.id.ll_action_save);
        idleUntil(step6::isFinishing);
        assertEquals("添加职位成功", JobScreens.toast());

        // The job is looked up by 销售, the name typed on the name page, not by the category name
        // 销售代表.
        Map<String, Object> job = job("销售");
        assertEquals("10101", job.get("JobCategory"));
        assertEquals("快消品|1", job.get("JobCategoryTag"));
        assertEquals("1", job.get("AddressId"));
        assertTrue(job.get("Job_Requirement").toString().contains("快消品"));
    }
}
