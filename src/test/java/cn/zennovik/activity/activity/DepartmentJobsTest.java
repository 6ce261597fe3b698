/*
 * Exercises the department list, add and modify screens end to end against StubServer. The list is
 * entered the way a user reaches it: from the department row of the company info screen. Each test
 * starts logged in, with one seeded department (ID 7, sort order 2) already shown in the list. The
 * CompanyScreens helpers carry each started intent to the next screen and poll until the server's
 * answer appears. Returning to the list is simulated by pausing and resuming its controller.
 */
package cn.zennovik.activity.activity;

import static cn.zennovik.activity.ui.entInfo.CompanyScreens.next;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.rows;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.start;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.toast;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.CompanyScreens;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoEditActivity;
import cn.zennovik.server.StubServer;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The company's departments, from the company page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentJobsTest {

    /**
     * Kept as a controller rather than the bare activity so tests can pause and resume it to make
     * the list reload.
     */
    private ActivityController<DepartmentListAcitvity> mListScreen;
    private RecyclerView mList;

    @Before
    public void openDepartments() {
        CompanyScreens.login();
        // Seeds one department for company 1001 with sort order 2; the list must show exactly this
        // row before any test body runs.
        StubServer.insert("departments", "{\"Ent_SN\":\"1001\",\"Dept_ID\":\"7\",\"Dept_Name\":\"销售部\",\"px\":\"2\"}");
        CompanyInfoEditActivity hub = Robolectric.buildActivity(CompanyInfoEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyInfoEditActivity.class)).setup().get();
        hub.findViewById(R.id.ll_ent_department).performClick();
        // next takes the intent the click requested, so the list is built with whatever extras the
        // hub screen put in it.
        mListScreen = Robolectric.buildActivity(DepartmentListAcitvity.class, next(hub, DepartmentListAcitvity.class)).setup();
        mList = mListScreen.get().findViewById(R.id.fw_recycler_view);
        // Waits on the child count rather than the adapter size, so the row views that name()
        // reads already exist.
        waitFor("departments", () -> mList.getChildCount() == 1);
    }

    /**
     * Reads the name from the laid-out child view at this position, which only matches the adapter
     * position while every row fits on screen.
     */
    private String name(int position) {
        return ((TextView) mList.getChildAt(position).findViewById(R.id.tv_name)).getText().toString();
    }

    /** Back on the list: it asks the server again. */
    private void backToList(int count) {
        mListScreen.pause().resume();
        // The wait fails unless the reload ends with exactly count rows on screen.
        waitFor(count + " departments", () -> mList.getChildCount() == count);
    }

    @Test
    public void listShowsTheCompanysDepartments() {
        assertEquals("销售部", name(0));
        assertEquals("2", ((TextView) mList.getChildAt(0).findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void addNeedsANameThenIsListedByOrder() {
        mListScreen.get().findViewById(R.id.tv_right_title).performClick();
        DepartmentAddActivity add = start(DepartmentAddActivity.class, next(mListScreen.get(), DepartmentAddActivity.class));
        ((EditText) add.findViewById(R.id.tv_department_sort)).setText("1");
        add.findViewById(R.id.ll_action_add).performClick();
        assertEquals("请填写部门名称", toast());

        ((EditText) add.findViewById(R.id.tv_department_value)).setText("技术部");
        add.findViewById(R.id.ll_action_add).performClick();
        // The add screen finishes only after the server has accepted the department.
        waitFor("added", add::isFinishing);
        backToList(2);
        // The new department, with sort order 1, is listed ahead of the seeded one with sort order
        // 2.
        assertEquals("技术部", name(0));
        assertEquals("销售部", name(1));
    }

    @Test
    public void editRefusesATakenNameThenSaves() {
        // A second department whose name the edit below tries to take.
        StubServer.insert("departments", "{\"Ent_SN\":\"1001\",\"Dept_ID\":\"8\",\"Dept_Name\":\"人事部\",\"px\":\"3\"}");
        backToList(2);
        // Row 0 is the seeded department (order 2 sorts before order 3), as the name check below
        // confirms.
        CompanyScreens.tapItem(mList, 0);
        DepartmentModifyActivity edit = start(DepartmentModifyActivity.class, next(mListScreen.get(), DepartmentModifyActivity.class));
        EditText name = edit.findViewById(R.id.tv_department_value);
        assertEquals("销售部", name.getText().toString());
        name.setText("人事部");
        edit.findViewById(R.id.tv_right_title).performClick();
        // This is a wait rather than a plain assert because the duplicate-name refusal comes back
        // from the server asynchronously.
        waitFor("refused", () -> "部门名称已存在".equals(toast()));

        name.setText("市场销售部");
        edit.findViewById(R.id.tv_right_title).performClick();
        waitFor("saved", edit::isFinishing);
        mListScreen.pause().resume();
        // Count and name are checked in one condition, so the wait ends only once the reload shows
        // the renamed row.
        waitFor("new name listed", () -> mList.getChildCount() == 2 && "市场销售部".equals(name(0)));
    }

    @Test
    public void deleteRemovesIt() {
        CompanyScreens.tapItem(mList, 0);
        DepartmentModifyActivity edit = start(DepartmentModifyActivity.class, next(mListScreen.get(), DepartmentModifyActivity.class));
        edit.findViewById(R.id.ll_action_delete).performClick();
        waitFor("deleted", edit::isFinishing);

        // Reads the server's store directly rather than the list, to confirm the deletion reached
        // the server.
        List<Map<String, Object>> left = rows("departments");
        assertEquals(0, left.size());
    }
}
