/*
 * Exercises the explore-shop player with its keyword search and history, and sharing of a company
 * video. Screens are started through their own show() methods from a plain host activity, and the
 * recorded intent is then launched with LoginScreens.start. Assertions read adapters, server rows
 * such as the play log, intents handed to the next screen, toasts, and a cover file in the app's
 * files directory. shareTargets finds the adapter of the share dialog that a share click opens.
 */
package cn.zennovik.activity.ui.discovery;

import static cn.zennovik.activity.ui.discovery.DiscoveryScreens.list;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.row;
import static cn.zennovik.activity.ui.login.LoginScreens.app;
import static cn.zennovik.activity.ui.login.LoginScreens.loggedIn;
import static cn.zennovik.activity.ui.login.LoginScreens.start;
import static cn.zennovik.activity.ui.login.LoginScreens.started;
import static cn.zennovik.activity.ui.login.LoginScreens.waitFor;
import static cn.zennovik.activity.ui.login.LoginScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.stzp.framework.utils.AppFileOperateHelper;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.activity.EntVideoDetailListActivity;
import cn.zennovik.activity.ui.discovery.activity.ExploreShopKeyWordActivity;
import cn.zennovik.activity.ui.discovery.activity.ExploreShopPlayListActivity;
import cn.zennovik.activity.ui.discovery.activity.ExploreShopPlaySearchResultActivity;
import cn.zennovik.activity.ui.discovery.bean.EntVideoBaseItem;
import cn.zennovik.activity.ui.discovery.bean.ExploreShopData;
import cn.zennovik.activity.ui.discovery.fragment.EntVideoDetailFragment;
import cn.zennovik.activity.ui.login.LoginScreens;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** Explore-shop videos and their search, and share a company video, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoJobsTest {

    @Before
    public void setUp() {
        // Every test runs from the reset state and then logs in as zennovik_hr, so both tests
        // start with the same account.
        LoginScreens.reset();
        loggedIn("zennovik_hr", "hr123456");
    }

    /**
     * The player shows the site's approved explore-shop videos (5 a page), logging each play; a keyword search lists the matching ones and opens the player at the one tapped.
     */
    @Test
    public void exploreShopVideosAndSearch() {
        // show() needs an activity, so a plain host activity starts the player; the intent it
        // recorded is then launched as the real screen.
        ExploreShopPlayListActivity.show(DiscoveryScreens.host());
        ExploreShopPlayListActivity player = start(ExploreShopPlayListActivity.class, started());
        ViewPager2 pages = player.findViewById(R.id.vp_video);
        // The first pager page holds five videos. Playing writes a videoOpenLogs row, which the
        // test polls for by video ID 806.
        waitFor("the first page", () -> pages.getAdapter().getItemCount() == 5);
        waitFor("the play log", () -> row("videoOpenLogs", "VideoID", "806") != null);

        player.findViewById(R.id.iv_search).performClick();
        ExploreShopKeyWordActivity keyWords = start(ExploreShopKeyWordActivity.class, started());
        EditText field = keyWords.findViewById(R.id.tv_search);
        field.setText("超市");
        // Sending the search editor action runs the search with the typed keyword and starts the
        // results screen.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ExploreShopPlaySearchResultActivity results = start(ExploreShopPlaySearchResultActivity.class, started());
        BaseQuickAdapter found = list(results.findViewById(R.id.fw_recycler_view));
        waitFor("the results", () -> found.getData().size() == 2); // 807 waits for review, 808 is another site's
        assertEquals("收银岗探店", ((ExploreShopData.Video) found.getData().get(0)).getTitle());
        // Tapping result 1 starts the player with the whole result list and the tapped index, so
        // the player opens at that video: here index 1 of a list of two.
        found.getOnItemClickListener().onItemClick(found, null, 1);
        // The intent is read from Robolectric's record of activities started for a result, because
        // the results screen starts the player that way; a plain start would leave this null.
        Intent play = shadowOf(results).getNextStartedActivityForResult().intent;
        assertEquals(ExploreShopPlayListActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra(ExploreShopPlayListActivity.ARGUMENT_INT_VIDEO_INDEX, -1));
        assertEquals(2, ((ArrayList<?>) play.getSerializableExtra(ExploreShopPlayListActivity.ARGUMENT_STRING_VIDEO_LIST)).size());

        // the keyword is kept in the search history of the next search
        ExploreShopKeyWordActivity again = LoginScreens.start(ExploreShopKeyWordActivity.class, new Intent(app(), ExploreShopKeyWordActivity.class));
        // A fresh keyword screen, started from a new intent, shows the saved history; one child
        // means the single search was stored once.
        android.view.ViewGroup history = again.findViewById(R.id.history_flowlayout);
        waitFor("the history", () -> history.getChildCount() == 1);
        assertEquals("超市", ((TextView) history.getChildAt(0)).getText().toString());
    }

    /** Sharing a video to a WeChat friend needs WeChat; with it, the cover is downloaded for the card. */
    @Test
    public void shareAVideo() {
        // Opens the video pager with the single item 7101, so its only page is tagged "f0".
        EntVideoDetailListActivity.show(DiscoveryScreens.host(), new EntVideoBaseItem("7101"));
        EntVideoDetailListActivity pager = start(EntVideoDetailListActivity.class, started());
        EntVideoDetailFragment page = (EntVideoDetailFragment) pager.getSupportFragmentManager().findFragmentByTag("f0");
        BaseQuickAdapter jobs = (BaseQuickAdapter) ((RecyclerView) page.getView().findViewById(R.id.rv_job)).getAdapter();
        TextView share = jobs.getHeaderLayout().findViewById(R.id.ll_action_share_video);
        waitFor("the video", () -> "泽诺科技的一天".equals(((TextView) jobs.getHeaderLayout().findViewById(R.id.tv_ent_video_title)).getText().toString()));
        // The cover is expected under the app's files directory, named by the decimal hashCode of
        // the video title. String.hashCode is fixed by the language, so the name is the same on
        // every run.
        File cover = new File(AppFileOperateHelper.getAppFilesDirPath(), String.valueOf("泽诺科技的一天".hashCode()));

        // Target 1 of the share dialog is the WeChat friend share. Without the WeChat package
        // installed, the app shows a toast and, as the file check proves, downloads no cover.
        share.performClick();
        BaseQuickAdapter targets = shareTargets();
        targets.getOnItemClickListener().onItemClick(targets, null, 1);
        waitForToast("请先安装微信客户端");
        assertFalse(cover.exists());

        // Registers a package with the WeChat package name in Robolectric's package manager, so
        // the same share now gets past the install check and writes the cover.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        shadowOf(app().getPackageManager()).installPackage(weChat);
        share.performClick();
        BaseQuickAdapter again = shareTargets();
        again.getOnItemClickListener().onItemClick(again, null, 1);
        // length() is 0 for a missing file, so polling for a positive length waits until a
        // non-empty cover has been written.
        waitFor("the cover", () -> cover.length() > 0);
    }

    /**
     * Takes the latest dialog, which must be showing, and answers the adapter of its share list.
     */
    private static BaseQuickAdapter shareTargets() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return (BaseQuickAdapter) ((RecyclerView) d.findViewById(R.id.share_recycler)).getAdapter();
    }
}
