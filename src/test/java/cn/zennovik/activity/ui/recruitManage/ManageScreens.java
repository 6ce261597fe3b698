package cn.zennovik.activity.ui.recruitManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.App;
import cn.zennovik.activity.data.OKGOLoggingInterceptor;
import cn.zennovik.activity.data.OKHttpUtilLoggingInterceptor;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.Account;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.EncryptUtil;
import cn.zennovik.server.StubServer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the job-management, auto-refresh and recruiting-action screens in tests. */
public final class ManageScreens {
    private ManageScreens() {
    }

    /** Store back to the seed, then the account logs in through the server (LOGIN) and is kept as the app does. */
    public static void login(String account, String password) {
        StubServer.reset();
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

    public static void login() {
        login("zennovik_hr", "hr123456");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the server's answer has been handled), at most 10 s. */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + " (toast: " + toast() + ")");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets requests whose end shows nowhere else finish (300 ms of looper time and threads). */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.yield();
        }
    }

    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs show() from a plain host screen, then starts the activity it asked for (with that intent). */
    public static <A extends Activity> A open(Class<A> type, java.util.function.Consumer<FragmentActivity> show) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        show.accept(host);
        return start(type, shadowOf(host).getNextStartedActivity());
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen {@code from} started (checked to be of {@code type}). */
    public static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands {@code to} the result {@code from} finished with, for the request {@code request} it made. */
    public static void returnResult(Activity from, Activity to, Intent request) {
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** A user's taps are more than the app's double-tap guard (500 ms) apart. */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    public static void click(View root, int id) {
        pause();
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list (laid out when it is not yet). */
    public static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Data rows of a list's BRVAH adapter (without header, footer and load-more rows). */
    public static int dataCount(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Clicks the view {@code childId} in the row at adapter position {@code position} (0: the row itself). */
    public static void clickInRow(RecyclerView list, int position, int childId) {
        pause();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " (items " + list.getAdapter().getItemCount() + ", shown " + list.isShown() + ", children " + list.getChildCount() + ")", row);
        (childId == 0 ? row.itemView : row.itemView.findViewById(childId)).performClick();
        idle();
    }

    /** Clicks the shown dialog's view whose text is {@code text} (confirm buttons, sheet rows). */
    public static void clickDialogText(String text) {
        pause();
        View found = null;
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0 && found == null; i--) {
            if (dialogs.get(i).isShowing()) found = findText(dialogs.get(i).getWindow().getDecorView(), text);
        }
        assertNotNull("no \"" + text + "\" in a shown dialog", found);
        found.performClick();
        idle();
    }

    public static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The rows of a server table. */
    public static List<Map<String, Object>> rows(String table) {
        return new Gson().fromJson(StubServer.rows(table), new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    /** The row of a server table whose field, as text (whole numbers without ".0"), equals value's, or null. */
    public static Map<String, Object> row(String table, String field, Object value) {
        for (Map<String, Object> r : rows(table)) {
            Object v = r.get(field);
            if (v != null && plain(v).equals(plain(value))) return r;
        }
        return null;
    }

    private static String plain(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    /** The job row with this Job_SN (as text). */
    public static Map<String, Object> job(String sn) {
        for (Map<String, Object> row : rows("jobs")) if (sn.equals(String.valueOf(row.get("Job_SN")).replace(".0", ""))) return row;
        return null;
    }

    /** Adds a job of the main account (Job_SN sn, state). */
    public static void insertJob(int sn, String name, String state) {
        StubServer.insert("jobs", String.format("{\"Job_SN\":%d,\"EntSN\":\"1001\",\"State\":\"%s\",\"Job_Name\":\"%s\","
                + "\"JobKind\":\"全职\",\"Workplace\":\"白城\",\"Expr\":\"不限\",\"Learn\":\"不限\",\"Money\":\"3000-5000\"}", sn, state, name));
    }
}
