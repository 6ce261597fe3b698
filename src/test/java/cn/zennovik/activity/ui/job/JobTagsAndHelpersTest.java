/*
 * Exercises the pickers reached from a job editor: talent tags, welfare, contact and skills.
 * Pickers opened from the editor are started from the intent it fired; their result goes back
 * through returnResult, and then the editor's field is checked. Pickers with a fragment entry are
 * opened through launchFromFragment, and their result intent is read straight from the finished
 * screen. Rows are tapped with clickRow and clickInRow.
 */
package cn.zennovik.activity.ui.job;

import static cn.zennovik.activity.ui.job.JobScreens.click;
import static cn.zennovik.activity.ui.job.JobScreens.clickInRow;
import static cn.zennovik.activity.ui.job.JobScreens.clickRow;
import static cn.zennovik.activity.ui.job.JobScreens.idleUntil;
import static cn.zennovik.activity.ui.job.JobScreens.next;
import static cn.zennovik.activity.ui.job.JobScreens.returnResult;
import static cn.zennovik.activity.ui.job.JobScreens.start;
import static cn.zennovik.activity.ui.job.JobScreens.text;
import static cn.zennovik.activity.ui.job.JobScreens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.analysis.AnalysisTagActivity;
import cn.zennovik.activity.ui.job.activity.JobContactEditActivity;
import cn.zennovik.activity.ui.job.activity.PostFullJobEditActivity;
import cn.zennovik.activity.ui.job.activity.PostJobPickSkillActivity;
import cn.zennovik.activity.ui.job.activity.PostJobPickWelfareActivity;
import cn.zennovik.activity.ui.job.bean.JobContactBean;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.view.MultiplePageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Talent tags of a job; the helper pickers: welfare, contact, skills. */
@RunWith(RobolectricTestRunner.class)
public class JobTagsAndHelpersTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    /**
     * Opens job 5001 in the full-time editor and waits until its name has loaded, so each test
     * starts from a filled form.
     */
    private static Activity editor() {
        Activity edit = JobScreens.launch(host -> PostFullJobEditActivity.editJob(host, "5001"));
        idleUntil(() -> text(edit, R.id.tv_job_post_job_name).startsWith("销售代表"));
        return edit;
    }

    @Test
    public void tagsOfTheCategoryArePickedForTheJob() {
        Activity edit = editor();
        click(edit, R.id.ll_job_tag);
        Intent request = next(edit, AnalysisTagActivity.class);
        Activity tags = start(request);
        RecyclerView list = tags.findViewById(R.id.fw_recycler_view);
        // Eight tags come for the job's category; tapping the tvTag view in row 4 selects that
        // tag.
        idleUntil(() -> list.getAdapter().getItemCount() == 8);
        clickInRow(tags, R.id.fw_recycler_view, 4, R.id.tvTag);
        click(tags, R.id.tv_right_title);
        // The result extra holds the tag text and a number separated by "|", while the editor then
        // shows only the text part.
        assertEquals("医药行业|2", shadowOf(tags).getResultIntent().getStringExtra(AnalysisTagActivity.ARGUMENT_STRING_JOB_TAGS));
        returnResult(tags, edit, request);
        assertEquals("医药行业", text(edit, R.id.tv_job_tag_desc));

        // a category without tags shows the empty page
        Activity none = JobScreens.launchFromFragment(f -> AnalysisTagActivity.show(f, 1, "", "20201"));
        MultiplePageView page = none.findViewById(R.id.multiplepageview);
        idleUntil(() -> page.getViewStatus() == MultiplePageView.STATUS_EMPTY);
    }

    @Test
    public void welfareIsPickedForTheJob() {
        Activity edit = editor();
        click(edit, R.id.ll_job_post_fuli);
        Intent request = next(edit, PostJobPickWelfareActivity.class);
        Activity welfare = start(request);
        clickRow(welfare, R.id.fw_recycler_view, 0);
        // Rows 0 and 3 make two picks, so the counter reads 2 of 12 and the editor shows both
        // names joined by a comma.
        clickRow(welfare, R.id.fw_recycler_view, 3);
        assertEquals("（2/12）", text(welfare, R.id.tv_welfare_count));
        click(welfare, R.id.tv_right_title);
        returnResult(welfare, edit, request);
        assertEquals("五险一金,周末双休", text(edit, R.id.tv_job_post_fuli));
    }

    @Test
    public void contactNeedsAPersonAndSkillsAText() {
        // The contact starts with no person's name, so the first save stops on the name check.
        JobContactBean bean = new JobContactBean("0", "13800000001", "", "白城市洮北区", "", "hr@zennovik.example", "", false);
        Activity contact = JobScreens.launchFromFragment(f -> JobContactEditActivity.show(f, bean, 1));
        click(contact, R.id.tv_right_title);
        assertEquals("请填写联系人姓名", JobScreens.toast());
        click(contact, R.id.ll_contact_people);
        // The name is typed on the shared blank-space screen and returned into the contact screen.
        Intent request = next(contact, AppBlankSpacesActivity.class);
        Activity people = start(request);
        type(people, R.id.fw_edit_blank_spaces_value, "张三");
        click(people, R.id.tv_right_title);
        returnResult(people, contact, request);
        click(contact, R.id.tv_right_title);
        // The saved contact comes back as a serialized JobContactBean under
        // ARGUMENT_CLASS_CONTACT.
        JobContactBean result = (JobContactBean) shadowOf(contact).getResultIntent()
                .getSerializableExtra(JobContactEditActivity.ARGUMENT_CLASS_CONTACT);
        assertEquals("张三", result.people);

        Activity skills = JobScreens.launchFromFragment(f -> PostJobPickSkillActivity.show(f, "", 1));
        click(skills, R.id.tv_right_title);
        assertEquals("请填写职位技能", JobScreens.toast());
        // The input mixes a full-width comma, a space and an enumeration comma; the expected
        // "Java,SQL,Linux" shows that all of them become plain commas and the space is dropped.
        type(skills, R.id.edit_job_skill, "Java， SQL、Linux");
        click(skills, R.id.tv_right_title);
        assertEquals("Java,SQL,Linux", shadowOf(skills).getResultIntent().getStringExtra(PostJobPickSkillActivity.ARGUMENT_STRING_JOB_SKILL));
    }
}
