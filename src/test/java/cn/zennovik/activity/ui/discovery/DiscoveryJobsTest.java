/*
 * Drives the discovery entry list, the video tab of the main screen and the company-video pager
 * through Robolectric. Accounts are logged in through LoginScreens, and results are read back from
 * the screens, from started intents and from server rows. Each test starts from
 * LoginScreens.reset(). jumpUrl checks that a started intent opens the share web view and pulls
 * out its page address. videoTab opens tab index 7 of a freshly built MainActivity, and titleOf
 * and text read labels.
 */
package cn.zennovik.activity.ui.discovery;

import static cn.zennovik.activity.ui.discovery.DiscoveryScreens.fragment;
import static cn.zennovik.activity.ui.discovery.DiscoveryScreens.list;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.row;
import static cn.zennovik.activity.ui.login.LoginScreens.loggedIn;
import static cn.zennovik.activity.ui.login.LoginScreens.started;
import static cn.zennovik.activity.ui.login.LoginScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseWebViewFragment2;
import cn.stzp.framework.view.MainNavigateTabBar;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.activity.DiscoveryActivity;
import cn.zennovik.activity.ui.discovery.activity.EntVideoDetailListActivity;
import cn.zennovik.activity.ui.discovery.bean.EntVideoBaseItem;
import cn.zennovik.activity.ui.discovery.bean.EntVideoTheme;
import cn.zennovik.activity.ui.discovery.fragment.EntVideoDetailFragment;
import cn.zennovik.activity.ui.discovery.fragment.EntVideoThemeFragment;
import cn.zennovik.activity.ui.discovery.fragment.PolymerizationFragment;
import cn.zennovik.activity.ui.login.activity.LoginByCodeActivity;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Discovery list, video/live tab, company videos by theme, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiscoveryJobsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the state that LoginScreens.reset()
        // sets up; discoveryList expects no one to be logged in at first.
        LoginScreens.reset();
    }

    /**
     * Fails the test unless the intent opens AppShareWebViewActivity, then reads the
     * AppWebViewParams stored under the web-view params key and answers its jump URL; an intent
     * without that extra ends in a NullPointerException rather than an assertion failure.
     */
    private static String jumpUrl(Intent web) {
        assertEquals(AppShareWebViewActivity.class.getName(), web.getComponent().getClassName());
        return ((AppWebViewParams) web.getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS)).getJumpUrl();
    }

    /** The site's discovery entries; an entry that needs a login asks for it first, others open their page. */
    @Test
    public void discoveryList() {
        // setup() runs the activity through create, start and resume, so the entry request is
        // already under way when the adapter is taken from the content root, before its rows
        // arrive.
        DiscoveryActivity a = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
        BaseQuickAdapter entries = list(a.findViewById(android.R.id.content));
        // The list fills asynchronously, so the test polls for exactly two entries before clicking
        // by position.
        waitFor("the entries", () -> entries.getData().size() == 2);
        // Clicks go straight to the adapter's item listener with a null view, so only the position
        // picks the entry; entry 0 opens its page without a login.
        entries.getOnItemClickListener().onItemClick(entries, null, 0);
        assertTrue(jumpUrl(started()).endsWith("/web/discovery/tips.aspx"));

        // Entry 1 needs a login: with no one logged in, the click starts the code-login screen
        // instead of the page, and after loggedIn the same click opens the report page.
        entries.getOnItemClickListener().onItemClick(entries, null, 1);
        assertEquals(LoginByCodeActivity.class.getName(), started().getComponent().getClassName());
        loggedIn("zennovik_hr", "hr123456");
        entries.getOnItemClickListener().onItemClick(entries, null, 1);
        assertTrue(jumpUrl(started()).endsWith("/web/discovery/report.aspx"));
    }

    /**
     * Builds a new MainActivity on every call, taps the tab at index 7 and runs pending work with
     * LoginScreens.idle(), so the tab's fragment is attached before it is returned; the cast fails
     * if that tab holds another fragment type. The account logged in before the call decides which
     * pages the fragment builds.
     */
    private static PolymerizationFragment videoTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainNavigateTabBar bar = DiscoveryScreens.find(main.findViewById(android.R.id.content), MainNavigateTabBar.class);
        bar.getTabView(7).performClick();
        LoginScreens.idle();
        return (PolymerizationFragment) bar.getFragment(7);
    }

    /** A company allowed to go live gets 直播 + 雇主秀, the share button only on 雇主秀; others only 雇主秀. */
    @Test
    public void videoAndLiveTab() {
        loggedIn("zennovik_hr", "hr123456");
        PolymerizationFragment tab = videoTab();
        ViewPager pager = tab.getView().findViewById(R.id.viewpager);
        View share = tab.getView().findViewById(R.id.iv_right);
        // For zennovik_hr the pager holds two pages, and the live page comes first.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("直播", titleOf(tab, 0));
        // Pending work runs before the share button is checked, so GONE is the settled state on
        // the live page and not a state from before loading.
        LoginScreens.idle();
        assertEquals(View.GONE, share.getVisibility());
        // Moving to page 1 (雇主秀) shows the share button once that page has loaded; clicking it
        // then opens the share dialog.
        pager.setCurrentItem(1);
        waitFor("the share button of 雇主秀", () -> share.getVisibility() == View.VISIBLE);
        share.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A second login and a fresh MainActivity: for bc_shop the pager has only the 雇主秀 page, so
        // the share button shows without switching pages.
        loggedIn("bc_shop", "hr654321");
        PolymerizationFragment single = videoTab();
        ViewPager onlyShow = single.getView().findViewById(R.id.viewpager);
        assertEquals(1, onlyShow.getAdapter().getCount());
        waitFor("the share button", () -> single.getView().findViewById(R.id.iv_right).getVisibility() == View.VISIBLE);
    }

    /**
     * Reads the label of tab i in the fragment's sliding tab strip.
     */
    private static String titleOf(PolymerizationFragment tab, int i) {
        cn.stzp.framework.widget.tablayout.AppSlidingTabLayout tabs = tab.getView().findViewById(R.id.ll_segment_tab);
        return tabs.getTitleView(i).getText().toString();
    }

    /** Themes list the site's blocks; a video opens the pager of its block, with the company's other videos and jobs. */
    @Test
    public void companyVideosByTheme() {
        loggedIn("bc_shop", "hr654321");
        PolymerizationFragment tab = videoTab();
        // fragment() also searches child fragment managers, because the theme list may sit under
        // another fragment rather than directly in the activity.
        EntVideoThemeFragment themes = fragment(tab.getActivity(), EntVideoThemeFragment.class);
        BaseQuickAdapter blocks = list(themes.getView().findViewById(R.id.fw_recycler_view));
        waitFor("the blocks", () -> blocks.getData().size() == 2);
        EntVideoTheme.BlocksBean first = (EntVideoTheme.BlocksBean) blocks.getData().get(0);
        assertEquals("名企探访", first.getBlockName());
        assertEquals(2, first.getVideos().size());

        // Each video of the first block becomes an EntVideoBaseItem keyed by its ID as text. The
        // pager is opened at index 1, the second of the two videos.
        ArrayList<EntVideoBaseItem> items = new ArrayList<>();
        for (EntVideoTheme.BlocksBean.VideosBean v : first.getVideos()) items.add(new EntVideoBaseItem(String.valueOf(v.getVideoID())));
        EntVideoDetailListActivity.show(tab.getActivity(), items, 1);
        EntVideoDetailListActivity pager = LoginScreens.start(EntVideoDetailListActivity.class, started());
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position; "f1" is therefore the page at index 1, the one the pager opened
        // on.
        EntVideoDetailFragment page = (EntVideoDetailFragment) pager.getSupportFragmentManager().findFragmentByTag("f1");
        assertNotNull(page);
        // The video's details sit in the header of the job list, so the title, the company name
        // and the company's other videos are all read from that header.
        BaseQuickAdapter jobs = (BaseQuickAdapter) ((androidx.recyclerview.widget.RecyclerView) page.getView().findViewById(R.id.rv_job)).getAdapter();
        View header = jobs.getHeaderLayout();
        waitFor("the video", () -> "泽诺科技招销售".equals(text(header, R.id.tv_ent_video_title)));
        assertEquals("白城泽诺科技有限公司", text(header, R.id.tv_ent_name));
        waitFor("the company's jobs", () -> jobs.getData().size() == 2);
        BaseQuickAdapter others = (BaseQuickAdapter) ((androidx.recyclerview.widget.RecyclerView) header.findViewById(R.id.rv_ent_video)).getAdapter();
        assertEquals(3, others.getData().size()); // the company's videos, this one included
        // Opening the video shows up in its entVideos row. The expected value is the double 13.0
        // because assertEquals(Object, Object) compares boxed values, and an Integer 13 would not
        // equal the row's Double.
        assertEquals(13.0, row("entVideos", "ID", "7102").get("ViewCount"));

        // Tapping another of the company's videos rebinds the same header in place. The new title
        // is asserted without waiting, so it must be set by the time the click returns.
        others.getOnItemClickListener().onItemClick(others, null, 1);
        assertEquals("泽诺科技的一天", text(header, R.id.tv_ent_video_title));
    }

    /**
     * Reads the text of the TextView with that id under root; a view of another type fails the
     * cast.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
