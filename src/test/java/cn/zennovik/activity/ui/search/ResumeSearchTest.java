/*
 * Covers resume search from start to end: the keyword screen and its suggestions, the advanced
 * search and its stored history, refining a result list, widening a district search to its city,
 * the keyword dialog, and search subscriptions. Each test logs in first, then checks the names the
 * result list shows, rows on the stub server, and the ObjectBox history entities. The helpers at
 * the end count and name only SearchResume items in the list adapter. They also find the list's
 * page view to tell an empty result from one still loading.
 */
package cn.zennovik.activity.ui.search;

import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity;
import cn.zennovik.activity.dao.ResumeSeniorSearchHistoryEntity;
import cn.zennovik.activity.ui.personal.feedback.FeedbackActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeSearchDialogActivity;
import cn.zennovik.activity.ui.resume.data.SearchResume;
import cn.zennovik.activity.ui.resume.data.SearchResumeTip;
import cn.zennovik.activity.ui.search.activity.SearchKeyWordActivity;
import cn.zennovik.activity.ui.search.activity.SearchReKeyWordListActivity;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.ui.search.activity.SearchSeniorActivity;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.view.DropDownMenu;
import cn.zennovik.server.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Keyword and advanced resume search, refining a result list, the keyword dialog, subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class ResumeSearchTest {

    @Before
    public void setUp() {
        login();
    }

    /** Typing suggests jobs, the search lists the matching seeded resumes of the city (白城 before any pick) and keeps the keyword. */
    @Test
    public void keywordSearchSuggestsAndListsMatches() {
        Activity screen = launch(SearchKeyWordActivity::show);
        RecyclerView hot = screen.findViewById(R.id.hot_flowlayout);
        // Waits for the hot keywords first, so the screen has finished loading before typing.
        idleUntil(() -> dataSize(hot) > 0);
        EditText box = screen.findViewById(R.id.tv_search);
        box.setText("销售");
        // Advances 600 ms after typing, before the suggestion list is checked.
        later(600);
        RecyclerView suggestions = screen.findViewById(R.id.fw_recycler_view);
        idleUntil(() -> suggestions.getVisibility() == View.VISIBLE);
        assertTrue(dataSize(suggestions) > 0);

        // The keyboard's search action runs the search and fires the intent for the result list.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = start(next(screen));
        // 白城's own first; the search widened to 吉林省 adds 长春's 孙磊 below
        idleUntil(() -> names(results).equals(List.of("张伟", "孙磊")));
        // The keyword is stored once in the local history.
        idleUntil(() -> ObjectBox.get().boxFor(ResumeSearchHistoryKeyWordEntity.class).count() == 1);
    }

    /** Mistake: an empty keyword still searches (all resumes, the city's first) but is not kept in the history. */
    @Test
    public void emptyKeywordIsNotKept() {
        Activity screen = launch(SearchKeyWordActivity::show);
        // The search button with an empty box still runs a search.
        screen.findViewById(R.id.ll_action_search).performClick();
        Activity results = start(next(screen));
        idleUntil(() -> names(results).size() == 5);
        assertEquals("孙磊", names(results).get(4)); // widened, below 白城's four
        settle();
        // Lets pending work finish before checking, so a late save would be caught; the count must
        // stay 0.
        assertEquals(0, ObjectBox.get().boxFor(ResumeSearchHistoryKeyWordEntity.class).count());
    }

    /** The advanced search sends the keyword, keeps the query and re-runs it from the history; clearing hides it. */
    @Test
    public void advancedSearchKeepsAndRerunsQueries() {
        Activity screen = launch(SearchSeniorActivity::show);
        // The keyword field opens the blank-entry page, whose result is fed back as 电工 through the
        // shadow.
        screen.findViewById(R.id.tv_keyword).performClick();
        Intent ask = next(screen);
        assertEquals(AppBlankSpacesActivity.class.getName(), ask.getComponent().getClassName());
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("blank_spaces_value", "电工"));
        screen.findViewById(R.id.tv_search).performClick();
        // The advanced search for 电工 returns a single resume.
        assertEquals(List.of("王强"), names(start(next(screen))));
        // The query is stored in the advanced-search history.
        idleUntil(() -> ObjectBox.get().boxFor(ResumeSeniorSearchHistoryEntity.class).count() == 1);

        Activity again = launch(SearchSeniorActivity::show);
        RecyclerView history = again.findViewById(R.id.rv_history);
        idleUntil(() -> dataSize(history) == 1);
        // A new advanced-search screen lists the stored query; tapping it runs the same search
        // again.
        clickInRow(history, 0, 0);
        assertEquals(List.of("王强"), names(start(next(again))));
        again.findViewById(R.id.ll_clear_history).performClick();
        // Clearing the history hides the whole history section.
        idleUntil(() -> again.findViewById(R.id.ll_history).getVisibility() == View.GONE);
    }

    /** The filter drawer (job-seeking state) and a new keyword narrow the list; an empty list leads to the feedback screen. */
    @Test
    public void refiningNarrowsTheListAndEmptyOffersFeedback() {
        Activity results = results("销售");
        assertEquals(2, names(results).size());
        // The menu's first child is its tab strip; child 3 opens the filter drawer.
        DropDownMenu menu = results.findViewById(R.id.dropdown_menu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(3).performClick();
        // Picks chip 1 of the job-seeking state row and saves through the panel's nearest save
        // button above it.
        ViewGroup states = results.findViewById(R.id.ll_request_job_state);
        ((ViewGroup) states.getChildAt(1)).getChildAt(1).performClick();
        View panel = states;
        while (panel.findViewById(R.id.btn_save) == null) panel = (View) panel.getParent();
        panel.findViewById(R.id.btn_save).performClick();
        // Only one of the two 销售 results matches the chosen state.
        idleUntil(() -> adapterSize(results) == 1);
        assertEquals(List.of("张伟"), names(results));

        // The search bar opens the keyword list page, whose result 电工 is fed back to re-run the
        // search.
        results.findViewById(R.id.tv_search).performClick();
        Intent ask = next(results);
        assertEquals(SearchReKeyWordListActivity.class.getName(), ask.getComponent().getClassName());
        shadowOf(results).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("searcher_keyword", "电工"));
        idleUntil(() -> names(results).equals(List.of("王强")));

        // nothing in the district nor, widened, in its city: the empty page offers feedback
        EntRequestParams params = new EntRequestParams();
        // A keyword with no matches in district 220802 or, after widening, in its city must leave
        // the list empty.
        params.setKeyWord("飞行员");
        params.setWorkCity1("220802");
        Activity none = launch(host -> SearchResultListActivity.show(host, params));
        idleUntil(() -> emptyShown(none));
        // The empty page's 没有找到 view opens the feedback screen.
        emptyView(none).performClick();
        Intent feedback = next(none);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
    }

    /** Widening: a district finding fewer than 20 gets its city's other resumes appended below a tip. */
    @Test
    public void shortDistrictSearchAppendsItsCity() {
        // one more seeker like 李娜, but wanting 洮北区 (a district of 白城市)
        com.google.gson.JsonObject seeker = com.google.gson.JsonParser.parseString(StubServer.rows("resumes")).getAsJsonArray().get(1).getAsJsonObject();
        // Copies the second resumes row under new numbers and name, and moves its wanted work
        // place to district 220802.
        seeker.addProperty("Res_SN", 9006);
        seeker.addProperty("Jw_SN", "8006");
        seeker.addProperty("Jw_Name", "周洋");
        seeker.addProperty("Res_Workcity1", 220802);
        seeker.addProperty("Res_Workcity_Cn1", "洮北区");
        StubServer.insert("resumes", seeker.toString());
        EntRequestParams params = new EntRequestParams();
        params.setWorkCity1("220802");
        Activity results = launch(host -> SearchResultListActivity.show(host, params));
        // Five resumes: the district's one match plus the city's other four.
        idleUntil(() -> adapterSize(results) == 5);
        List<String> shown = new ArrayList<>();
        RecyclerView list = results.findViewById(R.id.fw_recycler_view);
        // Tip items are recorded as tip, so the expected list also checks where the tip sits.
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (item instanceof SearchResume) shown.add(((SearchResume) item).getJwName());
            if (item instanceof SearchResumeTip) shown.add("tip");
        }
        // 白城市's resumes, latest login first, 周洋 not repeated; 长春 (outside the city) not reached
        assertEquals(List.of("周洋", "tip", "赵敏", "张伟", "李娜", "王强"), shown);
        List<Object> asked = new ArrayList<>();
        // The search log shows the district query first and then the widened city query.
        for (java.util.Map<String, Object> row : rows("resumeSearchLog")) asked.add(row.get("WorkCity1"));
        assertEquals(List.of("220802", "220800"), asked);
    }

    /** The keyword dialog returns the typed keyword and keeps it; an unchanged empty keyword returns nothing. */
    @Test
    public void keywordDialogReturnsTheKeyword() {
        // Opens the keyword dialog with an empty starting keyword.
        Activity dialog = launch(host -> ResumeSearchDialogActivity.show(host, 1, ""));
        ((EditText) dialog.findViewById(R.id.edit_search)).setText("人事");
        dialog.findViewById(R.id.iv_resume_search).performClick();
        // Advances 1000 ms after the tap, before waiting for the dialog to finish.
        later(1000);
        idleUntil(dialog::isFinishing);
        // The typed keyword comes back under resume_searcher_keyword with RESULT_OK and is kept in
        // the history.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals("人事", shadowOf(dialog).getResultIntent().getStringExtra("resume_searcher_keyword"));
        idleUntil(() -> ObjectBox.get().boxFor(ResumeSearchHistoryKeyWordEntity.class).count() == 1);

        Activity empty = launch(host -> ResumeSearchDialogActivity.show(host, 1, ""));
        empty.findViewById(R.id.iv_resume_search).performClick();
        later(1000);
        idleUntil(empty::isFinishing);
        // An empty keyword that was never changed finishes the dialog with no result intent.
        assertNull(shadowOf(empty).getResultIntent());
    }

    /** A result list is subscribed once (the same search again is refused); the keyword screen lists and cancels it. */
    @Test
    public void subscribeListAndCancel() {
        Activity results = results("电工");
        View bar = results.findViewById(R.id.ll_action_add_rss);
        bar.performClick();
        // The subscribe bar hides once the subscription is stored.
        idleUntil(() -> bar.getVisibility() == View.GONE);
        assertEquals(1, rows("searchSubscribes").size());
        Activity again = results("电工");
        // Subscribing to the same 电工 search again must not add a second row.
        again.findViewById(R.id.ll_action_add_rss).performClick();
        settle();
        assertEquals(1, rows("searchSubscribes").size());

        Activity screen = launch(SearchKeyWordActivity::show);
        RecyclerView rss = screen.findViewById(R.id.rv_rss);
        idleUntil(() -> dataSize(rss) == 1);
        // Removes the subscription from the keyword screen's list and confirms it by the button
        // text 确定.
        clickInRow(rss, 0, R.id.ll_action_remove_rss);
        clickInDialog("确定");
        idleUntil(() -> rows("searchSubscribes").isEmpty());
        idleUntil(() -> dataSize(rss) == 0 || rows("searchSubscribes").isEmpty());
    }

    /** A district search widened and shown with its city's resumes is subscribed with the district picked. */
    @Test
    public void subscribingAWidenedSearchKeepsTheDistrict() {
        EntRequestParams params = new EntRequestParams();
        params.setWorkCity1("220802");
        Activity results = launch(host -> SearchResultListActivity.show(host, params));
        // Waits for both the district and the widened city queries and for the four resumes they
        // return.
        idleUntil(() -> rows("resumeSearchLog").size() == 2 && adapterSize(results) == 4);
        results.findViewById(R.id.ll_action_add_rss).performClick();
        idleUntil(() -> rows("searchSubscribes").size() == 1);
        String content = String.valueOf(rows("searchSubscribes").get(0).get("Content"));
        // The stored subscription content keeps the district 220802 as mWorkCity1, not the widened
        // city.
        assertEquals("220802", com.google.gson.JsonParser.parseString(content).getAsJsonObject().get("mWorkCity1").getAsString());
    }

    // ---- helpers ----

    private static Activity results(String keyword) {
        // Waits until the list has results or shows its empty state, so callers never read a list
        // that is still loading.
        EntRequestParams params = new EntRequestParams();
        params.setKeyWord(keyword);
        Activity results = launch(host -> SearchResultListActivity.show(host, params));
        idleUntil(() -> adapterSize(results) > 0 || emptyShown(results));
        return results;
    }

    /**
     * Counts SearchResume items only, so tip items never change the count.
     */
    private static int adapterSize(Activity results) {
        RecyclerView list = results.findViewById(R.id.fw_recycler_view);
        int n = 0;
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (item instanceof SearchResume) n++;
        }
        return n;
    }

    private static List<String> names(Activity results) {
        // Waits like results does, because names is also called on lists that were just started.
        idleUntil(() -> adapterSize(results) > 0 || emptyShown(results));
        RecyclerView list = results.findViewById(R.id.fw_recycler_view);
        List<String> names = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (item instanceof SearchResume) names.add(((SearchResume) item).getJwName());
        }
        return names;
    }

    private static boolean emptyShown(Activity results) {
        cn.stzp.framework.view.MultiplePageView page = results.findViewById(R.id.multiplepageview);
        // Falls back to searching the window's view tree when the activity has no view with the
        // page view's id.
        if (page == null) page = findPageView(results.getWindow().getDecorView());
        return page != null && page.getViewStatus() == cn.stzp.framework.view.MultiplePageView.STATUS_EMPTY;
    }

    private static View emptyView(Activity results) {
        return withText(results.getWindow().getDecorView(), "没有找到");
    }

    /**
     * Depth-first search that returns the first MultiplePageView found, or null when the tree has
     * none.
     */
    private static cn.stzp.framework.view.MultiplePageView findPageView(View v) {
        if (v instanceof cn.stzp.framework.view.MultiplePageView) return (cn.stzp.framework.view.MultiplePageView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                cn.stzp.framework.view.MultiplePageView found = findPageView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
