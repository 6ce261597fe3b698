/*
 * Covers resume features beyond the main lists: notes on a candidate, the nearby job-seeker list
 * with its location permission, customer-service recommendations, the department filter on the
 * received and recommended screens, and video resumes. Each test logs in first. The detail screen
 * comes from ResumeDetailTest.detail, and the nearby tests share two helpers: one walks from the
 * main screen through the radar page, the other answers the permission request. Results are
 * checked in the views and in the stub server's rows, such as remarks, entLocations, recommends
 * and applications.
 */
package cn.zennovik.activity.ui.resume;

import static cn.zennovik.activity.ui.resume.InviteScreens.*;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.row;
import static cn.zennovik.activity.ui.search.SearchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.bidding.BiddingScreens;
import cn.zennovik.activity.ui.filter.bean.EntDepartment;
import cn.zennovik.activity.ui.job.activity.PostJobStep2Activity;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.personal.MeScreens;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;
import cn.zennovik.activity.ui.resume.activity.NearbyListActivity;
import cn.zennovik.activity.ui.resume.activity.ReceiveResumeActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeRecommendActivity;
import cn.zennovik.activity.ui.resume.data.NearEmpBean;
import cn.zennovik.activity.ui.resume.data.ReceiverResume;
import cn.zennovik.activity.ui.resume.data.RecommendResumeDataBean;
import cn.zennovik.activity.ui.resume.data.ResumeRemark;
import cn.zennovik.activity.ui.resume.fragment.NearbyListFragment;
import cn.zennovik.activity.ui.resume.fragment.RecommendCustomerFragment;
import cn.zennovik.activity.ui.resume.fragment.ResumeVideoPlayActivity;
import cn.zennovik.activity.ui.resume.fragment.ResumeReceiverFragment;
import cn.zennovik.server.StubServer;
import cn.stzp.framework.select.activity.SelectIntentJobActivity;
import cn.stzp.framework.view.MultiplePageView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Notes on a candidate, nearby job seekers, recommended resumes (also of a company without jobs), the
 *  resume screens' department filter, a video resume. */
@RunWith(RobolectricTestRunner.class)
public class ResumeExtrasJobsTest {

    @Before
    public void setUp() {
        login();
    }

    /** A note is added to a candidate (an empty one is refused), shows on the resume, and is deleted again. */
    @Test
    public void notesOnACandidate() {
        // Job-seeker 8003 with resume 9003 has a detail screen whose note entry becomes clickable
        // once loaded.
        Activity detail = ResumeDetailTest.detail("8003", "9003");
        View remark = detail.findViewById(R.id.tv_remark);
        idleUntil(remark::hasOnClickListeners);
        remark.performClick();
        // The notes page is built from the intent the detail screen fired.
        Activity notes = start(next(detail));
        View page = notes.getWindow().getDecorView();
        // Sending with an empty box only shows a toast and stores nothing.
        click(page, R.id.ll_action_send_remark);
        assertEquals("备注信息不能为空", toast());
        type(page, R.id.edit_resume_remark, "电工证齐全，可下周面试");
        click(page, R.id.ll_action_send_remark);
        RecyclerView list = notes.findViewById(R.id.fw_recycler_view);
        // The new note shows in the page's list once the server accepts it.
        idleUntil(() -> items(list, ResumeRemark.class).size() == 1);
        // The only remarks row must belong to job-seeker 8003.
        assertEquals("8003", only("remarks").get("jw_sn"));
        // A freshly opened detail screen shows the newest note with the 最新备注： prefix.
        Activity again = ResumeDetailTest.detail("8003", "9003");
        android.widget.TextView shown = again.findViewById(R.id.tv_resume_detail_remark);
        idleUntil(() -> shown.getVisibility() == View.VISIBLE);
        assertEquals("最新备注：电工证齐全，可下周面试", shown.getText().toString());

        // Deletes the single note through its row's delete icon and the confirm dialog's right
        // button.
        clickInRow(list, position(list, ResumeRemark.class, m -> true), R.id.iv_resume_remark_delete);
        clickInDialog(R.id.fw_dialog_btn_right);
        idleUntil(() -> rows("remarks").isEmpty());
    }

