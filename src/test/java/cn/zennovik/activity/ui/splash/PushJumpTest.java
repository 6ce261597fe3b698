package cn.zennovik.activity.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseWebViewFragment2;
import cn.stzp.framework.view.MainNavigateTabBar;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;
import cn.zennovik.activity.ui.resume.activity.ReceiveResumeActivity;
import cn.zennovik.activity.ui.search.SearchScreens;
import cn.zennovik.activity.ui.splash.activity.SplashActivity2;
import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.server.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/**
 * A push tapped to start the app: the splash keeps its data (AppPushHelper.parseAppPushData), the main screen opens
 * its page (XgJumpHelper); the chat route's link (IMJumpHelper), the phone link, route 109's tab code with no tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushJumpTest {

    @Before
    public void loggedIn() {
        ManageScreens.login();
    }

    @After
    public void signOut() {
        if (AppAccountHelper.isLogin()) AppAccountHelper.signOut();
    }

    /** Push 100 (received résumés) opens its page over the main screen, once. */
    @Test
    public void pushOpensItsPageOverTheMainScreen() {
        launchFromPush("{\"action\":\"100\",\"ext\":{}}");
        List<Intent> started = started();
        assertEquals(ReceiveResumeActivity.class.getName(), started.get(started.size() - 1).getComponent().getClassName());
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());
    }

    /** The chat push (200) opens the messages tab, the chat, then its link over them through IMJumpHelper. */
    @Test
    public void chatPushOpensTheChatAndItsLink() {
        String link = StubServer.start() + "/web/notice";
        launchFromPush("{\"action\":\"200\",\"ext\":{\"chatId\":\"jw8001\",\"chatName\":\"张伟\",\"url\":\"" + link + "\"}}");
        List<Intent> started = started();
        int n = started.size();
        assertEquals(4, started.get(n - 3).getIntExtra(MainActivity.ARGUMENT_INT_JUMP_ACTION, -1));
        assertTrue(started.get(n - 2).getStringExtra(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO).contains("jw8001"));
        AppWebViewParams web = (AppWebViewParams) started.get(n - 1).getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS);
        assertEquals(link, web.getJumpUrl());
    }

    /** Route 109 asks for tab code 3, which the main screen has not: opened so, it shows the home tab. */
    @Test
    public void tabCodeWithoutTabShowsTheHomeTab() {
        launchFromPush("{\"action\":\"109\",\"ext\":{}}");
        List<Intent> started = started();
        Intent route = started.get(started.size() - 1);
        assertEquals(3, route.getIntExtra(MainActivity.ARGUMENT_INT_JUMP_ACTION, -1));
        MainNavigateTabBar bar = ManageScreens.start(MainActivity.class, route).findViewById(R.id.main_navigate_tabbar);
        assertEquals(0, bar.getCurrentSelectedTab());
        assertTrue(bar.getFragment(0).isVisible());
    }

    /** The chat push's phone link (IMJumpHelper) dials. */
    @Test
    public void phoneLinkDials() {
        launchFromPush("{\"action\":\"200\",\"ext\":{\"chatId\":\"jw8001\",\"chatName\":\"张伟\",\"url\":\"notification://phone\"}}");
        List<Intent> started = started();
        Intent dial = started.get(started.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().startsWith("tel:"));
    }

    /** The launcher started by a tapped push (a Huawei phone's extras), through the launch ad to the main screen. */
    public static MainActivity launchFromPush(String ext) {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        ShadowBuild.setBrand("HUAWEI");
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), SplashActivity2.class).putExtra("ext", ext);
        Activity splash = Robolectric.buildActivity(SplashActivity2.class, tapped).setup().get();
        SearchScreens.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return ManageScreens.start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    /** The screens started so far, in the order they were started. */
    private static List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) out.add(0, i);
        return out;
    }
}
