package cn.zennovik.activity.ui.search;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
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

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;

/** Driving the resume search screens in tests: the local store, log in, start screens from intents, wait for the server. */
public final class SearchScreens {
    private SearchScreens() {
    }

    /** Resets the server, logs the seeded main account in through LOGIN and keeps it as the app does. */
    public static void login() {
        StubServer.reset();
        AppAccountHelper.init((App) App.getContext());
        // Until App sets its HTTP clients up, the test gives both libraries the app's header interceptors (token etc.).
        if (OkHttpUtils.getInstance().getOkHttpClient().interceptors().isEmpty()) {
            OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new OKHttpUtilLoggingInterceptor()).build());
        }
        if (OkGo.getInstance().getOkHttpClient().interceptors().isEmpty()) {
            OkGo.getInstance().init((App) App.getContext()).setOkHttpClient(new OkHttpClient.Builder().addInterceptor(new OKGOLoggingInterceptor()).build());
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

    /**
     * Runs the main looper until {@code done} holds (at most 20 s), so server answers get delivered; the looper's
     * clock moves on a little each round, so delayed posts (typing pauses, animations) fire as they would.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.nanoTime() + 20_000_000_000L;
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting (last toast: " + toast() + ")");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles a while for requests whose end shows nowhere else. */
    public static void settle() {
        long end = System.nanoTime() + 500_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** Lets {@code ms} of main-looper time pass (delayed posts, animations). */
    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The screen {@code show} starts from a plain host screen (the entry call with its real intent). */
    public static <A extends Activity> A launch(Consumer<FragmentActivity> show) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        show.accept(host);
        return start(shadowOf(host).getNextStartedActivity());
    }

    /** As {@link #launch} with a host fragment, for entries that start screens for a fragment's result. */
    public static <A extends Activity> A launchFromFragment(Consumer<Fragment> show) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        show.accept(fragment);
        return start(shadowOf(host).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    public static <A extends Activity> A start(Intent intent) {
        assertNotNull("no screen was started", intent);
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen fragment of a BaseDetailActivity. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(FragmentActivity activity) {
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The next screen {@code from} started (null when none). */
    public static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Clicks the view {@code childId} in the row at {@code position} of a list (0: the row itself). */
    public static void clickInRow(RecyclerView list, int position, int childId) {
        View row = rowView(list, position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the row at {@code position} of a list, laid out if it was not yet. */
    public static View rowView(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        return row.itemView;
    }

    /** Number of data items of a list's BaseQuickAdapter (header, footer and load-more rows left out). */
    public static int dataSize(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The rows of a server table. */
    public static List<Map<String, Object>> rows(String table) {
        return new Gson().fromJson(StubServer.rows(table), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
    }

    /** Clicks the view showing {@code text} in the latest dialog (XPopup and list dialogs name their buttons only by text). */
    public static void clickInDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view {@code id} of the newest showing dialog that has one (loading dialogs come and go in between). */
    public static void clickInDialog(int id) {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            android.app.Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                dialog.findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no showing dialog with that view");
    }

    /** The view (the clickable one around it, if any) showing {@code text} under {@code root}. */
    public static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().startsWith(text)) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.isClickable() ? v : root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest toast's text ("" when none). */
    public static String toast() {
        CharSequence text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }
}
