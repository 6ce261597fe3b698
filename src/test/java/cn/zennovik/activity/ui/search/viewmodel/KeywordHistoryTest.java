/*
 * Tests the keyword history view model against the real ObjectBox store. Adds are stored off the
 * main thread, so after each add the test polls the box until the keyword is newest and at most
 * seven rows remain. Lists and removals publish through LiveData, so shownHistory clears the
 * value, runs the action and polls until a new value appears.
 */
package cn.zennovik.activity.ui.search.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The resume keyword search history (SearchKeyWordFragment): newest first, no repeats, at most
 * seven, one or all removable. Kept in ObjectBox.
 */
@RunWith(RobolectricTestRunner.class)
public class KeywordHistoryTest {
    /**
     * Opened from the shared ObjectBox, and used only to watch what the view model has stored.
     */
    private Box<ResumeSearchHistoryKeyWordEntity> mBox;

    @Before
    public void openStore() {
        mBox = ObjectBox.get().boxFor(ResumeSearchHistoryKeyWordEntity.class);
    }

    @Test
    public void historyKeepsSevenNewestWithoutRepeatsAndRemovesOneOrAll() throws Exception {
        ResumeSearcherKeyWordViewModel viewModel = new ResumeSearcherKeyWordViewModel();
        // Of the nine adds, the repeated java moves to a newer place instead of doubling, which
        // leaves eight distinct keywords. Newest first they run 前台 … 会计, 销售, and the cap of seven
        // drops the oldest, 销售.
        for (String keyword : new String[]{"java", "销售", "会计", "java", "司机", "厨师", "文员", "保安", "前台"}) {
            viewModel.AddResumeSearcherHistoryKeyWord(keyword);
            // Waiting after each add keeps store order, and so id order, the same as input order.
            awaitNewest(keyword);
        }
        assertEquals(Arrays.asList("前台", "保安", "文员", "厨师", "司机", "java", "会计"), shownHistory(viewModel, () -> viewModel.getResumeSearcherHistoryKeyWordList()));

        assertEquals(Arrays.asList("前台", "保安", "文员", "厨师", "司机", "会计"),
                shownHistory(viewModel, () -> viewModel.removeOneResumeSearcherHistoryKeyWord("java")));

        assertEquals(new ArrayList<String>(), shownHistory(viewModel, viewModel::removeAllResumeSearcherHistoryKeyWords));
    }

    /** Waits until the worker has stored the keyword as the newest entry and trimmed the list. */
    private void awaitNewest(String keyword) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // The highest id is the newest entry. The count check also makes sure trimming has
            // finished.
            ResumeSearchHistoryKeyWordEntity newest = mBox.query().orderDesc(ResumeSearchHistoryKeyWordEntity_.id).build().findFirst();
            if (newest != null && keyword.equals(newest.getKeyWord()) && mBox.count() <= 7) {
                return;
            }
            // 500 tries of 10 ms give about five seconds before the test fails.
            Thread.sleep(10);
        }
        throw new AssertionError("keyword not stored: " + keyword);
    }

    /** Runs the action and returns the keywords the screen is then given. */
    private static List<String> shownHistory(ResumeSearcherKeyWordViewModel viewModel, Runnable action) throws InterruptedException {
        // Clearing first lets the loop tell a fresh publish from the value left by the previous
        // action.
        viewModel.getResumeSearchHistoryKeyWordEntityMutableLiveData().setValue(null);
        action.run();
        for (int i = 0; i < 500 && viewModel.getResumeSearchHistoryKeyWordEntityMutableLiveData().getValue() == null; i++) {
            Thread.sleep(10);
            // Idling the main looper delivers a value posted from the worker into the LiveData.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Keywords keep the order in which the view model published the entities.
        List<String> keywords = new ArrayList<>();
        for (ResumeSearchHistoryKeyWordEntity entity : viewModel.getResumeSearchHistoryKeyWordEntityMutableLiveData().getValue()) {
            keywords.add(entity.getKeyWord());
        }
        return keywords;
    }
}
