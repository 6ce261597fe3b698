/*
 * Drives the advanced search form through its city and job pickers, then into the result list.
 * Each step clicks a form field and reads the intent it fired with next. It then starts that
 * picker, taps rows by name and confirms. Robolectric does not carry the picker's result back by
 * itself, so the test hands it to the form with receiveResult before checking the field's shown
 * value. Finally the search button's intent must carry the picked codes in EntRequestParams, and
 * the result screen must load the expected resumes from the stub server.
 */
package cn.zennovik.activity.ui.search;

import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.ui.search.activity.SearchSeniorActivity;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.select.activity.SelectCityActivity;
import cn.stzp.framework.select.activity.SelectIntentMultiJobActivity;
import cn.stzp.framework.view.AppBlankSpacesView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The advanced search's multiple city and job pickers (three at most) return to the form and its search. */
@RunWith(RobolectricTestRunner.class)
public class SeniorSearchPickTest {

    @Before
    public void setUp() {
        // Login comes first because the form and result list call the server with the token. The
        // selected city name makes the city picker open on it, already picked.
        login();
        AppConfig.setSelectCityName("白城市");
    }

    @Test
    public void multiplePicksKeepTheirLimitAndReachTheSearch() {
        // launch runs the entry call on a plain host screen and starts whatever screen it asked
        // for.
        Activity form = launch(SearchSeniorActivity::show);

        form.findViewById(R.id.tv_job_address).performClick();
        Intent askCity = next(form);
        // The click must have asked for the city picker before it is started from that same
        // intent.
        assertEquals(SelectCityActivity.class.getName(), askCity.getComponent().getClassName());
        Activity cities = start(askCity);
        // opens on the form's city (白城市, picked); two districts of 长春 fill the three, a fourth is refused
        tap(cities, R.id.fw_select_col2, "长春市");
        tap(cities, R.id.fw_select_col3, "南关区");
        tap(cities, R.id.fw_select_col3, "宽城区");
        tap(cities, R.id.fw_select_col3, "朝阳区");
        assertEquals("最多选择3个地点", toast());
        cities.findViewById(R.id.fw_select_confirm).performClick();
        // The picker's result code and intent are delivered to the form by hand, as if the picker
        // had returned.
        shadowOf(form).receiveResult(askCity, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // Names are joined with commas in pick order, with the preselected city first.
        assertEquals("白城市,南关区,宽城区", value(form, R.id.tv_job_address));

        form.findViewById(R.id.tv_intent_job).performClick();
        Intent askJob = next(form);
        assertEquals(SelectIntentMultiJobActivity.class.getName(), askJob.getComponent().getClassName());
        Activity jobs = start(askJob);
        tap(jobs, R.id.fw_select_col3, "销售代表");
        tap(jobs, R.id.fw_select_col3, "电话销售");
        // Switching to another category keeps the earlier picks, so the third pick lands there and
        // the fourth is refused. This shows that the limit of three counts across categories.
        tap(jobs, R.id.fw_select_col2, "销售管理");
        tap(jobs, R.id.fw_select_col3, "销售经理");
        tap(jobs, R.id.fw_select_col3, "销售总监");
        assertEquals("最多选择3个职位类别", toast());
        jobs.findViewById(R.id.fw_select_confirm).performClick();
        shadowOf(form).receiveResult(askJob, shadowOf(jobs).getResultCode(), shadowOf(jobs).getResultIntent());
        assertEquals("销售代表,电话销售,销售经理", value(form, R.id.tv_intent_job));

        form.findViewById(R.id.tv_search).performClick();
        Intent search = next(form);
        EntRequestParams params = (EntRequestParams) search.getSerializableExtra(SearchResultListActivity.ARGUMENT_RESUME_REQUESTPARAM);
        // The codes come in the same order as the names shown on the form.
        assertEquals("220800,220102,220103", params.getWorkCity1());
        assertEquals("10101,10102,10201", params.getJobCategorys());
        // 孙磊 has the job but wants 长春市 itself, not a picked district: only the widened search (吉林省, 长春市) adds him below
        Activity results = start(search);
        // List equality needs exactly these two resumes in this order. Any extra row or other
        // order keeps the wait going until it times out.
        idleUntil(() -> names(results).equals(java.util.List.of("张伟", "孙磊")));
    }

    private static java.util.List<String> names(Activity results) {
        java.util.List<String> names = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = results.findViewById(R.id.fw_recycler_view);
        // Adapter items that are not SearchResume are skipped, so only resume names are compared.
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (item instanceof cn.zennovik.activity.ui.resume.data.SearchResume) {
                names.add(((cn.zennovik.activity.ui.resume.data.SearchResume) item).getJwName());
            }
        }
        return names;
    }

    private static String value(Activity form, int id) {
        return ((AppBlankSpacesView) form.findViewById(id)).getTvBlankSpacesValueString();
    }

    /** Taps the row named {@code name} in a picker column. */
    static void tap(Activity picker, int columnId, String name) {
        ListView list = picker.findViewById(columnId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built afresh with a null convert view, and the picker's adapter
            // must give TextView rows.
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            if (name.equals(row.getText().toString())) {
                // Position and id are both the index, so the picker's item listener gets what a
                // real tap would give it.
                list.performItemClick(row, i, i);
                return;
            }
        }
        // A name missing from the column fails at once instead of leaving the pick silently
        // undone.
        throw new AssertionError(name + " not in the column");
    }
}
