/*
 * Robolectric tests of the public company page and the comment report screen, each run after
 * `CompanyScreens.login` resets StubServer and signs in company 1001. The preview test seeds a
 * picture row, opens the page from the hub's title button, and waits for texts that are filled
 * only after the server answers. The other two tests start their screen directly with an intent
 * extra: one with an entSN of 9999, and one to report comment 3001 and check the stored report
 * row.
 */
package cn.zennovik.activity.ui.entInfo;

import static cn.zennovik.activity.ui.entInfo.CompanyScreens.next;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.rows;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.start;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.text;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.toast;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoEditActivity;
import cn.zennovik.activity.ui.entInfo.activity.EntDetailActivity;
import cn.zennovik.activity.ui.entdetail.activity.ReportCommentActivity;
import cn.zennovik.server.StubServer;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Preview the public company page and report a comment, company 1001. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class EntDetailJobsTest {

    /**
     * Login resets StubServer, so rows a test inserts last only for that test.
     */
    @Before
    public void login() {
        CompanyScreens.login();
    }

    @Test
    public void previewShowsTheCompanyItsPicturesAndJobs() {
        // The inserted picture gives the page media to show. Its URL is built on what
        // `StubServer.start()` returns.
        StubServer.insert("entPics", "{\"Id\":1,\"EntSN\":\"1001\",\"PicUrl\":\"" + StubServer.start() + "/img/office.png\"}");
        CompanyInfoEditActivity hub = Robolectric.buildActivity(CompanyInfoEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyInfoEditActivity.class)).setup().get();
        // The hub's right title button asks for the public page of the logged-in company.
        hub.findViewById(R.id.tv_right_title).performClick();
        EntDetailActivity page = start(EntDetailActivity.class, next(hub, EntDetailActivity.class));
        // The name is empty until the server's answer is handled, so the test waits for it, then
        // for the job count.
        waitFor("company page", () -> "白城泽诺科技有限公司".equals(text(page, R.id.tv_ent_name)));
        waitFor("jobs", () -> "热招职位 ・ 2".equals(text(page, R.id.tv_job_count)));
        assertEquals("白城市洮北区中兴西大路1号", text(page, R.id.tv_ent_detail_location));
        // The media block is expected to be visible, with the inserted picture in place.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_entdetail_media_wrapper).getVisibility());
        // No introduction yet: its block is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_ent_detail_info_wrapper).getVisibility());
    }

    @Test
    public void unknownCompanyShowsNothing() {
        // Started directly with entSN 9999 as its only extra.
        EntDetailActivity page = start(EntDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EntDetailActivity.class)
                        .putExtra(EntDetailActivity.ARGUMENT_STRING_ENTSN, "9999"));
        // Gives the load time to finish; the name must stay empty afterwards.
        CompanyScreens.settle();
        assertEquals("", text(page, R.id.tv_ent_name));
    }

    @Test
    public void reportNeedsACategory() {
        ReportCommentActivity report = start(ReportCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportCommentActivity.class)
                        .putExtra(ReportCommentActivity.RATEID, "3001"));
        // Committing without a category toasts at once and sends nothing.
        report.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择举报类别", toast());

        // Choosing this category is what is later stored as `ReportType` "2".
        report.findViewById(R.id.tv_porn).performClick();
        ((EditText) report.findViewById(R.id.et_other)).setText("评论里有不雅图片");
        report.findViewById(R.id.tv_commit).performClick();
        // The report screen closes itself once the server has accepted the report.
        waitFor("reported", report::isFinishing);
        assertEquals("举报成功，我们会尽快处理", toast());
        List<Map<String, Object>> reports = rows("reports");
        // `MsgId` carries the RATEID extra the screen was started with.
        assertEquals("3001", reports.get(0).get("MsgId"));
        assertEquals("2", reports.get(0).get("ReportType"));
    }
}
