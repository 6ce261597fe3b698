package cn.zennovik.activity.ui.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.zennovik.activity.App;
import cn.zennovik.activity.data.OKHttpUtilLoggingInterceptor;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.Account;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.EncryptUtil;
import cn.zennovik.server.StubServer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Driving the job screens in tests: log in, start screens from intents, pass results back, wait for the server. */
final class JobScreens {
    private JobScreens() {
    }

    /** Logs the seeded main account in through the server (LOGIN) and keeps it as the app does. */
    static void login() {
        StubServer.reset();
        AppAccountHelper.init((App) App.getContext());
        if (OkHttpUtils.getInstance().getOkHttpClient().interceptors().isEmpty()) {
            // Until App sets its HTTP client up, the test gives okhttputils the app's header interceptor.
            OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new OKHttpUtilLoggingInterceptor()).build());
        }
        AtomicReference<Object> result = new AtomicReference<>();
        OkHttpUtils.post().url(UrlHelper.LOGIN).addParams("device", "1").addParams("account", "zennovik_hr")
                .addParams("password", EncryptUtil.encryptDES("hr123456")).build()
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
        idleUntil(() -> result.get() != null);
        @SuppressWarnings("unchecked")
        AppResponse<Account> response = (AppResponse<Account>) result.get();
        AppAccountHelper.signIn(response.Data);
    }

    /** Runs the main looper until {@code done} holds (at most 10 s), so server answers get delivered. */
    static void idleUntil(BooleanSupplier done) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles a while for requests whose end shows nowhere else (a fixed 300 ms of looper time and threads). */
    static void settle() {
        long end = System.nanoTime() + 300_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** Lets {@code ms} of main-looper time pass (delayed posts such as a search typed into a box). */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Clicks the row at {@code position} of a list (laid out first when it is not yet). */
    static void clickRow(Activity activity, int listId, int position) {
        clickInRow(activity, listId, position, 0);
    }

    /** Clicks the view {@code childId} in the row at {@code position} (0: the row itself). */
    static void clickInRow(Activity activity, int listId, int position, int childId) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(listId);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        (childId == 0 ? row.itemView : row.itemView.findViewById(childId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <A extends Activity> A start(Intent intent) {
        assertNotNull("no screen was started", intent);
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen {@code show} starts from a plain host screen (the entry call with its real intent). */
    static <A extends Activity> A launch(java.util.function.Consumer<FragmentActivity> show) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        show.accept(host);
        return start(shadowOf(host).getNextStartedActivity());
    }

    /**
     * The screen {@code show} starts from a fragment of a plain host screen (entries that take the
     * calling fragment); the host keeps the request for {@link #returnResult}.
     */
    static <A extends Activity> A launchFromFragment(java.util.function.Consumer<Fragment> show) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "caller").commitNow();
        show.accept(fragment);
        return start(shadowOf(host).peekNextStartedActivity());
    }

    /** Clicks the view showing exactly {@code text} under {@code root}. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view showing " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether some view under {@code root} shows {@code text}. */
    static boolean shows(View root, String text) {
        return findText(root, text) != null;
    }

    /** In the wheel dialog on top, turns the wheel to row {@code index} and confirms. */
    static void pickWheel(int index) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.NumberPicker wheel = findType(dialog.getWindow().getDecorView(), android.widget.NumberPicker.class);
        wheel.setValue(index);
        dialog.findViewById(cn.zennovik.activity.R.id.fw_wheel_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <V extends View> V findType(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findType(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next screen {@code from} started, checked to be of {@code type}. */
    static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Gives {@code to} the result {@code from} finished with, for the request {@code request} it made. */
    static void returnResult(Activity from, Activity to, Intent request) {
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment fragment(Activity activity) {
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        return fragments.get(0);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The rows of a server table. */
    static List<Map<String, Object>> rows(String table) {
        return new Gson().fromJson(StubServer.rows(table), new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    /** The job row with this name, or null. */
    static Map<String, Object> job(String name) {
        for (Map<String, Object> row : rows("jobs")) if (name.equals(row.get("Job_Name"))) return row;
        return null;
    }

    /** Inserts a job of the main account under Job_SN {@code sn}; returns it. */
    static String insertJob(JsonObject job, int sn) {
        job.addProperty("Job_SN", sn);
        job.addProperty("EntSN", "1001");
        if (!job.has("State")) job.addProperty("State", "1");
        return new Gson().fromJson(StubServer.insert("jobs", job.toString()), JsonObject.class).get("Job_SN").getAsString();
    }
}