    /** From the radar page, once location is allowed, job seekers near the company's place (the location
     *  stand-in: Baicheng), nearest first, with education, age and sex; a job filter narrows them. */
    @Test
    public void nearbyJobSeekers() {
        FragmentActivity nearby = nearbyFromRadar();
        // Location is granted here; nearbyWithoutLocation covers the refused case.
        allowLocation(nearby, PackageManager.PERMISSION_GRANTED);
        NearbyListFragment fragment = page(nearby, NearbyListFragment.class, 0);
        RecyclerView list = list(fragment);

        // The list is read only after all four nearby seekers have arrived; the first must be the
        // nearest.
        idleUntil(() -> items(list, NearEmpBean.class).size() == 4);
        assertEquals("赵敏", items(list, NearEmpBean.class).get(0).getJwName());
        // her education by name, and a woman's icon
        View first = cn.zennovik.activity.ui.tim.ChatScreens.laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("中专", ((android.widget.TextView) first.findViewById(R.id.tv_employee_qualification)).getText().toString());
        assertEquals("20岁", ((android.widget.TextView) first.findViewById(R.id.tv_employee_age)).getText().toString());
        // The sex icon is checked by the drawable resource it was created from, using the
        // Robolectric shadow.
        assertEquals(R.drawable.ic_gender_female,
                shadowOf(((android.widget.ImageView) first.findViewById(R.id.iv_employee_sex)).getDrawable()).getCreatedFromResId());
        // The company location the page sent to the server is stored in an entLocations row; text
        // turns the stored lat into a string for comparison.
        assertEquals("45.6196", text(only("entLocations").get("lat")));

        // Calls the fragment's result handler directly with job type 701, as the job picker would
        // return it, to narrow the list.
        fragment.onActivityResult(NearbyListFragment.ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB, Activity.RESULT_OK,
                new Intent().putExtra(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE, "701"));
        idleUntil(() -> items(list, NearEmpBean.class).size() == 1);
        assertEquals("王强", items(list, NearEmpBean.class).get(0).getJwName());
    }

    /** Location refused: the page shows its location state and asks nothing of the server. */
    @Test
    public void nearbyWithoutLocation() {
        FragmentActivity nearby = nearbyFromRadar();
        // A refused request must leave the page in its location-error state.
        allowLocation(nearby, PackageManager.PERMISSION_DENIED);
        MultiplePageView pages = page(nearby, NearbyListFragment.class, 0).getView().findViewById(R.id.multiplepageview);
        assertEquals(MultiplePageView.STATUS_LOCATION_ERROR, pages.getViewStatus());
        // No entLocations row shows that no nearby query reached the server.
        assertTrue(rows("entLocations").isEmpty());
    }

    /** The main screen's radar page, then its 我有人才 entry: the nearby list, asking for location. */
    private static FragmentActivity nearbyFromRadar() {
        // Builds the main screen, follows the intent it fires to the radar page, and starts that
        // page.
        Activity radar = start(next(Robolectric.buildActivity(MainActivity.class).setup().get()));
        click(radar.getWindow().getDecorView(), R.id.ll_splash_talent_top);
        // The 我有人才 entry fires the intent for the nearby list, which is started and returned.
        return start(next(radar));
    }

