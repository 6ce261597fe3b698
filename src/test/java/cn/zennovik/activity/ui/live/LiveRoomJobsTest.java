/*
 * Drives the app's live screens under Robolectric as a logged-in recruiter account and checks both
 * what the screens show and the rows the stub server stores after each action. setUp resets the
 * shared login and server state before each test, logs in and grants camera, audio and storage
 * permissions, so no test depends on another's leftovers. The helpers chain together: myLives
 * switches the live tab's pager to its second page and waits for three rows, position finds a row
 * by its title, and openDetail clicks that row and starts the detail screen. Tests follow the app
 * from screen to screen by taking each launched intent with next and building it with start.
 */
package cn.zennovik.activity.ui.live;

import static cn.zennovik.activity.ui.discovery.DiscoveryScreens.fragment;
import static cn.zennovik.activity.ui.discovery.DiscoveryScreens.list;
import static cn.zennovik.activity.ui.discovery.DiscoveryScreens.next;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.row;
import static cn.zennovik.activity.ui.login.LoginScreens.app;
import static cn.zennovik.activity.ui.login.LoginScreens.click;
import static cn.zennovik.activity.ui.login.LoginScreens.loggedIn;
import static cn.zennovik.activity.ui.login.LoginScreens.start;
import static cn.zennovik.activity.ui.login.LoginScreens.text;
import static cn.zennovik.activity.ui.login.LoginScreens.toast;
import static cn.zennovik.activity.ui.login.LoginScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseWebViewFragment2;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.fragment.LiveFragment;
import cn.zennovik.activity.ui.discovery.fragment.LiveMineFragment;
import cn.zennovik.activity.ui.live.activity.TIMLiveAnchorRoomActivity;
import cn.zennovik.activity.ui.live.activity.TIMLiveDetailActivity;
import cn.zennovik.activity.ui.live.activity.TIMLiveRoomPlayBackActivity;
import cn.zennovik.activity.ui.live.activity.TIMLiveRoomPlayBillActivity;
import cn.zennovik.activity.ui.live.data.LiveEmpAudienceData;
import cn.zennovik.activity.ui.live.data.LiveJobData;
import cn.zennovik.activity.ui.live.fragment.LiveEmpAudienceDialogFragment;
import cn.zennovik.activity.ui.live.fragment.LiveEmpAudienceListFragment;
import cn.zennovik.activity.ui.discovery.DiscoveryScreens;
import cn.zennovik.activity.ui.live.data.LiveListItemData;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** My lives, host a job live, trial room, replay with chat, live poster. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveRoomJobsTest {

    @Before
    public void setUp() {
        // The reset has to come before the login, or state and server rows from an earlier test
        // would carry into this one.
        LoginScreens.reset();
        loggedIn("zennovik_hr", "hr123456");
        // The permissions are granted before any screen starts, so screens that check them find
        // them already held instead of asking.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** 我的直播 of the live tab, with its rows loaded (latest start first). */
    private static BaseQuickAdapter myLives() {
        // The tab comes from the shared helper in LiveCreateJobsTest. Its pager is moved to page
        // 1, and idling lets the page's fragment attach before fragment() searches the activity
        // for LiveMineFragment.
        LiveFragment live = LiveCreateJobsTest.liveTab();
        ((ViewPager) live.getView().findViewById(R.id.viewpage)).setCurrentItem(1);
        LoginScreens.idle();
        LiveMineFragment mine = fragment(live.getActivity(), LiveMineFragment.class);
        BaseQuickAdapter rows = list(mine.getView().findViewById(R.id.fw_recycler_view));
        // Rows load asynchronously, so this waits for exactly three. Every test here expects this
        // account to have three lives, and any other count means loading failed or the test data
        // changed.
        waitFor("my lives", () -> rows.getData().size() == 3);
        return rows;
    }

    /**
     * This is a linear search by title. A missing title throws AssertionError with the title
     * instead of returning -1, so the test never clicks an invalid position.
     */
    private static int position(BaseQuickAdapter rows, String title) {
        for (int i = 0; i < rows.getData().size(); i++) {
            if (title.equals(((LiveListItemData) rows.getData().get(i)).getTitle())) return i;
        }
        throw new AssertionError("no live " + title);
    }

    private static TIMLiveDetailActivity openDetail(BaseQuickAdapter rows, String title) {
        // The click listener is called directly with a null view. This works only as long as the
        // listener reads the adapter and position, not the view.
        rows.getOnItemClickListener().onItemClick(rows, null, position(rows, title));
        // next returns the intent that the click launched for that class, and start builds the
        // activity from it.
        TIMLiveDetailActivity detail = start(TIMLiveDetailActivity.class, next(TIMLiveDetailActivity.class));
        // The subtitle stays empty until the live's detail has loaded, so any text there shows the
        // screen is ready.
        waitFor("the live", () -> text(detail, R.id.tvSubTitle).length() > 0);
        return detail;
    }

    /** My lives, latest first; a live under review shows its detail and jobs, without the start/replay panels. */
    @Test
    public void myLiveSessions() {
        BaseQuickAdapter rows = myLives();
        // Index 0 holds the live with the latest start, so this title checks the sort order as
        // well as the content.
        assertEquals("秋季校园招聘", ((LiveListItemData) rows.getData().get(0)).getTitle());
        TIMLiveDetailActivity detail = openDetail(rows, "秋季校园招聘");
        assertEquals("应届生专场", text(detail, R.id.tvSubTitle));
        assertEquals("1个", text(detail, R.id.tvJobCount));
        BaseQuickAdapter jobs = (BaseQuickAdapter) ((RecyclerView) detail.findViewById(R.id.rvList)).getAdapter();
        waitFor("its jobs", () -> jobs.getData().size() == 1);
        assertEquals("销售代表", ((LiveJobData) jobs.getData().get(0)).getJobName());
        // The start panel of a live under review is INVISIBLE, which keeps its space, while the
        // share icon is GONE. Changing either visibility breaks these checks.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.llStatePending).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_share).getVisibility());
    }

    /** A live on air opens the anchor room: a job is explained, a viewer muted, then the live ends and its detail shows it ended. */
    @Test
    public void hostAJobLive() {
        BaseQuickAdapter rows = myLives();
        // Unlike the live under review, this one is on air, so clicking its row opens the anchor
        // room rather than the detail screen.
        rows.getOnItemClickListener().onItemClick(rows, null, position(rows, "春季招聘直播"));
        TIMLiveAnchorRoomActivity room = start(TIMLiveAnchorRoomActivity.class, next(TIMLiveAnchorRoomActivity.class));
        waitFor("the room", () -> "白城泽诺科技有限公司".equals(text(room, R.id.tim_live_room_name)));
        assertEquals("120热度", text(room, R.id.tim_live_room_count));

        click(room, R.id.ll_action_job);
        // Job 0's speak button is clicked inside the dialog's window. The server then records the
        // job being explained on live 501.
        DialogFragment jobsDialog = fragment(room, cn.zennovik.activity.ui.live.fragment.LiveJobListDialogFragment.class);
        BaseQuickAdapter jobs = list(jobsDialog.getDialog().getWindow().getDecorView());
        waitFor("the live's jobs", () -> jobs.getData().size() == 2);
        DiscoveryScreens.childClick(jobsDialog.getDialog().getWindow().getDecorView(), 0, R.id.tvSpeak);
        // The text form of the stored explaining value is searched for job 5001 paired with 1.
        // This ties the click on row 0 to that job number.
        waitFor("explaining", () -> String.valueOf(row("lives", "id", "501").get("explaining")).contains("5001=1"));
        jobsDialog.dismiss();

        click(room, R.id.ll_action_audience_list); // a viewer is muted from the audience list
        DialogFragment audience = fragment(room, LiveEmpAudienceDialogFragment.class);
        // The audience list is a fragment nested in the dialog fragment, and both are found by
        // searching the room activity.
        LiveEmpAudienceListFragment watching = fragment(room, LiveEmpAudienceListFragment.class);
        BaseQuickAdapter viewers = list(watching.getView());
        waitFor("the viewers", () -> viewers.getData().size() == 2);
        DiscoveryScreens.inRow(watching.getView(), 0, R.id.toggleButton).performClick();
        // Toggling row 0 has to update both the adapter's item and the server's audience row, so
        // both are checked.
        waitFor("muted", () -> ((LiveEmpAudienceData) viewers.getData().get(0)).isIsForbidSendMsg());
        assertEquals(true, row("liveAudience", "userId", "jw8001").get("isForbidSendMsg"));
        audience.dismiss();

        click(room, R.id.ll_action_close);
        ShadowDialog.getLatestDialog().findViewById(R.id.fw_dialog_btn_left).performClick(); // 结束直播
        // Ending from the anchor room opens the detail screen, which should now show the live as
        // ended and offer a replay.
        TIMLiveDetailActivity ended = start(TIMLiveDetailActivity.class, next(TIMLiveDetailActivity.class));
        waitFor("the ended live", () -> "直播结束".equals(text(ended, R.id.tvTitle)));
        // State 3 marks an ended live in the lives row. The trial room test expects the same row
        // to stay at 2.
        assertEquals(3.0, row("lives", "id", "501").get("state"));
        assertEquals(View.VISIBLE, ended.findViewById(R.id.tvReplay).getVisibility());
    }

    /** The trial room opens on the square (room 0) and closes without ending anything; the intro pages open. */
    @Test
    public void trialLiveRoom() {
        LiveFragment live = LiveCreateJobsTest.liveTab();
        View square = live.getView();
        // The trial room opens from a fixed entry on the live tab, not from a list row.
        square.findViewById(R.id.llTrialLiveRoom).performClick();
        TIMLiveAnchorRoomActivity room = start(TIMLiveAnchorRoomActivity.class, next(TIMLiveAnchorRoomActivity.class));
        waitFor("the trial room", () -> "白城泽诺科技有限公司".equals(text(room, R.id.tim_live_room_name)));
        click(room, R.id.ll_action_close);
        // Closing the trial room finishes it at once, with no confirm dialog, and leaves live 501
        // in its earlier state 2.
        assertTrue(room.isFinishing());
        assertEquals(2.0, row("lives", "id", "501").get("state"));

        // The two arrays are paired by index. For example, i = 0 clicks llEntIntro and expects a
        // URL ending in "?type=2", and i = 2 clicks llInterview and expects "?type=1".
        int[] intros = {R.id.llEntIntro, R.id.llJobIntro, R.id.llInterview};
        String[] types = {"type=2", "type=3", "type=1"};
        for (int i = 0; i < intros.length; i++) {
            square.findViewById(intros[i]).performClick();
            // Only the intent is read here. The web screen is never built, and its URL comes from
            // the serialized params extra.
            Intent web = next(AppShareWebViewActivity.class);
            String url = ((AppWebViewParams) web.getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS)).getJumpUrl();
            assertTrue(url, url.endsWith("/activity/video/video1.aspx?" + types[i]));
        }
    }

    /** An ended live with a recording plays it back, with its chat; leaving while it still loads stops it. */
    @Test
    public void replayWithChat() {
        // This live is already ended and has a recording URL stored in its row, live 502.
        TIMLiveDetailActivity detail = openDetail(myLives(), "普工专场");
        assertEquals("直播结束", text(detail, R.id.tvTitle));
        String recording = (String) row("lives", "id", "502").get("recordUrl");
        DataSource source = DataSource.toDataSource(app(), Uri.parse(recording), null);
        // ShadowMediaPlayer's MediaInfo takes a duration and a preparation delay: 60 s of media
        // that takes 1000 ms to prepare, so the player is still loading when the screen is torn
        // down.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 1000));
        click(detail, R.id.tvReplay);
        // The playback activity is taken through setup, pause, stop and destroy before preparation
        // ends.
        Robolectric.buildActivity(TIMLiveRoomPlayBackActivity.class, next(TIMLiveRoomPlayBackActivity.class)).setup().pause().stop().destroy();
        // Idling 2 s, past the 1 s delay, lets any pending prepare callback run. The player must
        // still be gone after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(GSYVideoManager.instance().getMediaPlayer());
        // The same source is registered again with a 0 ms delay, so this time preparation finishes
        // and playback can reach PLAYING.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 0));
        click(detail, R.id.tvReplay);
        TIMLiveRoomPlayBackActivity replay = start(TIMLiveRoomPlayBackActivity.class, next(TIMLiveRoomPlayBackActivity.class));
        BaseQuickAdapter chat = list(replay.findViewById(R.id.fw_recycler_view));
        // The replay loads its chat history separately from the video, and three messages are
        // expected for this live.
        waitFor("the chat", () -> chat.getData().size() == 3);
        waitFor("the live", () -> "普工专场".equals(text(replay, R.id.tv_tim_live_title)));
        GSYVideoView player = replay.findViewById(R.id.gsyvideo_palyer);
        waitFor("the recording playing", () -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
    }

    /** The share panel of the live on air makes its poster (needs WeChat: the panel checks by position), saved as a picture. */
    @Test
    public void livePoster() {
        // A package under this name is added to the shadow package manager, so the share panel's
        // install check finds it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(app().getPackageManager()).installPackage(weChat);
        BaseQuickAdapter rows = myLives();
        rows.getOnItemClickListener().onItemClick(rows, null, position(rows, "春季招聘直播"));
        TIMLiveAnchorRoomActivity room = start(TIMLiveAnchorRoomActivity.class, next(TIMLiveAnchorRoomActivity.class));
        // The share button appears only once the room has loaded, so the test waits for it as well
        // as for the company name.
        waitFor("the room", () -> room.findViewById(R.id.ll_action_share).getVisibility() == View.VISIBLE
                && "白城泽诺科技有限公司".equals(text(room, R.id.tim_live_room_name)));
        click(room, R.id.ll_action_share);
        Dialog share = ShadowDialog.getLatestDialog();
        BaseQuickAdapter targets = (BaseQuickAdapter) ((RecyclerView) share.findViewById(R.id.share_recycler)).getAdapter();
        // Target 1 is chosen by position, and the next intent must be the poster screen.
        targets.getOnItemClickListener().onItemClick(targets, null, 1);
        TIMLiveRoomPlayBillActivity poster = start(TIMLiveRoomPlayBillActivity.class, next(TIMLiveRoomPlayBillActivity.class));
        // Save is clicked again on each poll until the poster is ready and the success toast
        // appears. A click made before then does not give that toast.
        waitFor("the poster", () -> {
            click(poster, R.id.ll_action_save_report);
            return String.valueOf(toast()).startsWith("海报已成功保存到");
        });
        // The saved path is whatever follows the toast's prefix. The file name carries live id
        // 501.
        File saved = new File(toast().substring("海报已成功保存到".length()));
        assertTrue(saved.getPath(), saved.exists() && saved.getName().equals("tim_live_introduce501.jpg"));
    }
}
