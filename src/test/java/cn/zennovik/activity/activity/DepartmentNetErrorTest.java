/*
 * Checks that the department list shows its no-network page with a visible retry button when the
 * server fails its first load. It then checks that resuming the screen loads the seeded row and
 * switches the page back to content. StubServer.failNext is aimed at the department endpoint, and
 * the reload on resume is expected to succeed.
 */
package cn.zennovik.activity.activity;

import static cn.zennovik.activity.ui.entInfo.CompanyScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.CompanyScreens;
import cn.stzp.framework.view.MultiplePageView;
import cn.zennovik.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The department list's view model gets its list from the server; a server error shows the no-network page. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentNetErrorTest {

    @Test
    public void serverErrorShowsTheNetErrorPageThenTheListLoads() {
        CompanyScreens.login();
        StubServer.insert("departments", "{\"Ent_SN\":\"1001\",\"Dept_ID\":\"7\",\"Dept_Name\":\"销售部\",\"px\":\"2\"}");
        // Set before the screen is built, so the failure hits the screen's first request.
        StubServer.failNext("/Ent/Mgdept.ashx");
        ActivityController<DepartmentListAcitvity> screen = Robolectric.buildActivity(DepartmentListAcitvity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepartmentListAcitvity.class)).setup();
        // The page view is located by walking the window's whole view tree rather than by id.
        MultiplePageView page = pageView(screen.get().getWindow().getDecorView());
        waitFor("the no-network page", () -> page.getViewStatus() == MultiplePageView.STATUS_NO_NETWORK);
        assertEquals(View.VISIBLE, page.findViewById(R.id.fw_mpv_retry).getVisibility());

        // back on the screen it asks again, and the server answers this time
        screen.pause().resume();
        RecyclerView list = screen.get().findViewById(R.id.fw_recycler_view);
        // Both must hold together: the page is back to content and the seeded row is bound.
        waitFor("the departments", () -> page.getViewStatus() == MultiplePageView.STATUS_CONTENT && list.getChildCount() == 1);
    }

    /**
     * A depth-first search that returns the first MultiplePageView it meets, or null when the tree
     * has none.
     */
    private static MultiplePageView pageView(View v) {
        if (v instanceof MultiplePageView) return (MultiplePageView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MultiplePageView found = pageView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