    /** Answers the screen's location request with {@code result}, as the system dialog would. */
    private static void allowLocation(Activity screen, int result) {
        // Waits until the screen has requested a permission, since the request happens after
        // start-up.
        idleUntil(() -> shadowOf(screen).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
        // Builds one result per requested permission, all set to the same value.
        int[] results = new int[ask.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // On grant, the application shadow also grants the permissions, so later permission
            // checks agree with the delivered result.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        }
        // Delivers the answer with the request's own code, as the system dialog would.
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, results);
        idleUntil(() -> true);
    }

    /** The customer-service picks are listed; opening one marks it read on the server. */
    @Test
    public void recommendedResumes() {
        // The recommendations screen lists its two customer-service picks in one fragment.
        FragmentActivity picks = launch(ResumeRecommendActivity::show);
        RecyclerView list = list(page(picks, RecommendCustomerFragment.class, 0));
        idleUntil(() -> items(list, RecommendResumeDataBean.class).size() == 2);
        assertEquals("孙磊", items(list, RecommendResumeDataBean.class).get(0).getJwName());
        // Clicks the pick's row with view id 0, unlike the other clicks that name a child view.
        clickInRow(list, position(list, RecommendResumeDataBean.class, b -> "孙磊".equals(b.getJwName())), 0);
        // Opening a pick fires an intent for ResumeDetailActivity, checked by its class name
        // string.
        assertEquals("cn.zennovik.activity.ui.resume.activity.ResumeDetailActivity", next(picks).getComponent().getClassName());
        // Recommendation 6003 gets EntReadResumeDate set on the server once it is opened.
        idleUntil(() -> row("recommends", "Id", 6003).get("EntReadResumeDate") != null);
    }

    /** For a company without jobs: both screens open from the me tab, their department filter on "全部". */
    @Test
    public void resumeScreensOfACompanyWithoutJobs() {
        // Logs in as a different account that has posted no jobs.
        ManageScreens.login("bc_shop", "hr654321");
        MainActivity me = MeScreens.meTab();
        // Both screens are reached by tapping their entries on the me tab, not by launching them
        // directly.
        for (Activity screen : new Activity[]{MeScreens.tap(me, R.id.ll_receiver_resume, ReceiveResumeActivity.class),
                MeScreens.tap(me, R.id.ll_recommend_resume, ResumeRecommendActivity.class)}) {
            RecyclerView departments = screen.findViewById(R.id.rv_department);
            // With no jobs, the department filter holds only the 全部 entry.
            idleUntil(() -> dataSize(departments) == 1);
            assertEquals("全部", items(departments, EntDepartment.class).get(0).getDeptName());
        }
    }

    /** With a job posted into 市场部: both screens list it under 市场部 in their department filter; picking the
     *  whole 市场部 keeps the received resumes of its jobs only. */
    @Test
    public void departmentOfAPostedJob() {
        // Posts a full-time job through the second step of the posting form.
        Activity post = launch(host -> PostJobStep2Activity.show(host, "全职", "市场专员", "10102", "电话销售", "负责市场推广。", false));
        View form = post.getWindow().getDecorView();
        // Waits until the form has filled in its contact person, so the typed fields are not
        // overwritten by that load.
        idleUntil(() -> "王经理".equals(ManageScreens.text(form, R.id.tv_job_post_contact)));
        BiddingScreens.typeInto(post, R.id.ll_job_post_department, "市场部");
        type(form, R.id.et_job_post_salary_min, "4000");
        type(form, R.id.et_job_post_salary_max, "6000");
        click(form, R.id.tv_right_title);
        idleUntil(post::isFinishing);
        // Finds the new job's Job_SN among the jobs rows by its name.
        Object sn = rows("jobs").stream().filter(j -> "市场专员".equals(j.get("Job_Name"))).findFirst().get().get("Job_SN");
        // Application 7005 for the new job joins the pending tab, taking it from three to four.
        StubServer.insert("applications", "{\"ID\":7005,\"EntSN\":\"1001\",\"Job_SN\":" + text(sn) + ",\"Res_SN\":9002,\"DaysAgo\":1,\"State\":\"7\"}");

        FragmentActivity received = launch(ReceiveResumeActivity::show);
        RecyclerView pending = list(page(received, ResumeReceiverFragment.class, 0));
        idleUntil(() -> items(pending, ReceiverResume.class).size() == 4);
        // Both screens must list 市场部 next to 全部. After 市场部 is picked, position 1 of the job list
        // holds the new job.
        for (Activity screen : new Activity[]{launch(ResumeRecommendActivity::show), received}) {
            RecyclerView departments = screen.findViewById(R.id.rv_department);
            idleUntil(() -> dataSize(departments) == 2);
            clickInRow(departments, position(departments, EntDepartment.class, d -> "市场部".equals(d.getDeptName())), 0);
            assertEquals("市场专员", items(screen.findViewById(R.id.rv_job), EntDepartment.JobListBean.class).get(1).getJobName());
        }
        // Position 0 of the received screen's job list is the whole-department entry; picking it
        // leaves only applications to 市场部 jobs.
        clickInRow(received.findViewById(R.id.rv_job), 0, 0);
        idleUntil(() -> items(pending, ReceiverResume.class).size() == 1);
        assertEquals("李娜", items(pending, ReceiverResume.class).get(0).getJwName());
    }

    /** A resume with a video shows the video row, which plays the video in the player; leaving the player
     *  while the video still loads stops it. */
    @Test
    public void watchVideoResume() {
        // The video address points at the running stub server, so the detail screen can load it.
        String url = StubServer.start() + "/files/video_9006.mp4";
        StubServer.insert("resumes", "{\"Res_SN\":9006,\"Jw_SN\":\"8006\",\"Jw_Name\":\"周杰\",\"Res_Sex\":1,\"JwLatestLogin\":\"2026-12-15 10:00:00\",\"VideoPlayUrl\":\"" + url
                + "\",\"VideoCoverUrl\":\"" + StubServer.start() + "/img/video_cover.png\"}");
        // Registers the address with ShadowMediaPlayer as a 10000 ms video that takes 1000 ms to
        // prepare, so the player can open it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(10000, 1000));
        Activity detail = ResumeDetailTest.detail("8006", "9006");
        View video = detail.findViewById(R.id.ll_video_resume);
        idleUntil(() -> video.getVisibility() == View.VISIBLE && video.hasOnClickListeners());
        video.performClick();
        // Opens the player from the fired intent and destroys it at once, while the 1000 ms
        // preparation is still running.
        ActivityController<ResumeVideoPlayActivity> left = Robolectric.buildActivity(ResumeVideoPlayActivity.class, next(detail)).setup();
        left.pause().stop().destroy();
        // Runs the main looper 2 seconds on, past the preparation delay; the shared manager must
        // have no media player left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(com.shuyu.gsyvideoplayer.GSYVideoManager.instance().getMediaPlayer());
        video.performClick();
        // A second tap opens a player that stays open, and its state must reach playing.
        Activity player = start(next(detail));
        GSYVideoView view = player.findViewById(R.id.gsyvideo_palyer);
        assertNotNull(view);
        idleUntil(() -> view.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos(); // the player manager outlives the test
    }
}
