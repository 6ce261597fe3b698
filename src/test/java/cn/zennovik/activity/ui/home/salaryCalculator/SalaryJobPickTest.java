/*
 * Checks the salary lookup's job-category pick end to end. The lookup opens the job picker, two
 * taps in its second and third columns finish it, and its result is handed back to the lookup by
 * hand. The lookup's search then carries the picked category in its page URL.
 */
package cn.zennovik.activity.ui.home.salaryCalculator;

import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.home.salaryCalculator.activity.WorkPlaceExponentActivity;
import cn.stzp.framework.select.activity.SelectIntentJobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The salary lookup's single job-category pick returns to the lookup and its search. */
@RunWith(RobolectricTestRunner.class)
public class SalaryJobPickTest {

    @Test
    public void singleJobPickReturnsAtOnceAndIsSearched() {
        Activity lookup = launch(WorkPlaceExponentActivity::show);
        lookup.findViewById(R.id.ll_job_type).performClick();
        Intent ask = next(lookup);
        assertEquals(SelectIntentJobActivity.class.getName(), ask.getComponent().getClassName());
        Activity picker = start(ask);
        tap(picker, R.id.fw_select_col2, "销售管理");
        tap(picker, R.id.fw_select_col3, "销售总监");
        // The picker has to close on the third-column tap alone; no confirm button is pressed.
        assertTrue(picker.isFinishing());
        // The test hands the finished picker's result code and intent to the lookup here, as
        // onActivityResult would receive them; nothing in this test passes them back any other
        // way.
        shadowOf(lookup).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("销售总监", ((TextView) lookup.findViewById(R.id.tv_job_type_name)).getText().toString());

        lookup.findViewById(R.id.ll_salary_consult_search).performClick();
        String url = next(lookup).getStringExtra("webview_url");
        // The ampersands on both sides require JobCategory to be a whole parameter inside the
        // query, so a value that only starts or ends with 10202 fails.
        assertTrue(url, url.contains("&JobCategory=10202&"));
    }

    /**
     * Builds each row through the adapter with no recycled view and clicks the one whose text
     * equals name, using its position as both position and id. Every row must be a TextView, and a
     * missing name fails the test.
     */
    private static void tap(Activity picker, int columnId, String name) {
        ListView list = picker.findViewById(columnId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            if (name.equals(row.getText().toString())) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not in the column");
    }
}
