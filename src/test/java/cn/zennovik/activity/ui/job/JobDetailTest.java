/*
 * Opens the job preview for seeded job 5001 and checks what it shows and who may go on to edit it.
 * preview() builds the list item, launches the preview and waits until the detail container has
 * been filled from the server. The second test signs in again with a changed EntAccountId, so the
 * same job is seen from a sub-account.
 */
package cn.zennovik.activity.ui.job;

import static cn.zennovik.activity.ui.job.JobScreens.click;
import static cn.zennovik.activity.ui.job.JobScreens.idleUntil;
import static cn.zennovik.activity.ui.job.JobScreens.next;
import static cn.zennovik.activity.ui.job.JobScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.Account;
import cn.zennovik.activity.ui.job.activity.JobDetailActivity;
import cn.zennovik.activity.ui.job.activity.PostFullJobEditActivity;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.zennovik.activity.util.AppAccountHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Previewing a seed job (GetJobPreview) at the company's address chosen for it, and going on to edit it. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    /**
     * Only the SN and name are set on the item; everything else the preview shows comes from the
     * server.
     */
    private static Activity preview(String sn) {
        RecruitItemBean item = new RecruitItemBean();
        item.mJobSN = sn;
        item.mJobName = "销售代表";
        Activity a = JobScreens.launch(host -> JobDetailActivity.show(host, item));
        ViewGroup container = a.findViewById(R.id.ll_job_detail_container);
        idleUntil(() -> container.getChildCount() > 0);
        return a;
    }

    @Test
    public void showsTheJobAndOpensItsEditor() {
        Activity a = preview("5001");
        assertTrue(shows(a.findViewById(R.id.ll_job_detail_container), "销售代表"));
        // The address shown must be the company address chosen for this job.
        assertEquals("白城市洮北区中兴西大路1号3楼", JobScreens.text(a, R.id.tv_job_detail_address_info));
        click(a, R.id.ll_action_edit);
        // The edit action must pass the previewed SN on to the full-time editor under
        // ARGUMENT_STRING_JOB_SN.
        assertEquals("5001", next(a, PostFullJobEditActivity.class).getStringExtra(PostFullJobEditActivity.ARGUMENT_STRING_JOB_SN));
    }

    @Test
    public void subAccountCannotEditAJobOfTheMainAccount() {
        Gson gson = new Gson();
        // The signed-in account is round-tripped through a Gson tree so one field can be changed;
        // EntAccountId "2001" makes it a sub-account that did not post job 5001.
        JsonObject account = gson.toJsonTree(AppAccountHelper.getAccount()).getAsJsonObject();
        account.addProperty("EntAccountId", "2001");
        AppAccountHelper.signIn(gson.fromJson(account, Account.class));
        Activity a = preview("5001");
        click(a, R.id.ll_action_edit);
        assertEquals("子账号不可编辑非本人发布的职位", JobScreens.toast());
        // A refusal must start no screen at all, not merely show the toast.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
