/*
 * Checks that picking a year and month on the drop-down time filter of `MeSeeWhoActivity` reloads
 * the list of resumes viewed with only that month's entries. The test seeds one view dated two
 * months back, so the list grows to three entries. After the pick and save, only that seeded
 * view's name is left. Helpers turn a wheel so its listener fires, find the list inside
 * `MeSeeWhoFragment`, and read the names from its adapter.
 */
package cn.zennovik.activity.ui.filter;

import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.MeSeeWhoActivity;
import cn.zennovik.activity.ui.resume.data.MeSeeWho;
import cn.zennovik.activity.ui.resume.fragment.MeSeeWhoFragment;
import cn.stzp.framework.view.DropDownMenu;
import cn.zennovik.server.StubServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The month wheels of the time filter (resumes I viewed) narrow the server's list to that month. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTimeFilterTest {

    @Before
    public void setUp() {
        // Uses the login of `SearchScreens`, imported statically.
        login();
    }

    @Test
    public void monthPickReachesTheList() {
        // The first day of the month two months back. If today falls in month M, this is day 1 of
        // month M minus 2.
        LocalDate earlier = LocalDate.now().withDayOfMonth(1).minusMonths(2);
        // Day 10 of that month, so the view lies inside the month the wheels pick.
        StubServer.insert("resumeViews", "{\"EntSN\":\"1001\",\"Jw_SN\":\"8003\",\"VDate\":\"" + earlier.plusDays(9) + " 09:00:00\"}");
        FragmentActivity history = launch(MeSeeWhoActivity::show);
        RecyclerView list = list(history);
        // The two seeded views plus the one inserted here.
        idleUntil(() -> names(list).size() == 3);

        DropDownMenu menu = history.findViewById(R.id.dropdown_menu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
        // The year and month wheels are the first two children of this layout, which exists once
        // the filter menu is open.
        ViewGroup wheels = history.findViewById(R.id.ll_ym_time_picker);
        NumberPicker year = (NumberPicker) wheels.getChildAt(0);
        NumberPicker month = (NumberPicker) wheels.getChildAt(1);
        turn(year, earlier.getYear());
        turn(month, earlier.getMonthValue());
        // Both fields are zero-padded, so month 3 shows as 03.
        String picked = String.format("%04d/%02d", earlier.getYear(), earlier.getMonthValue());
        assertEquals(picked, ((TextView) history.findViewById(R.id.tv_ym_result)).getText().toString());

        // The list is refetched only when the pick is saved.
        history.findViewById(R.id.btn_save).performClick();
        // the two seeded views are of the last days: only the one of that month is left
        idleUntil(() -> names(list).equals(List.of("王强")));
    }

    /** Turns a wheel to {@code value} as a fling does (the wheel's listener hears it). */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        // `NumberPicker.setValue` does not notify the listener, so the next line calls it with the
        // old and new values, as a fling would.
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static RecyclerView list(FragmentActivity activity) {
        // The list lives in the `MeSeeWhoFragment`. If no such fragment is attached, the test
        // fails with "no list".
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeSeeWhoFragment) return f.getView().findViewById(R.id.fw_recycler_view);
        }
        throw new AssertionError("no list");
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only `MeSeeWho` items are collected, so any other kind of adapter entry is skipped.
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (o instanceof MeSeeWho) names.add(((MeSeeWho) o).getJwName());
        }
        return names;
    }
}
