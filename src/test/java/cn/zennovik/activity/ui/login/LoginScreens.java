package cn.zennovik.activity.ui.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.bean.Account;
import cn.zennovik.activity.ui.login.model.UserViewModel;
import cn.zennovik.activity.ui.main.MainViewModel;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Drives the account screens in tests: starts them from their own show() intents and waits for the server. */
public final class LoginScreens {
    private LoginScreens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intent the app started last (null if none). */
    public static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Runs show(), then starts the activity it asked for; the fragment is there when this returns. */
    public static <A extends Activity> A open(Class<A> type, Runnable show) {
        show.run();
        return start(type, started());
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        assertNotNull("no screen started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + type.getName());
        }
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the server's answer has been handled). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + " (toast: " + toast() + ", " + org.robolectric.shadows.ShadowToast.shownToastCount() + " shown)");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits for a toast with that text. */
    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Server back to its seed, nobody logged in. The account helper is a process-wide singleton
     * (init keeps the first one), so an account of an earlier test in this sandbox is cleared here.
     */
    public static void reset() {
        StubServer.reset();
        AppAccountHelper.signIn(new Account());
    }

    /**
     * Logs in through the password screen's view model (LOGIN), then loads the account info as the
     * main screen does after a login (MainViewModel.getAccountInfo).
     */
    public static void loggedIn(String account, String password) {
        // a company logs in after agreeing to the privacy terms on the splash, which starts the IM
        if (!AppConfig.getPrivacyAgree()) {
            AppConfig.setPrivacyAgree(true);
            TIMApi.init(app());
        }
        // another account first leaves, so the waits below wait for this one
        if (AppAccountHelper.isLogin()) AppAccountHelper.signOut();
        new UserViewModel().signIn(account, password);
        waitFor("login of " + account, AppAccountHelper::isLogin);
        new MainViewModel().getAccountInfo();
        waitFor("account info of " + account, () -> AppAccountHelper.getAccountInfo().getEntName() != null);
    }

    /** Taps the n-th link (ClickableSpan) of a text; answers the address of the web page it opened. */
    public static String tapLink(TextView text, int n) {
        ((android.text.Spanned) text.getText()).getSpans(0, text.length(), android.text.style.ClickableSpan.class)[n].onClick(text);
        return ((cn.stzp.framework.base.AppWebViewParams) started().getSerializableExtra(
                cn.stzp.framework.base.BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS)).getJumpUrl();
    }

    public static String smsCode(String mobile) {
        return StubServer.smsCode(mobile);
    }
}
