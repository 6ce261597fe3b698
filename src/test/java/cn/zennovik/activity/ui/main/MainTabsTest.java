/*
 * Checks the main screen's bottom bar on a fixed-size device. The test clicks each tab in bar
 * order and checks that its root fragment is the one shown and that the selection moved. It then
 * asks for tabs the way outside callers do, through show(), and delivers the resulting intent to
 * the open screen as a new intent.
 */
package cn.zennovik.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import cn.stzp.framework.view.MainNavigateTabBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The main screen: each tab shows its root page; show(context, code) switches the open screen's tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTabsTest {
    /**
     * Tab codes in bar order, with the root fragment class names in ROOTS at the same index; code
     * 5, the me tab, is last.
     */
    private static final int[] CODES = {0, 1, 2, 4, 7, 9, 5};
    private static final String[] ROOTS = {"HomeFragment", "TIMInterestListFragment", "RecruitManageFragment",
            "TIMConversationList2Fragment", "PolymerizationFragment", "TIMRecommendListFragment", "PersonalCenterFragment2"};

    @Test
    public void eachTabShowsItsRoot() {
        // setup() runs the screen through resume, and a fresh screen starts on tab 0.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainNavigateTabBar bar = controller.get().mNavigateTabBar;
        assertEquals(CODES.length, bar.getChildCount());
        assertEquals(0, bar.getCurrentSelectedTab());
        for (int i = 0; i < CODES.length; i++) {
            bar.getTabView(CODES[i]).performClick();
            // Idling lets the fragment switch committed by the click run before the shown fragment
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = bar.getFragment(CODES[i]);
            assertNotNull(ROOTS[i], shown);
            assertEquals(ROOTS[i], shown.getClass().getSimpleName());
            assertTrue(ROOTS[i] + " visible", shown.isVisible());
            assertEquals(CODES[i], bar.getCurrentSelectedTab());
        }

        // A caller elsewhere (e.g. a push) asks for a tab of the open screen: singleTask, so it comes as a new intent.
        for (int code : new int[]{4, 2, 0}) {
            // show() only starts an intent, so it is read back and checked for the tab code, then
            // passed to newIntent as singleTask delivery would.
            MainActivity.show(controller.get(), code);
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(code, next.getIntExtra(MainActivity.ARGUMENT_INT_JUMP_ACTION, -1));
            controller.newIntent(next);
            assertEquals(code, bar.getCurrentSelectedTab());
            assertTrue(bar.getFragment(code).isVisible());
        }
    }
}
