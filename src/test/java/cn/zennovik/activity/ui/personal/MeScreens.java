package cn.zennovik.activity.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.stzp.framework.view.MainNavigateTabBar;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Drives the me tab (tab 5 of the main screen) and the screens its rows open. */
public final class MeScreens {
    private MeScreens() {
    }

    /** The main screen of the logged-in company (ManageScreens.login) on its me tab. */
    public static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ManageScreens.idle();
        ((MainNavigateTabBar) main.findViewById(R.id.main_navigate_tabbar)).getTabView(5).performClick();
        ManageScreens.settle();
        shadowOf(main).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Taps the view {@code id} of the screen {@code from} and starts the screen it opened (of {@code type}). */
    public static <A extends Activity> A tap(Activity from, int id, Class<A> type) {
        ManageScreens.click(from.getWindow().getDecorView(), id);
        return ManageScreens.start(type, ManageScreens.next(from, type));
    }

    /** The first fragment of a one-page screen. */
    public static Fragment page(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0);
    }

    /** The latest dialog that is showing, or null. */
    public static Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) if (dialogs.get(i).isShowing()) return dialogs.get(i);
        return null;
    }

    /** Waits for the shown dialog holding {@code text}. */
    public static Dialog dialogWith(String text) {
        ManageScreens.waitFor("dialog " + text, () -> shownDialog() != null
                && ManageScreens.findText(shownDialog().getWindow().getDecorView(), text) != null);
        return shownDialog();
    }

    /** The rows of a server table that belong to the main account (EntSN 1001). */
    public static List<Map<String, Object>> mine(String table) {
        List<Map<String, Object>> rows = ManageScreens.rows(table);
        rows.removeIf(r -> !"1001".equals(String.valueOf(r.get("EntSN"))));
        return rows;
    }

    public static void assertStarted(Activity from, Class<?> type) {
        Intent next = ManageScreens.next(from, type);
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    /** The text of view {@code id} of the page itself (not of a list row with the same id). */
    public static String pageText(View root, int id) {
        View v = outsideLists(root, id);
        assertNotNull(root.getResources().getResourceEntryName(id), v);
        return ((android.widget.TextView) v).getText().toString();
    }

    private static View outsideLists(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof android.view.ViewGroup && !(v instanceof androidx.recyclerview.widget.RecyclerView)) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = outsideLists(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View view(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(a.getResources().getResourceEntryName(id), v);
        return v;
    }
}
