/*
 * Checks the resume detail screens against the stub server: opening a resume from search results
 * and paging to the next, spending the company's contact quota, and reporting a wrong contact.
 * Every test logs in first. The static detail helper opens ResumeDetailOneActivity for a
 * job-seeker number and resume number, and ResumeExtrasJobsTest reuses it. Outcomes are judged by
 * text found in the window and by rows the server recorded in calls, resumeLinks and
 * contactReports.
 */
package cn.zennovik.activity.ui.resume;

import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.stzp.framework.base.EntRequestParams;
import cn.zennovik.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Viewing resumes (one, or swiping through results), the paid contact, reporting a wrong contact. */
@RunWith(RobolectricTestRunner.class)
public class ResumeDetailTest {

    @Before
    public void setUp() {
        login();
    }

    /** A result opens its resume and the pager swipes to the next one (the age reads once "岁"); an unknown resume shows no detail. */
    @Test
    public void viewResumeAndSwipeThroughResults() {
        // The keyword 销售 matches the two seeded resumes, which the wait below expects.
        EntRequestParams params = new EntRequestParams();
        params.setKeyWord("销售");
        Activity results = launch(host -> SearchResultListActivity.show(host, params));
        RecyclerView list = results.findViewById(R.id.fw_recycler_view);
        idleUntil(() -> dataSize(list) == 2);
        // Adapter position 1 is the first result; ResumeReadFlagTest's read helper treats position
        // 0 as the tip header.
        clickInRow(list, 1, R.id.ll_item);
        // The list row already shows the 岁 suffix, so the detail must not add it a second time.
        assertEquals("28岁", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_employee_age)).getText().toString());
        Activity pager = start(next(results));
        idleUntil(() -> withText(pager.getWindow().getDecorView(), "张伟") != null);
        assertNotNull(withText(pager.getWindow().getDecorView(), "28岁"));
        // A doubled suffix would mean the age text had 岁 appended twice.
        assertNull(withText(pager.getWindow().getDecorView(), "28岁岁"));
        ViewPager pages = pager.findViewById(R.id.viewpager);
        // The pager holds both results, so setting page 1 reaches the second resume without going
        // back.
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        idleUntil(() -> withText(pager.getWindow().getDecorView(), "孙磊") != null);

        // Job-seeker 9999 with resume 1 is not in the seed data; an unknown resume must not offer
        // the contact button.
        Activity unknown = detail("9999", "1");
        settle();
        assertEquals(null, withText(unknown.getWindow().getDecorView(), "查看联系方式"));
    }

    /** The contact is opened (once per company) and dialled; with the quota used up the product page opens. */
    @Test
    public void contactUsesTheQuota() {
        // Job-seeker 8001 has no contact link yet, so opening the contact uses up quota.
        Activity detail = detail("8001", "9001");
        View check = detail.findViewById(R.id.tv_resume_detail_check_contact);
        // The contact button gets its listener only after the detail data arrives, so clicking
        // earlier would do nothing.
        idleUntil(() -> check.hasOnClickListeners());
        check.performClick();
        TextView phone = detail.findViewById(R.id.tv_resume_contact_phone);
        // The phone number shows only after the contact has been opened on the server.
        idleUntil(() -> "13900000001".equals(phone.getText().toString()));
        phone.performClick();
        // Tapping the number logs one call. The single resumeLinks row is the contact opened
        // above.
        idleUntil(() -> rows("calls").size() == 1);
        assertEquals(1, rows("resumeLinks").size());

        // Nineteen more links for company 1001 raise the total to 20 (1 + 19), the count the next
        // contact request must find used up.
        for (int i = 0; i < 19; i++) StubServer.insert("resumeLinks", "{\"EntSN\":\"1001\",\"JwSN\":\"x" + i + "\"}");
        Activity other = detail("8002", "9002");
        View check2 = other.findViewById(R.id.tv_resume_detail_check_contact);
        idleUntil(() -> check2.hasOnClickListeners());
        check2.performClick();
        Intent product = null;
        // Polls for up to 10 seconds of wall time, letting work run on each pass, because the
        // product page opens only after the server refuses the request.
        for (long end = System.currentTimeMillis() + 10000; product == null && System.currentTimeMillis() < end; ) {
            settle();
            product = next(other);
        }
        assertNotNull(product);
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        // Still 20: the refused request added no link.
        assertEquals(20, rows("resumeLinks").size());
    }

    /** A wrong contact is reported with the checked reasons; without a reason nothing is sent. */
    @Test
    public void reportWrongContact() {
        // An existing link means this contact is already open, which the report action needs
        // before it becomes visible.
        StubServer.insert("resumeLinks", "{\"EntSN\":\"1001\",\"JwSN\":\"8003\"}");
        Activity detail = detail("8003", "9003");
        View report = detail.findViewById(R.id.ll_action_app_report_phone);
        idleUntil(() -> report.getVisibility() == View.VISIBLE && report.hasOnClickListeners());
        report.performClick();
        // The report reasons appear in the most recent dialog, not in the activity's own views.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming with no reason checked only shows a toast.
        dialog.findViewById(R.id.ll_action_agree).performClick();
        assertEquals("请选择举报理由", toast());
        ((CheckBox) dialog.findViewById(R.id.radio_2)).setChecked(true);
        // With radio_2 checked, the report is sent and stored with lx equal to that reason's text.
        dialog.findViewById(R.id.ll_action_agree).performClick();
        idleUntil(() -> rows("contactReports").size() == 1);
        assertEquals("不是本人", rows("contactReports").get(0).get("lx"));
    }

    /**
     * Opens the one-resume detail screen for the given numbers and lets pending work run. Callers
     * still wait for the views they need, because data can arrive later.
     */
    static Activity detail(String jwSn, String resSn) {
        ResumeDetailRequestParams params = new ResumeDetailRequestParams();
        params.setJwSn(jwSn);
        params.setResSn(resSn);
        Activity detail = launch(host -> ResumeDetailOneActivity.show(host, params));
        settle();
        return detail;
    }
}
