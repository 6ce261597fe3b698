/*
 * Opens the job picker from a fragment and waits for its two listed jobs. Confirming with nothing
 * chosen must be refused; the test then picks the second row and reads the chosen
 * HomeSearchJobEntity out of the page's result intent.
 */
package cn.zennovik.activity.ui.job;

import static cn.zennovik.activity.ui.job.JobScreens.click;
import static cn.zennovik.activity.ui.job.JobScreens.clickRow;
import static cn.zennovik.activity.ui.job.JobScreens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.ui.job.activity.PickJobActivity;
import cn.zennovik.activity.ui.job.fragment.PickJobFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking one of my open jobs (SELECTJOBJSON lx=0). */
@RunWith(RobolectricTestRunner.class)
public class PickJobTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    @Test
    public void picksAnOpenJob() {
        Activity pick = JobScreens.launchFromFragment(f -> PickJobActivity.show(f, 1));
        RecyclerView list = pick.findViewById(R.id.fw_recycler_view);
        // The list loads asynchronously, so the row count is awaited before any tap.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        click(pick, R.id.tv_confirm);
        assertEquals("请选择职位", JobScreens.toast());
        clickRow(pick, R.id.fw_recycler_view, 1);
        click(pick, R.id.tv_confirm);
        // The job comes back as a Serializable extra under PickJobFragment's key, so the cast
        // needs that same class.
        HomeSearchJobEntity job = (HomeSearchJobEntity) shadowOf(pick).getResultIntent()
                .getSerializableExtra(PickJobFragment.ARGUMENT_CLASS_HOME_SEARCH_JOB);
        assertEquals("普工", job.getJobName());
    }
}
