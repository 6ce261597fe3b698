/*
 * Drives the two older edit pages on Robolectric after a login. A job with no salary is written
 * straight into the data, given a salary through EditOldSalaryActivity and read back from the
 * stored row. EditJobWhereActivity is checked to refuse an empty street and to hand back the area
 * code and the typed street in its result intent.
 */
package cn.zennovik.activity.ui.job;

import static cn.zennovik.activity.ui.job.JobScreens.idleUntil;
import static cn.zennovik.activity.ui.job.JobScreens.job;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.EditJobWhereActivity;
import cn.zennovik.activity.activity.EditOldSalaryActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older editors: salaries of jobs posted without one (EDITOLDSALARY), a job's work place. */
@RunWith(RobolectricTestRunner.class)
public class LegacyJobEditTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    @Test
    public void oldJobGetsASalary() {
        JsonObject row = new JsonObject();
        row.addProperty("Job_Name", "仓库管理员");
        row.addProperty("JobKind", "全职");
        // With both bounds at 0, this row is the one job the page's list is expected to hold
        // below.
        row.addProperty("Salary_Low", 0);
        row.addProperty("Salary_High", 0);
        JobScreens.insertJob(row, 9002);
        Activity a = Robolectric.buildActivity(EditOldSalaryActivity.class, new Intent(App.getContext(), EditOldSalaryActivity.class))
                .setup().get();
        ListView list = a.findViewById(R.id.list);
        // The list fills asynchronously; waiting for exactly one row also shows that no other job
        // appears.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        TextView save = a.findViewById(R.id.comm_title_tv_right);
        // Saving before any salary is chosen is refused with an error toast.
        save.performClick();
        assertEquals("数据填写出错", JobScreens.toast());
        // The row view is built from the adapter with no recycled view, so the tv_choose click
        // reaches the listener the adapter set on it.
        View rowView = list.getAdapter().getView(0, null, list);
        assertEquals("仓库管理员", ((TextView) rowView.findViewById(R.id.tv_job)).getText().toString());
        rowView.findViewById(R.id.tv_choose).performClick();
        JobScreens.pickWheel(3);
        save.performClick();
        // Finishing is awaited before the success toast and the stored row are checked. The stored
        // high salary compares as a Double, and the wheel pick above comes back as 6000.
        idleUntil(a::isFinishing);
        assertEquals("修改成功", JobScreens.toast());
        assertEquals(6000.0, job("仓库管理员").get("Salary_High"));
    }

    @Test
    public void workPlaceNeedsTheStreet() {
        // An empty detailLocation is passed in so that the first save meets the street check.
        Intent in = new Intent(App.getContext(), EditJobWhereActivity.class).putExtra("code", "220802").putExtra("detailLocation", "");
        Activity a = Robolectric.buildActivity(EditJobWhereActivity.class, in).setup().get();
        TextView save = a.findViewById(R.id.comm_title_tv_right);
        save.performClick();
        assertEquals("请注明具体地址", JobScreens.toast());
        ((TextView) a.findViewById(R.id.et)).setText("海明路8号");
        save.performClick();
        Intent result = shadowOf(a).getResultIntent();
        // The area code passes through unchanged, while the street is the text typed into et.
        assertEquals("220802", result.getStringExtra("code"));
        assertEquals("海明路8号", result.getStringExtra("detailLocation"));
    }
}
