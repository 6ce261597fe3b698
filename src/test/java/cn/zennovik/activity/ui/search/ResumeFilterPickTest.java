/*
 * Opens the search result list with an empty search (five resumes), then opens its 更多筛选 panel from
 * the drop-down menu. It picks a last-login chip and drags the education range bar to a new lower
 * bound. Saving the panel must narrow the server's results to the one resume that passes both
 * filters. The drag helper turns step numbers on the bar into touch coordinates after forcing a
 * fixed size; the names helper reads resume names from the list's adapter.
 */
package cn.zennovik.activity.ui.search;

import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.SearchResume;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.view.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picks in the result list's "更多筛选" panel (a chip row and a range bar) narrow the server's search. */
@RunWith(RobolectricTestRunner.class)
public class ResumeFilterPickTest {

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void chipAndRangePicksReachTheSearch() {
        // Empty search parameters return all five seeded resumes, the starting point for the
        // narrowing below.
        Activity results = launch(host -> SearchResultListActivity.show(host, new EntRequestParams()));
        idleUntil(() -> names(results).size() == 5);
        // The menu's first child is its tab strip; that strip's child 3 opens the 更多筛选 panel.
        DropDownMenu menu = results.findViewById(R.id.dropdown_menu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(3).performClick();

        // last login "一周内" (chip 2 of 不限, 3天内, 一周内, ...), education from 本科 (step 5 of 小学..博士)
        ViewGroup time = results.findViewById(R.id.ll_time);
        ((ViewGroup) time.getChildAt(1)).getChildAt(2).performClick();
        View education = results.findViewById(R.id.ll_qualification);
        // Moves the lower thumb from step 0 to step 5 of the bar's 8 steps.
        drag(education.findViewById(R.id.fw_range_bar), 0, 5, 8);
        assertEquals("本科 - 博士", ((TextView) education.findViewById(R.id.fw_range_text)).getText().toString());

        // Climbs from the last-login row up to the nearest ancestor holding the save button.
        View panel = time;
        while (panel.findViewById(R.id.btn_save) == null) panel = (View) panel.getParent();
        panel.findViewById(R.id.btn_save).performClick();
        // 张伟 (大专), 赵敏 (中专) fail the education, 王强 and 孙磊 the last login
        idleUntil(() -> names(results).equals(List.of("李娜")));
    }

    /** Drags the thumb at step {@code from} of the bar's {@code steps} to step {@code to}. */
    private static void drag(View bar, int from, int to, int steps) {
        // Gives the bar a fixed 1000 by 80 pixel size, so step positions convert to fixed x
        // coordinates.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 80);
        // The thumb inset is 10 dp converted to pixels, so the step positions do not touch the
        // edges.
        float radius = 10 * bar.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // With density 1 the inset is 10, so step 0 gives x = 10 and step 5 of 8 gives x = 10
            // + 980 × 5 / 7 = 710.
            float x = radius + (1000 - 2 * radius) * (i == 0 ? from : to) / (steps - 1);
            // All three events share one down time, and y is 40, the vertical middle of the bar.
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], x, 40, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Collects names of SearchResume items only, so tips and other items in the adapter are
     * skipped.
     */
    private static List<String> names(Activity results) {
        RecyclerView list = results.findViewById(R.id.fw_recycler_view);
        List<String> names = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (item instanceof SearchResume) names.add(((SearchResume) item).getJwName());
        }
        return names;
    }
}
