/*
 * Checks both buttons of the searcher list's delete confirm dialog against the stub server, with
 * one seeded row. The left button must close the dialog and leave the row both in the table and in
 * the list. The right button must then remove it from both. The row checked in management mode
 * stays checked across the cancel, so the second delete acts on it without checking it again.
 */
package cn.zennovik.activity.ui.searcher;

import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherListActivity;
import cn.zennovik.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The searcher list's delete confirm dialog: cancel keeps the searcher, confirm deletes it. */
@RunWith(RobolectricTestRunner.class)
public class SearcherDeleteConfirmTest {

    @Before
    public void setUp() {
        login();
        StubServer.insert("resumeSearchers", "{\"id\":\"700001\",\"EntSN\":\"1001\",\"title\":\"电工\",\"Keyword\":\"电工\",\"JobKind\":\"0\","
                + "\"WorkCity\":\"220800\",\"JobCategory\":\"\",\"SalaryLow\":\"0\",\"SalaryHigh\":\"50000\",\"ExprLow\":\"0\",\"ExprHigh\":\"8\","
                + "\"Sex\":\"0\",\"AgeLow\":\"16\",\"AgeHigh\":\"63\",\"LearnLow\":\"10\",\"LearnHigh\":\"80\"}");
    }

    @Test
    public void cancelKeepsAndConfirmDeletes() {
        Activity list = launch(ResumeSearcherListActivity::show);
        RecyclerView rows = list.findViewById(R.id.fw_recycler_view);
        idleUntil(() -> dataSize(rows) == 1);
        // Enters management mode, then checks the single row so the delete button has a target.
        list.findViewById(R.id.tv_right_title).performClick();
        clickInRow(rows, 1, 0);

        list.findViewById(R.id.tv_all_delete).performClick();
        // Kept so the test can check that this same dialog closed after the left button.
        Dialog asked = ShadowDialog.getLatestDialog();
        clickInDialog(R.id.fw_dialog_btn_left);
        // Lets any request or redraw from the cancel run before the counts are compared.
        settle();
        assertFalse(asked.isShowing());
        assertEquals(1, rows("resumeSearchers").size());
        assertEquals(1, dataSize(rows));

        // Confirming now must empty both the server table and the list, awaited together because
        // the list reloads after the delete request.
        list.findViewById(R.id.tv_all_delete).performClick();
        clickInDialog(R.id.fw_dialog_btn_right);
        idleUntil(() -> rows("resumeSearchers").isEmpty() && dataSize(rows) == 0);
    }
}
