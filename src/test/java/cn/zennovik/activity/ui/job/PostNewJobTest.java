/*
 * Checks the post-job chooser: each of its three entries starts its own flow. A sub-account whose
 * publish right is switched off gets a toast instead and starts nothing.
 */
package cn.zennovik.activity.ui.job;

import static cn.zennovik.activity.ui.job.JobScreens.click;
import static cn.zennovik.activity.ui.job.JobScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.Account;
import cn.zennovik.activity.ui.job.activity.PostJobStep1Activity;
import cn.zennovik.activity.ui.job.activity.PostNewJobActivity;
import cn.zennovik.activity.ui.job.activity.PostPartJobPickNameActivity;
import cn.zennovik.activity.ui.job.fragment.PostAIJob1Activity;
import cn.zennovik.activity.util.AppAccountHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing how to post a job (full-time, part-time, with AI help), gated by the sub-account's right. */
@RunWith(RobolectricTestRunner.class)
public class PostNewJobTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    private static Activity open() {
        return JobScreens.launch(PostNewJobActivity::show);
    }

    @Test
    public void eachChoiceOpensItsFlow() {
        // The chooser stays open across all three taps, and each tap is followed at once by a
        // check of the page it starts.
        Activity a = open();
        click(a, R.id.iv_job_post_fulltime);
        next(a, PostJobStep1Activity.class);
        click(a, R.id.iv_job_post_parttime);
        next(a, PostPartJobPickNameActivity.class);
        click(a, R.id.ll_job_post_ai);
        next(a, PostAIJob1Activity.class);
    }

    @Test
    public void subAccountWithoutThePublishRightIsStopped() {
        Gson gson = new Gson();
        // The signed-in account is turned into a JSON tree so two fields can be changed, then read
        // back into an Account and signed in again. Later reads of the account then see a
        // sub-account (EntAccountId set) with IsSubEntAllowPublishJob false.
        JsonObject account = gson.toJsonTree(AppAccountHelper.getAccount()).getAsJsonObject();
        account.addProperty("EntAccountId", "2001");
        account.getAsJsonObject("accouontInfo").addProperty("IsSubEntAllowPublishJob", false);
        AppAccountHelper.signIn(gson.fromJson(account, Account.class));

        Activity a = open();
        click(a, R.id.iv_job_post_fulltime);
        assertEquals("当前子账号无发布职位权限", JobScreens.toast());
        // A null next started activity shows that the tap opened no page after the refusal.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
