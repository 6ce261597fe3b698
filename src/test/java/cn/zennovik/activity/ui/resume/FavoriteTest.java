/*
 * Covers resume favourites: collecting a resume from its detail screen into a group, adding,
 * renaming and deleting groups, collecting several resumes at once in picking mode, and moving or
 * removing resumes inside a group. State lives in the stub server tables favoriteInit,
 * favoriteGroups and favorites, which the private helpers fill and the tests read back with rows
 * after idleUntil. Every test logs in first, and the helpers write rows for the enterprise 1001.
 */
package cn.zennovik.activity.ui.resume;

import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.FavoriteListActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeCollectGroupActivity;
import cn.zennovik.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Collecting a resume into a favourites group, managing the groups, browsing a group. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    @Before
    public void setUp() {
        // The SearchScreens login runs before every test, so each screen opens as the same
        // account.
        login();
    }

    /** Without a group the detail asks for one; then the resume is collected into the picked group and un-collected. */
    @Test
    public void collectAndUncollectFromTheDetail() {
        // A favoriteInit row with no group rows makes the detail screen ask for a group to be
        // created instead of collecting.
        StubServer.insert("favoriteInit", "{\"EntSN\":\"1001\"}");
        Activity detail = ResumeDetailTest.detail("8001", "9001");
        detail.findViewById(R.id.iv_resume_detail_collect).performClick();
        idleUntil(() -> "请创建简历收藏夹".equals(toast()));

        group("700001", "重点人才");
        detail.findViewById(R.id.iv_resume_detail_collect).performClick();
        // Waits until the newest dialog is the group picker, found through its list view, because
        // it only appears after the groups load.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.fw_dialogbox_list) != null);
        ListView groups = ShadowDialog.getLatestDialog().findViewById(R.id.fw_dialogbox_list);
        // Picks the first and only group, so the favorite row must carry that group's id.
        shadowOf(groups).performItemClick(0);
        idleUntil(() -> rows("favorites").size() == 1);
        assertEquals("700001", rows("favorites").get(0).get("FavId"));

        // Settles before the next click so the collected state has reached the icon; the same icon
        // then removes the row.
        settle();
        detail.findViewById(R.id.iv_resume_detail_collect).performClick();
        idleUntil(() -> rows("favorites").isEmpty());
    }

    /** Groups are added (an empty name is refused), renamed and deleted; in picking mode a tap adds the checked resumes. */
    @Test
    public void manageGroupsAndPickOne() {
        Activity screen = launch(ResumeCollectGroupActivity::show);
        RecyclerView list = screen.findViewById(R.id.fw_recycler_view);
        // One row is there before anything is added.
        idleUntil(() -> dataSize(list) == 1);
        screen.findViewById(R.id.tv_right_title).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.fw_dialog_btn_right).performClick();
        // The empty-name toast is checked without waiting, so the refusal happens at once, before
        // any request is made.
        assertEquals("输入的标签不能为空哦", toast());
        ((EditText) add.findViewById(R.id.fw_dialog_edit)).setText("重点人才");
        add.findViewById(R.id.fw_dialog_btn_right).performClick();
        // After the add the list must grow to two rows, counting the default group in row 0.
        idleUntil(() -> dataSize(list) == 2);

        // row 0 is the company's default group, which can be neither renamed nor deleted
        clickInRow(list, 1, R.id.tv_modify_job_collect_group);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.fw_dialog_edit)).setText("储备人才");
        rename.findViewById(R.id.fw_dialog_btn_right).performClick();
        idleUntil(() -> rows("favoriteGroups").stream().anyMatch(g -> "储备人才".equals(g.get("FAV_Name"))));
        settle();

        clickInRow(list, 1, R.id.tv_delete_job_collect_group);
        clickInDialog(R.id.fw_dialog_btn_right);
        // Deleting needs the dialog's confirm button; only after that does the stub table shrink
        // to one group.
        idleUntil(() -> rows("favoriteGroups").size() == 1);

        // Picking mode is given two comma-joined id lists with two ids each; one tap on the group
        // then writes two favorite rows, one for each pair.
        Activity pick = launchFromFragment(f -> ResumeCollectGroupActivity.show(f, 2, "8001,8002", "9001,9002"));
        RecyclerView groups = pick.findViewById(R.id.fw_recycler_view);
        idleUntil(() -> dataSize(groups) == 1);
        // The tap goes to the whole row layout, which in picking mode collects into that group
        // instead of opening it.
        clickInRow(groups, 0, R.id.ll_job_collect_group_item);
        idleUntil(() -> rows("favorites").size() == 2);
    }

    /** A group's resumes are listed, one is moved to another group and one removed; nothing checked is refused. */
    @Test
    public void browseMoveAndRemove() {
        group("700001", "重点人才");
        group("700002", "储备人才");
        favorite("800001", "700001", "9001", "8001");
        favorite("800002", "700001", "9002", "8002");
        Activity screen = launch(host -> FavoriteListActivity.show(host, "700001", "重点人才"));
        RecyclerView list = screen.findViewById(R.id.fw_recycler_view);
        // Waits for at least two rows because the group holds the two favorites seeded above.
        idleUntil(() -> dataSize(list) >= 2);
        screen.findViewById(R.id.tv_favorite_move).performClick();
        // With no resume checked, the move is refused at once with a toast and no dialog.
        assertEquals("请选择简历", toast());

        clickInRow(list, 0, R.id.ischeck);
        screen.findViewById(R.id.tv_favorite_move).performClick();
        // Waits for a dialog listing the other group by name, since the target choices are loaded
        // before the dialog is filled.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "储备人才") != null);
        clickInDialog("储备人才");
        // One favorite must now carry the second group's id, and the first group's list must drop
        // to a single row.
        idleUntil(() -> rows("favorites").stream().filter(f -> "700002".equals(f.get("FavId"))).count() == 1);
        idleUntil(() -> dataSize(list) == 1);

        clickInRow(list, 0, R.id.ischeck);
        screen.findViewById(R.id.tv_favorite_delete).performClick();
        clickInDialog(R.id.fw_dialog_btn_right);
        idleUntil(() -> rows("favorites").size() == 1);
        // After removing the remaining row of the first group, only the moved favorite is left, so
        // every remaining row belongs to the second group.
        assertTrue(rows("favorites").stream().allMatch(f -> "700002".equals(f.get("FavId"))));
    }

    private static void group(String id, String name) {
        // Each group call inserts a favoriteInit row as well, so a test that seeds two groups also
        // leaves two init rows.
        StubServer.insert("favoriteInit", "{\"EntSN\":\"1001\"}");
        StubServer.insert("favoriteGroups", "{\"id\":\"" + id + "\",\"EntSN\":\"1001\",\"FAV_Name\":\"" + name + "\"}");
    }

    private static void favorite(String sn, String favId, String resSn, String jwSn) {
        // SN and Res_SN go into the JSON as bare numbers and FavId and Jw_SN as quoted strings, so
        // callers must pass digit-only strings for the first two.
        StubServer.insert("favorites", "{\"SN\":" + sn + ",\"FavId\":\"" + favId + "\",\"EntSN\":\"1001\",\"Res_SN\":" + resSn
                + ",\"Jw_SN\":\"" + jwSn + "\",\"showAddTime\":\"2024-01-01 08:00:00\"}");
    }
}
