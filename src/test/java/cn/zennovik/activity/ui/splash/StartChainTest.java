package cn.zennovik.activity.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.splash.activity.GuideActivity;
import cn.zennovik.activity.ui.splash.activity.SplashActivity2;
import cn.zennovik.activity.ui.splash.activity.SplashFindTalentActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.view.AppAdDialog;
import cn.zennovik.server.StubServer;

import com.tencent.imsdk.v2.LocalIMCloud;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start chain from the launcher (SplashActivity2) against the server stand-in: privacy consent, the launch
 * ad and its countdown, the first-run guide, the radar page and the pop-up ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartChainTest {

    @Before
    public void resetServer() {
        StubServer.reset();
    }

    @After
    public void signOut() {
        // The account helper outlives a test (it is initialised once per run): leave it signed out.
        if (AppAccountHelper.isLogin()) AppAccountHelper.signOut();
    }

    /** 《用户协议》 opens its page on the server; refusing leads to the refuse prompt ("我再看看" asks again,
     *  "退出应用" closes); agreeing is stored and starts the IM. */
    @Test
    public void privacyConsent() {
        Activity splash = launch();
        assertEquals("用户协议与隐私政策", title(ShadowDialog.getLatestDialog()));
        TextView terms = (TextView) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                splash.getString(R.string.app_privacy_welcome_content));
        assertEquals(StubServer.start() + "/web/agreement/user.html", LoginScreens.tapLink(terms, 0));
        click(ShadowDialog.getLatestDialog(), "拒绝");
        assertEquals("温馨提示", title(ShadowDialog.getLatestDialog()));
        click(ShadowDialog.getLatestDialog(), "我再看看");
        assertEquals("用户协议与隐私政策", title(ShadowDialog.getLatestDialog()));
        click(ShadowDialog.getLatestDialog(), "同意");
        assertTrue(AppConfig.getPrivacyAgree());
        assertFalse(splash.isFinishing());
        // the IM starts on consent, not before: a login then reaches it
        LoginScreens.loggedIn("zennovik_hr", "hr123456");
        LoginScreens.waitFor("IM login", () -> "ent1001".equals(LocalIMCloud.getLoginUser()));

        AppConfig.setPrivacyAgree(false);
        Activity refused = launch();
        click(ShadowDialog.getLatestDialog(), "拒绝");
        click(ShadowDialog.getLatestDialog(), "退出应用");
        assertTrue(refused.isFinishing());
        assertFalse(AppConfig.getPrivacyAgree());
    }

    /** The stand-in's launch ad shows with its countdown, then the main screen; a tap on the ad opens its link. */
    @Test
    public void launchAdCountsDownToTheMainScreen() {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        Activity splash = launch();
        View ad = splash.findViewById(R.id.iv_splash);
        waitFor(() -> ad.getVisibility() == View.VISIBLE);
        TextView count = splash.findViewById(R.id.tv_count);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lv_skip).getVisibility());
        idle(1100);
        assertTrue(count.getText().toString(), count.getText().toString().matches("[0-3]  跳过"));
        assertNull(String.valueOf(shadowOf(splash).peekNextStartedActivity()), shadowOf(splash).peekNextStartedActivity());
        idle(3000);
        assertEquals("0  跳过", count.getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        idle(700);
        assertTrue(splash.isFinishing());

        Activity tapped = launch();
        View tappedAd = tapped.findViewById(R.id.ll_jump_ad_page);
        waitFor(() -> tappedAd.getVisibility() == View.VISIBLE);
        tappedAd.performClick();
        // the main screen, then the ad's page over it (Robolectric hands the last started first)
        assertTrue(shadowOf(tapped).getNextStartedActivity().getComponent().getClassName().endsWith("AppShareWebViewActivity"));
        assertEquals(MainActivity.class.getName(), shadowOf(tapped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppConfig.getAdImageLinkUrl().contains("/web/"));
    }

    /** On the first run the splash leads to the guide; its last page leads to the main screen, once only. */
    @Test
    public void firstRunGuide() {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setSelectCitySiteCode("nosuchsite");
        Activity splash = launch();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = find(guide.getWindow().getDecorView(), ViewPager.class);
        pager.setCurrentItem(3, false);
        idle(100);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_jump_city_picker).getVisibility());
        tapCurrentPage(pager);
        assertFalse(AppConfig.isNeedShowGuide());
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        Activity again = launch();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** A logged-in company sees the radar page on the main screen's start, at most once in 7 days. */
    @Test
    public void radarPageOnceInSevenDays() {
        StartChainAccounts.login();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent radar = shadowOf(main).getNextStartedActivity();
        assertNotNull(radar);
        assertEquals(SplashFindTalentActivity.class.getName(), radar.getComponent().getClassName());
        Activity radarPage = Robolectric.buildActivity(SplashFindTalentActivity.class, radar).setup().get();
        radarPage.findViewById(R.id.iv_splash_talent_item1).performClick();
        assertTrue(shadowOf(radarPage).getNextStartedActivity().getComponent().getClassName().endsWith("AttractTalentActivity"));
        assertTrue(radarPage.isFinishing());

        Activity mainAgain = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(mainAgain).getNextStartedActivity());
    }

    /** The home page's pop-up ad from the stand-in shows once a day. */
    @Test
    public void popUpAdOnceADay() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppAdDialog);
        AppAdDialog dialog = (AppAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_ad_home_dialog_close).performClick();
        assertFalse(dialog.isShowing());

        Robolectric.buildActivity(MainActivity.class).setup();
        idle(2000);
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    // ---- helpers ----

    private static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        idle(50);
        return splash;
    }

    /** Runs the main looper for ms of clock time, a little at a time, so HTTP and image results get in. */
    static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.yield();
        }
    }

    /** Idles until the condition holds (results of the stand-in server and of image loads), at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String title(Dialog dialog) {
        return ((TextView) findText(dialog.getWindow().getDecorView(), null)).getText().toString();
    }

    private static void click(Dialog dialog, String text) {
        View v = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        idle(50);
    }

    /** The first TextView with this text (the first TextView at all for null). */
    private static View findText(View v, String text) {
        if (v instanceof TextView && (text == null || text.contentEquals(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tapCurrentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                return;
            }
        }
        throw new AssertionError("no page shown");
    }
}
