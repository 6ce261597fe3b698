package cn.zennovik.activity.ui.entInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.OKGOLoggingInterceptor;
import cn.zennovik.activity.data.OKHttpUtilLoggingInterceptor;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.Account;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.EncryptUtil;
import cn.zennovik.server.StubServer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Drives the company screens in tests: log in, wait for the server, fill rows through their edit screens, pick files. */
public final class CompanyScreens {
    private CompanyScreens() {
    }

    /** Store back to the seed, then the account logs in through the server (LOGIN) and is kept as the app does. */
    public static void login(String account, String password) {
        StubServer.reset();
        clickable();
        AppAccountHelper.init((App) App.getContext());
        if (OkHttpUtils.getInstance().getOkHttpClient().interceptors().isEmpty()) {
            // Until App sets its HTTP clients up, the test gives them the app's header interceptors.
            OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new OKHttpUtilLoggingInterceptor()).build());
            OkGo.getInstance().init(RuntimeEnvironment.getApplication())
                    .setOkHttpClient(new OkHttpClient.Builder().addInterceptor(new OKGOLoggingInterceptor()).build());
        }
        AtomicReference<Object> result = new AtomicReference<>();
        OkHttpUtils.post().url(UrlHelper.LOGIN).addParams("device", "1").addParams("account", account)
                .addParams("password", EncryptUtil.encryptDES(password)).build()
                .execute(new AppJsonCallback<AppResponse<Account>>() {
                    @Override
                    public void onResponse(AppResponse<Account> response, int id) {
                        result.set(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        result.set(e);
                    }
                });
        waitFor("login", () -> result.get() != null);
        @SuppressWarnings("unchecked")
        AppResponse<Account> response = (AppResponse<Account>) result.get();
        AppAccountHelper.signIn(response.Data);
    }

    /** The seeded company 1001 (VIP, licence verified). */
    public static void login() {
        login("zennovik_hr", "hr123456");
    }

    /**
     * ButterKnife's click debouncer ignores clicks until a runnable it posted has run; a test that ended before that
     * (its looper is then reset) would leave every later bound click ignored, so each test starts clickable.
     */
    public static void clickable() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps item {@code index} of a list, then lets it lay out again (the adapter positions are valid after a layout). */
    public static void tapItem(androidx.recyclerview.widget.RecyclerView list, int index) {
        list.getChildAt(index).performClick();
        frame();
    }

    /** Runs the main looper over one frame (layout passes and animations that wait for the next frame). */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the server's answer has been handled), at most 10 s. */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            frame();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + " (toast: " + toast() + ")");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts a screen with the intent another one asked for (checked to be of {@code type}). */
    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen {@code from} started (plain or for a result), checked to be of {@code type}. */
    public static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The next screen asked for with a result that is of {@code type} (Robolectric keeps one list of them for all
     * activities, where plain starts show too; earlier entries of other screens are skipped).
     */
    public static Intent forResult(Activity host, Class<?> type) {
        return awaitForResult(host, type.getName(), 0);
    }

    /** As forResult, waiting up to 10 s for it (screens asked for after work on another thread). */
    public static Intent awaitForResult(Activity host, Class<?> type) {
        return awaitForResult(host, type.getName(), 10_000);
    }

    /** The next request with a result for an action (the pickers' ACTION_GET_CONTENT), waiting up to 10 s. */
    public static Intent awaitForAction(Activity host, String action) {
        return awaitForResult(host, action, 10_000);
    }

    /** The next request with a result for component {@code name}, or for an action when {@code name} is one. */
    private static Intent awaitForResult(Activity host, String name, long waitMs) {
        long end = System.currentTimeMillis() + waitMs;
        while (true) {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
            if (next != null) {
                Intent i = next.intent;
                if (name.equals(i.getAction()) || (i.getComponent() != null && name.equals(i.getComponent().getClassName()))) {
                    return i;
                }
                continue;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + name + " asked for (toast: " + toast() + ")");
            frame();
        }
    }

    /** Taps {@code row} of {@code host}, types {@code text} on the AppBlankSpacesActivity it opens, saves, and hands the answer back. */
    public static void editRow(Activity host, View row, String text) {
        row.performClick();
        idle();
        Intent request = forResult(host, AppBlankSpacesActivity.class);
        AppBlankSpacesActivity edit = start(AppBlankSpacesActivity.class, request);
        EditText value = edit.findViewById(R.id.fw_edit_blank_spaces_value);
        value.setText(text);
        edit.findViewById(R.id.tv_right_title).performClick();
        answer(host, request, edit);
    }

    /** Hands the result {@code screen} finished with back to {@code host}, which asked for it with {@code request}. */
    public static void answer(Activity host, Intent request, Activity screen) {
        assertEquals(true, screen.isFinishing());
        shadowOf(host).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Answers the picker the app opened (EasyPhotos stand-in: ACTION_GET_CONTENT) with {@code file}, then waits for it to be read. */
    public static void pick(Activity host, File file) {
        idle();
        Intent request = awaitForResult(host, Intent.ACTION_GET_CONTENT, 10_000);
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    /** Lets work on other threads (picture reading, compression) finish: 300 ms of looper time. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.yield();
        }
    }

    /** A small picture file (PNG of one colour) named {@code name} in the app's cache. */
    public static File picture(String name) throws IOException {
        return picture(name, 40, 30);
    }

    public static File picture(String name, int width, int height) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF2B7CF6);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps the view under {@code root} whose text is {@code text} (rows of code-built popups). */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", v);
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The app may read and write the phone's storage (the pickers ask for it). */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Rows of a server table (JSON text → maps). */
    public static List<Map<String, Object>> rows(String table) {
        Type type = new TypeToken<List<Map<String, Object>>>() {
        }.getType();
        return new Gson().fromJson(StubServer.rows(table), type);
    }

    /** The logged-in company's row of table accounts. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> myInfo() {
        String sn = AppAccountHelper.getAccount().getEntSN();
        for (Map<String, Object> a : rows("accounts")) {
            if (sn.equals(String.valueOf(a.get("EntSN")))) return (Map<String, Object>) a.get("Info");
        }
        throw new AssertionError("no account " + sn);
    }
}
