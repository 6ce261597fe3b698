/*
 * Drives the resume-searcher screens under Robolectric against the stub server's "resumeSearchers"
 * table. Each test seeds rows through the searcher helper, opens a screen and taps its controls.
 * It then checks toasts, started intents and the stored rows. The add screen is launched from a
 * fragment for a result, so its finish and result code can be read. List screens are polled with
 * idleUntil until the recycler holds the seeded count, because rows reach the list only after a
 * server round trip.
 */
package cn.zennovik.activity.ui.searcher;

import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherAddActivity;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherListActivity;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherModifyActivity;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.select.activity.SelectCityActivity;
import cn.stzp.framework.select.bean.PickMultiCityParams;
import cn.zennovik.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Saved resume searchers (at most 10): add, list and run, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class ResumeSearcherTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen's server requests are made by a logged-in
        // account.
        login();
    }

    /** A searcher with keyword and place is saved; a keyword over 10 characters and an 11th searcher are refused. */
    @Test
    public void addSearcherChecksKeywordAndLimit() {
        Activity add = launchFromFragment(f -> ResumeSearcherAddActivity.showForResult(f, 1));
        EditText keyword = add.findViewById(R.id.edit_search_keyword);
        // Eleven characters, one past the limit of ten. Saving is refused with the length toast
        // before anything is stored.
        keyword.setText("一二三四五六七八九十一");
        save(add);
        assertEquals("职位关键字长度不能超过10", toast());

        keyword.setText("电工");
        // The clickable part is a nested item inside ll_job_location. Its click starts the city
        // picker, which is caught as the next intent rather than run.
        add.findViewById(R.id.ll_job_location).findViewById(R.id.fw_select_item_edit).performClick();
        Intent pick = next(add);
        assertEquals(SelectCityActivity.class.getName(), pick.getComponent().getClassName());
        PickMultiCityParams city = new PickMultiCityParams();
        city.setAddressCode("220800");
        city.setAddressName("白城市");
        // Hands back a RESULT_OK answer carrying one city, as the picker would. The add screen
        // then fills its location from these params without the picker ever running.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS, city));
        save(add);
        // Saving goes through the server asynchronously, so the test idles until the screen
        // finishes before it reads the result code and the table.
        idleUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("电工", rows("resumeSearchers").get(0).get("Keyword"));
        assertEquals("220800", rows("resumeSearchers").get(0).get("WorkCity"));

        // Seeds ids 700001 to 700009. Together with the row saved above, the table now holds ten,
        // the limit.
        for (int i = 1; i < 10; i++) searcher(String.valueOf(700000 + i), "会计");
        Activity eleventh = launchFromFragment(f -> ResumeSearcherAddActivity.showForResult(f, 1));
        ((EditText) eleventh.findViewById(R.id.edit_search_keyword)).setText("司机");
        ((cn.stzp.framework.view.SeamlessSelectItemLayout) eleventh.findViewById(R.id.ll_job_location)).setText("白城市");
        save(eleventh);
        // The refusal arrives after a server round trip, so the test waits for the toast and
        // compares only its prefix.
        idleUntil(() -> toast().startsWith("最多只能添加10个"));
        // The eleventh screen stays open, and the table below still holds exactly ten rows.
        assertFalse(eleventh.isFinishing());
        assertEquals(10, rows("resumeSearchers").size());
    }

    /** The saved searchers are listed and one runs its search. */
    @Test
    public void listAndRunSearcher() {
        searcher("700001", "电工");
        Activity list = launch(ResumeSearcherListActivity::show);
        RecyclerView rows = list.findViewById(R.id.fw_recycler_view);
        // Rows load asynchronously, so the click below waits until the one seeded searcher is in
        // the adapter's data.
        idleUntil(() -> dataSize(rows) == 1);
        // Tapping the row's search view starts the result list with the searcher's fields carried
        // as EntRequestParams. The keyword and WorkCity come from the seeded row.
        clickInRow(rows, 1, R.id.rv_search_totality);
        Intent search = next(list);
        assertEquals(SearchResultListActivity.class.getName(), search.getComponent().getClassName());
        EntRequestParams params = (EntRequestParams) search.getSerializableExtra(SearchResultListActivity.ARGUMENT_RESUME_REQUESTPARAM);
        assertEquals("电工", params.getKeyWord());
        assertEquals("220800", params.getWorkCity1());
    }

    /** A searcher is edited from the list; an emptied keyword is refused. */
    @Test
    public void editSearcher() {
        searcher("700001", "电工");
        Activity list = launch(ResumeSearcherListActivity::show);
        RecyclerView rows = list.findViewById(R.id.fw_recycler_view);
        idleUntil(() -> dataSize(rows) == 1);
        // Tapping child 0 of the row opens the modify screen for that searcher, caught below as
        // the next intent.
        clickInRow(rows, 1, 0);
        Intent modify = next(list);
        assertEquals(ResumeSearcherModifyActivity.class.getName(), modify.getComponent().getClassName());
        // Runs the captured intent as a real activity, so the edit screen gets the searcher it was
        // opened with.
        Activity edit = start(modify);
        EditText keyword = edit.findViewById(R.id.edit_search_keyword);
        // An emptied keyword is refused with a toast, and the screen stays open for the second
        // attempt.
        keyword.setText("");
        save(edit);
        assertEquals("职位关键字不能为空", toast());
        keyword.setText("维修电工");
        save(edit);
        idleUntil(edit::isFinishing);
        assertEquals("维修电工", rows("resumeSearchers").get(0).get("Keyword"));
    }

    /** In "管理" mode the checked searchers are deleted after confirming. */
    @Test
    public void deleteSearchers() {
        searcher("700001", "电工");
        searcher("700002", "会计");
        Activity list = launch(ResumeSearcherListActivity::show);
        RecyclerView rows = list.findViewById(R.id.fw_recycler_view);
        idleUntil(() -> dataSize(rows) == 2);
        // The title's right text switches the list to management mode, where a row tap checks the
        // row instead of opening it.
        list.findViewById(R.id.tv_right_title).performClick();
        clickInRow(rows, 1, 0);
        list.findViewById(R.id.tv_all_delete).performClick();
        // The dialog's right button confirms the delete.
        clickInDialog(R.id.fw_dialog_btn_right);
        // The stored rows and the shown list shrink separately: first the delete request, then the
        // list's reload. So each is awaited on its own.
        idleUntil(() -> rows("resumeSearchers").size() == 1);
        idleUntil(() -> dataSize(rows) == 1);
    }

    private static void save(Activity screen) {
        // Both the add and the modify screens save through the title's right text. The settle that
        // follows lets the validation toast or the save request run before the caller checks
        // anything.
        screen.findViewById(R.id.tv_right_title).performClick();
        settle();
    }

    private static void searcher(String id, String keyword) {
        // Inserts a complete searcher row for EntSN 1001 with the given id, using the keyword as
        // both title and Keyword. Every other field is fixed, including WorkCity 220800, which the
        // run test expects to find in its request params.
        StubServer.insert("resumeSearchers", "{\"id\":\"" + id + "\",\"EntSN\":\"1001\",\"title\":\"" + keyword + "\",\"Keyword\":\""
                + keyword + "\",\"JobKind\":\"0\",\"WorkCity\":\"220800\",\"JobCategory\":\"\",\"SalaryLow\":\"0\",\"SalaryHigh\":\"50000\","
                + "\"ExprLow\":\"0\",\"ExprHigh\":\"8\",\"Sex\":\"0\",\"AgeLow\":\"16\",\"AgeHigh\":\"63\",\"LearnLow\":\"10\",\"LearnHigh\":\"80\"}");
    }
}
