package cn.zennovik.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.EncryptUtil;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.Account;
import cn.zennovik.activity.ui.home.home.fragment.HomeFragment;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.util.AppAccountHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Drives the home screens in tests: logs in against the server stand-in, opens screens, waits for the server. */
final class HomeScreens {
    private HomeScreens() {
    }

    /** Logs in through the app's LOGIN endpoint (DES password) and keeps the account as the login screen does. */
    static void login(String loginId, String password) {
        AtomicReference<AppResponse<Account>> result = new AtomicReference<>();
        OkHttpUtils.post().url(UrlHelper.LOGIN).addParams("device", "1").addParams("account", loginId)
                .addParams("password", EncryptUtil.encryptDES(password)).build()
                .execute(new AppJsonCallback<AppResponse<Account>>() {
                    @Override
                    public void onResponse(AppResponse<Account> response, int id) {
                        result.set(response);
                    }
                });
        waitFor("login", () -> result.get() != null);
        assertTrue(result.get().Message, result.get().isSuccessCode());
        AppAccountHelper.signIn(result.get().Data);
    }

    /** The main screen as the app starts it, on its home tab. */
    static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle();
        return main;
    }

    static HomeFragment home(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        assertNotNull("home tab shown", f);
        return (HomeFragment) f;
    }

    /** The page of the home tab's pager at position (0 = 最新, then one per job). */
    static <F extends Fragment> F homePage(HomeFragment home, int position, Class<F> type) {
        androidx.viewpager.widget.ViewPager pager = home.getView().findViewById(cn.zennovik.activity.R.id.viewpager);
        Object page = pager.getAdapter().instantiateItem(pager, position);
        return type.cast(page);
    }

    /** Starts the screen of the last started intent, which must be of type; the screen is set up when this returns. */
    static <A extends Activity> A start(Class<A> type) {
        Intent intent = started();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The intent the app started last (null if none). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent the activity started last for a result. */
    static Intent startedForResult(FragmentActivity activity) {
        org.robolectric.shadows.ShadowActivity.IntentForResult i = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no screen started for a result", i);
        return i.intent;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the server's answer has been handled). */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + " (last toast: " + toast() + ")");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root (itself included) showing exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static boolean shown(View v) {
        return v != null && v.isShown();
    }
}
