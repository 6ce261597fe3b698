/*
 * Runs the two-step full-time posting. Step 1 gathers name, category and description from three
 * pickers, whose results are routed back with their request intents. Step 2 fills contact and
 * salary and saves, and the stored job is then checked field by field. The second test opens the
 * category picker for a name that matches no category and goes through the whole
 * industry–profession–job tree; the choice is passed back out of the first picker's result.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.PostJobPickNameActivity;
import cn.zennovik.activity.ui.job.activity.PostJobPickTypeActivity2;
import cn.zennovik.activity.ui.job.activity.PostJobStep1Activity;
import cn.zennovik.activity.ui.job.activity.PostJobStep2Activity;
import cn.zennovik.activity.ui.job.activity.PostJobSuccessActivity;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitJobDescriptionModifyActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Posting a full-time job in two steps (name with repeat check, category, description, then salary and the rest). */
@RunWith(RobolectricTestRunner.class)
public class PostFullTimeJobTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    @Test
    public void postsAFullTimeJob() {
        Activity step1 = JobScreens.launch(PostJobStep1Activity::show);

        // name: a name already posted is refused, a new one comes back
        click(step1, R.id.tv_job_name);
        Intent nameRequest = next(step1, PostJobPickNameActivity.class);
        Activity name = start(nameRequest);
        type(name, R.id.edit_search_keyword, "销售代表");
        click(name, R.id.tv_right_title);
        // The duplicate name is reported by an asynchronous toast, and the name page must stay
        // open.
        idleUntil(() -> "相同名称的职位已发布".equals(JobScreens.toast()));
        assertFalse(name.isFinishing());
        type(name, R.id.edit_search_keyword, "电话销售");
        // This is the same pause before confirming as in the AI flow. The name page then finishes
        // because 电话销售 is new.
        later(600);
        click(name, R.id.tv_right_title);
        idleUntil(name::isFinishing);
        returnResult(name, step1, nameRequest);
        assertEquals("电话销售", text(step1, R.id.tv_job_name));

        // category: the categories named like the job
        click(step1, R.id.tv_job_category);
        Intent typeRequest = next(step1, PostJobPickTypeActivity2.class);
        Activity category = start(typeRequest);
        clickRow(category, R.id.rv_search, 0);
        returnResult(category, step1, typeRequest);
        assertEquals("电话销售", text(step1, R.id.tv_job_category));

        // description: from the template of the job's name
        click(step1, R.id.tv_job_description);
        Intent descRequest = next(step1, RecruitJobDescriptionModifyActivity.class);
        Activity desc = start(descRequest);
        android.view.ViewGroup tags = desc.findViewById(R.id.flow_layout);
        idleUntil(() -> tags.getChildCount() > 0);
        // Tapping the first template tag fills the description text asynchronously.
        tags.getChildAt(0).performClick();
        EditText descText = desc.findViewById(R.id.edit_blank_spaces_value);
        idleUntil(() -> descText.getText().toString().startsWith("岗位职责"));
        click(desc, R.id.tv_right_title);
        returnResult(desc, step1, descRequest);

        click(step1, R.id.ll_action_next);
        Activity step2 = start(next(step1, PostJobStep2Activity.class));
        // The contact comes in asynchronously; waiting on it also means step 2 has loaded before
        // any typing.
        idleUntil(() -> "王经理".equals(text(step2, R.id.tv_job_post_contact)));

        // salary: the highest may be at most twice the lowest
        type(step2, R.id.et_job_post_salary_min, "4000");
        // 9000 exceeds 2 × 4000 = 8000, so this save is refused with the toast below.
        type(step2, R.id.et_job_post_salary_max, "9000");
        click(step2, R.id.tv_right_title);
        assertEquals("最高月薪不能超过最低月薪的2倍", JobScreens.toast());
        // 8000 equals 2 × 4000 and passes, so the bound is inclusive.
        type(step2, R.id.et_job_post_salary_max, "8000");
        click(step2, R.id.tv_right_title);
        idleUntil(step2::isFinishing);
        assertEquals("添加职位成功", JobScreens.toast());
        // next() is called only to check that a successful save opens the success page.
        next(step2, PostJobSuccessActivity.class);

        Map<String, Object> job = job("电话销售");
        assertEquals("10102", job.get("JobCategory"));
        // Salary_High reads back as a Double, while State reads back as the string "1".
        assertEquals(8000.0, job.get("Salary_High"));
        assertEquals("1", job.get("State"));
        assertTrue(job.get("Job_Requirement").toString().startsWith("岗位职责"));
    }

    @Test
    public void categoryNotNamedLikeTheJobIsPickedFromTheWholeTree() {
        Activity similar = JobScreens.launchFromFragment(f -> PostJobPickTypeActivity2.show(f, 9, "", "安卓工程师"));
        // no category is named like this job: only the way to the whole tree is offered
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView)
                similar.findViewById(R.id.rv_search)).getAdapter()).getData().isEmpty());
        // With the similar-name list empty, the right title button is the way into the full tree.
        click(similar, R.id.tv_right_title);
        Intent request = next(similar, cn.zennovik.activity.ui.job.activity.PostJobPickTypeActivity.class);
        Activity tree = start(request);
        // Industry row 1, profession row 0 and job row 1 lead to category 20102, named
        // Android开发工程师.
        clickRow(tree, R.id.rv_industry, 1);
        clickRow(tree, R.id.rv_profession, 0);
        clickRow(tree, R.id.rv_job, 1);
        returnResult(tree, similar, request);
        // The similar-name page relays the tree's result into its own result intent under
        // select_job_type and select_job_name.
        Intent picked = org.robolectric.Shadows.shadowOf(similar).getResultIntent();
        assertEquals("20102", picked.getStringExtra("select_job_type"));
        assertEquals("Android开发工程师", picked.getStringExtra("select_job_name"));
    }
}
