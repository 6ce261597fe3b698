package cn.zennovik.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

/** The main screen: every tab whose root page is in the build shows that root; show(context, code) switches tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTabsTest {
    private static final int[] CODES = {0, 1, 2, 4, 7, 9, 5};
    private static final String[] ROOTS = {"HomeFragment", "TIMInterestListFragment", "RecruitManageFragment",
            "TIMConversationList2Fragment", "PolymerizationFragment", "TIMRecommendListFragment", "PersonalCenterFragment2"};
    private static final String[] PACKAGES = {"ui.home.home.fragment", "ui.tim.fragment", "ui.recruitManage.fragment",
            "ui.tim.fragment", "ui.discovery.fragment", "ui.tim.fragment", "ui.personal.fragment"};

    @Test
    public void eachTabShowsItsRoot() {
        // The messages and recommend roots open the local store (ObjectBox), whose native library is served for x86_64 only.
        try {
            cn.zennovik.activity.dao.ObjectBox.get();
        } catch (LinkageError e) {
            org.junit.Assume.assumeNoException(e);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainNavigateTabBar bar = controller.get().mNavigateTabBar;
        int inBuild = 0;
        for (int i = 0; i < CODES.length; i++) {
            boolean built = inBuild("cn.zennovik.activity." + PACKAGES[i] + "." + ROOTS[i]);
            if (!built) {
                assertNull("no tab without its root: " + ROOTS[i], bar.getTabView(CODES[i]));
                continue;
            }
            inBuild++;
            bar.getTabView(CODES[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = bar.getFragment(CODES[i]);
            assertNotNull(ROOTS[i], shown);
            assertEquals(ROOTS[i], shown.getClass().getSimpleName());
            assertTrue(ROOTS[i] + " visible", shown.isVisible());
            assertEquals(CODES[i], bar.getCurrentSelectedTab());
        }
        assertEquals(inBuild, bar.getChildCount());
        System.out.println("main tabs in the build: " + inBuild + " of " + CODES.length);

        // A caller elsewhere (e.g. a push) asks for a tab of the open screen: singleTask, so it comes as a new intent.
        for (int i = CODES.length - 1; i >= 0; i--) {
            if (bar.getTabView(CODES[i]) == null) continue;
            MainActivity.show(controller.get(), CODES[i]);
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(CODES[i], next.getIntExtra(MainActivity.ARGUMENT_INT_JUMP_ACTION, -1));
            controller.newIntent(next);
            assertEquals(CODES[i], bar.getCurrentSelectedTab());
            assertTrue(bar.getFragment(CODES[i]).isVisible());
        }
    }

    private static boolean inBuild(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
