/*
 * Covers the web shell. An H5 page gets a query string with the token and app settings, its JS
 * bridge is called the way a page's script calls it, and some links it loads open native screens
 * instead. It also checks the two mini-site tabs, the pages that menu codes in pop-up ads open,
 * and push routes. setUp logs out first, so tests that need an account log in themselves. Screens
 * are taken from the started intents with next and then started explicitly.
 */
package cn.zennovik.activity.ui.web;

import static cn.zennovik.activity.ui.discovery.DiscoveryScreens.fragment;
import static cn.zennovik.activity.ui.discovery.DiscoveryScreens.next;
import static cn.zennovik.activity.ui.login.LoginScreens.loggedIn;
import static cn.zennovik.activity.ui.login.LoginScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseWebViewFragment2;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentActivity;
import cn.zennovik.activity.ui.discovery.DiscoveryScreens;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.ui.login.activity.LoginByCodeActivity;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.splash.PushJumpTest;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewFragment;
import cn.zennovik.activity.ui.web.weipin.WeiPinWebViewActivity;
import cn.zennovik.activity.ui.web.weipin.WeiPinWebViewSub1Fragment;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.util.AppJumpHelper2;
import cn.zennovik.activity.ui.webview.EasyWebViewActivity;
import cn.zennovik.activity.view.AppAdDialog;
import cn.zennovik.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.FutureTask;

