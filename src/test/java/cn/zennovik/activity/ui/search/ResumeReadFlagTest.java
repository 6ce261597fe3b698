/*
 * Checks that a resume opened from search results is marked read: in the list it was opened from
 * when that list resumes, and in a later search through the locally stored flag. The results
 * helper launches the list through a controller, so the test can pause and resume it around the
 * detail screen. The read helper lays the list out and reports whether a row shows the read
 * marker. The ObjectBox count of ResumeReadEntity shows that the flag was stored.
 */
package cn.zennovik.activity.ui.search;

import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeReadEntity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailViewPagerActivity;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.stzp.framework.base.EntRequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Local read flags (ResumeReadEntity): a resume opened from the results shows as read there and in a new search. */
@RunWith(RobolectricTestRunner.class)
public class ResumeReadFlagTest {

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void openedResumeShowsAsReadAndStaysRead() {
        // The 销售 search lists two resumes at adapter positions 1 and 2.
        ActivityController<SearchResultListActivity> results = results();
        RecyclerView list = results.get().findViewById(R.id.fw_recycler_view);
        assertFalse(read(list, 1));
        assertFalse(read(list, 2));

        clickInRow(list, 1, R.id.ll_item);
        // Clicking the result opens the swipeable detail screen, checked by its class name.
        Intent open = next(results.get());
        assertEquals(ResumeDetailViewPagerActivity.class.getName(), open.getComponent().getClassName());
        // Pausing the list now lets the resume call below act as coming back from the detail
        // screen.
        results.pause();
        Activity detail = start(open);
        // Opening the detail screen stores exactly one local read flag.
        idleUntil(() -> ObjectBox.get().boxFor(ResumeReadEntity.class).count() == 1);
        detail.finish();

        // back on the list: the opened row (张伟) is marked read, the other not
        results.resume();
        // After resuming, only the opened row shows the marker, without a new search.
        idleUntil(() -> read(list, 1));
        assertFalse(read(list, 2));

        // a new search marks it read from the local flag as well
        RecyclerView again = results().get().findViewById(R.id.fw_recycler_view);
        // A fresh search marks the same row read from the stored flag.
        assertTrue(read(again, 1));
        assertFalse(read(again, 2));
    }

    /**
     * Builds a plain host activity, lets show fire its intent, and builds the result list from
     * that intent. The controller is returned so callers can pause and resume the list; the list
     * holds its two results before it is returned.
     */
    private static ActivityController<SearchResultListActivity> results() {
        EntRequestParams params = new EntRequestParams();
        params.setKeyWord("销售");
        Activity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        SearchResultListActivity.show(host, params);
        ActivityController<SearchResultListActivity> screen = Robolectric.buildActivity(SearchResultListActivity.class, next(host)).setup();
        RecyclerView list = screen.get().findViewById(R.id.fw_recycler_view);
        idleUntil(() -> dataSize(list) == 2);
        return screen;
    }

    /** Whether the row at adapter position {@code position} (0 is the tip header) shows the read marker. */
    private static boolean read(RecyclerView list, int position) {
        // Forces a 1080 by 4000 layout so the view holders for the checked positions exist before
        // they are looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_resume_read).getVisibility() == View.VISIBLE;
    }
}