/** An H5 page opened with the login token, its JS bridge and native links; mini-site templates; and the pages menu codes and push routes open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebShellJobsTest {

    @Before
    public void setUp() {
        // Each test starts logged out. loggedIn is called where a token is needed, and the bridge
        // login check relies on this reset.
        LoginScreens.reset();
    }

    private static AppShareWebViewActivity open(String url) {
        // Builds the page params with a fixed title and the given URL, shows the screen from the
        // discovery host, then starts the activity from the intent that was fired.
        AppWebViewParams params = new AppWebViewParams();
        params.setTitle("帮助中心");
        params.setJumpUrl(url);
        AppShareWebViewActivity.show(DiscoveryScreens.host(), params);
        return start(AppShareWebViewActivity.class, next(AppShareWebViewActivity.class));
    }

    /**
     * Calls a bridge method as a page script does, on the WebView's bridge thread: only methods marked
     * @JavascriptInterface are reachable.
     */
    private static void callFromPage(WebView web, String method, String arg) throws Exception {
        // Fetches the object registered on the WebView under the name myjs, as Robolectric's
        // WebView shadow records it.
        Object bridge = shadowOf(web).getJavascriptInterface("myjs");
        // getMethod finds only public methods that take one String, so a missing or non-public
        // method fails here.
        Method m = bridge.getClass().getMethod(method, String.class);
        assertTrue(method + " is open to the page", m.isAnnotationPresent(JavascriptInterface.class));
        m.setAccessible(true); // the page reaches it whatever the bridge class's own access
        // The call runs on a new thread named JavaBridge. get blocks until it ends and rethrows
        // any failure inside the bridge as an ExecutionException, which fails the test.
        FutureTask<Object> call = new FutureTask<>(() -> m.invoke(bridge, arg));
        new Thread(call, "JavaBridge").start();
        call.get();
        // Runs the work the bridge posted to the main thread before the caller asserts.
        LoginScreens.idle();
    }

    /**
     * The page loads with the login token and the app's settings appended; the page's script sets the title bar
     * colour and asks for a login through "myjs"; links of native screens open those screens instead.
     */
    @Test
    public void h5PageWithLoginToken() throws Exception {
        loggedIn("zennovik_hr", "hr123456");
        String help = AppConfig.BASE_URL_WEB_URL + "/ent/help.aspx";
        AppShareWebViewActivity page = open(help);
        WebView web = fragment(page, AppShareWebViewFragment.class).getAppWebView();
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The help URL has no query, so the token starts one with "?". It is followed by the
        // version, device=1, the channel, both site codes and the company number 1001.
        assertEquals(help + "?token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE
                + "&device=1&channel=" + AppConfig.getAppChannel() + "&gsitecode=bczp&sitecode=bczp&EntSn=1001", loaded);
        assertTrue(AppAccountHelper.getAccount().getToken().length() > 0);

        callFromPage(web, "onGetTitle", "#ffffff");
        // The colour "#ffffff" gives opaque white, 0xFFFFFFFF, as the title bar background, and
        // the title text takes the color_333333 resource.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) page.findViewById(R.id.rv_activity_title).getBackground()).getColor());
        assertEquals(page.getColor(R.color.color_333333), ((TextView) page.findViewById(R.id.tv_activity_title)).getCurrentTextColor());

        String withQuery = AppConfig.BASE_URL_WEB_URL + "/activity/video/video1.aspx?type=1";
        // A URL that already has a query gets the token appended with "&" instead, and is loaded
        // in the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, withQuery);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(withQuery + "&token=" + AppAccountHelper.getAccount().getToken()));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppConfig.BASE_URL_WEB_URL + "/ent/promotion_list.aspx");
        // The promotion list link opens the native AttractTalentActivity and finishes the page.
        next(AttractTalentActivity.class);
        assertTrue(page.isFinishing());

        AppShareWebViewActivity other = open(help);
        WebView web2 = fragment(other, AppShareWebViewFragment.class).getAppWebView();
        shadowOf(web2).getWebViewClient().shouldOverrideUrlLoading(web2, "notification://entmy");
        assertEquals(5, next(MainActivity.class).getIntExtra(MainActivity.ARGUMENT_INT_JUMP_ACTION, -1));

        // a page that needs a login asks for it through the bridge
        LoginScreens.reset();
        AppShareWebViewActivity loggedOut = open(help);
        // Once logged out again, the page's "nologin" call through the bridge starts the code
        // login screen.
        callFromPage(fragment(loggedOut, AppShareWebViewFragment.class).getAppWebView(), "runOnAndroidJavaScript", "nologin");
        next(LoginByCodeActivity.class);
    }

    /** The mini-site (微聘) menu opens the case pages; both tabs load with the token, the right button asks the page to share. */
    @Test
    public void miniSiteTemplates() {
        loggedIn("zennovik_hr", "hr123456");
        Activity host = DiscoveryScreens.host();
        // Menu code 8 starts the mini-site screen, which holds two tab fragments and opens on the
        // second.
        AppJumpHelper2.jumpToActivity(host, 8);
        WeiPinWebViewActivity weiPin = start(WeiPinWebViewActivity.class, next(WeiPinWebViewActivity.class));
        List<androidx.fragment.app.Fragment> tabs = weiPin.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        WeiPinWebViewSub1Fragment choose = (WeiPinWebViewSub1Fragment) tabs.get(0);
        WeiPinWebViewSub1Fragment cases = (WeiPinWebViewSub1Fragment) tabs.get(1);
        assertTrue("opened on the case pages", cases.isVisible());
        assertFalse(choose.isVisible());
        // On the case tab, the right title button is hidden.
        assertEquals(View.GONE, weiPin.findViewById(R.id.comm_title_iv_right).getVisibility());
        String token = AppAccountHelper.getAccount().getToken();
        String web = StubServer.start() + "/web";
        // StubServer.start returns the base URL; both tabs load their page under /web with the
        // company number and the token.
        assertTrue(shadowOf(cases.getAppWebView()).getLastLoadedUrl().startsWith(web + "/adv/ent/CustPageCase.aspx?entsn=1001&token=" + token));
        assertTrue(shadowOf(choose.getAppWebView()).getLastLoadedUrl().startsWith(web + "/adv/ent/choose.aspx?entsn=1001&token=" + token));
        // The case tab registers its bridge under myjs as a RunJavascript.
        assertTrue(shadowOf(cases.getAppWebView()).getJavascriptInterface("myjs") instanceof RunJavascript);

        // Clicking the first title shows that tab, after which its right button loads
        // javascript:GetShare() into that tab's WebView.
        weiPin.findViewById(R.id.title1).performClick();
        LoginScreens.idle();
        assertTrue(choose.isVisible());
        weiPin.findViewById(R.id.comm_title_iv_right).performClick();
        assertEquals("javascript:GetShare()", shadowOf(choose.getAppWebView()).getLastLoadedUrl());
    }

    /** The pop-up ad of a page names a menu code: 优谷 (yougu) and the template choice (template) open their pages on the server. */
    @Test
    public void adMenuCodesOpenTheirPages() {
        // Both ads share this JSON prefix and differ only in Position and in the AppUrl menu code.
        String ad = "{\"SiteCode\":\"bczp\",\"ValidDays\":7,\"ImgUrl\":\"" + StubServer.start() + "/img/pop_ad.png\",\"IsAppPage\":true,";
        StubServer.insert("popAds", ad + "\"Position\":2,\"AppUrl\":\"yougu\"}");
        StubServer.insert("popAds", ad + "\"Position\":3,\"AppUrl\":\"template\"}");
        // Each call opens the main screen on a tab and returns the URL that the tapped ad opens.
        // yougu maps to the Employer App index page, and template maps to ChooseTemplate.
        assertEquals(StubServer.start() + "/web/Employer/App/index.aspx", adPageOn(2));
        assertEquals(StubServer.start() + "/web/ent/ChooseTemplate.aspx", adPageOn(4));
    }

    /** The main screen opened on a tab: its pop-up ad, tapped, opens this page. */
    private static String adPageOn(int tab) {
        // ShadowDialog keeps the last dialog across calls, so the one from an earlier call is
        // saved here. The wait below then requires a new AppAdDialog that is showing.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        org.robolectric.Robolectric.buildActivity(MainActivity.class, new Intent(LoginScreens.app(), MainActivity.class)
                .putExtra(MainActivity.ARGUMENT_INT_JUMP_ACTION, tab)).setup();
        LoginScreens.waitFor("the pop-up ad", () -> ShadowDialog.getLatestDialog() instanceof AppAdDialog
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_ad_home_dialog_content).performClick();
        // The ad's page URL is read from the web params extra of the AppShareWebViewActivity
        // intent that the tap started.
        return ((AppWebViewParams) next(AppShareWebViewActivity.class).getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS)).getJumpUrl();
    }

    /** Push routes: the job fair (105) and 优谷 (101, logged in) open their pages on the server. */
    @Test
    public void pushRoutesOpenTheirPages() {
        loggedIn("zennovik_hr", "hr123456");
        // Push action 105 opens the job fair page in AppShareWebViewActivity, with the site code
        // in its query.
        PushJumpTest.launchFromPush("{\"action\":\"105\",\"ext\":{}}");
        AppWebViewParams fair = (AppWebViewParams) next(AppShareWebViewActivity.class).getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS);
        assertEquals(StubServer.start() + "/web/JobFairs/Index.aspx?&s=bczp", fair.getJumpUrl());
        PushJumpTest.launchFromPush("{\"action\":\"101\",\"ext\":{}}");
        // Push action 101 opens the company page in EasyWebViewActivity, passed as its URL extra
        // with EntSn=1001.
        assertEquals(StubServer.start() + "/web/Employer/Company.aspx?EntSn=1001", next(EasyWebViewActivity.class).getStringExtra("URL"));
    }
}
