package cn.zennovik.activity.ui.discovery;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.server.StubServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/** Finds the parts of the discovery, video and live screens that tests read and click. */
public final class DiscoveryScreens {
    private DiscoveryScreens() {
    }

    /** A plain screen to start the app's screens from (their show() methods want an activity). */
    public static android.app.Activity host() {
        return org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    /**
     * Waits until the app has started that screen and answers its intent (the newest such; other intents, e.g. of
     * screens started for a result, are passed over).
     */
    public static android.content.Intent next(Class<? extends android.app.Activity> type) {
        android.content.Intent[] found = {null};
        cn.zennovik.activity.ui.login.LoginScreens.waitFor("the start of " + type.getSimpleName(), () -> {
            for (android.content.Intent i = cn.zennovik.activity.ui.login.LoginScreens.started(); i != null;
                 i = cn.zennovik.activity.ui.login.LoginScreens.started()) {
                if (type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The adapter of the first list (RecyclerView) under root whose adapter is a BaseQuickAdapter. */
    public static BaseQuickAdapter list(View root) {
        RecyclerView rv = find(root, RecyclerView.class);
        assertNotNull("no list", rv);
        return (BaseQuickAdapter) rv.getAdapter();
    }

    /** The view with that id in the row at position of the first list under root, bound by the list's adapter. */
    public static View inRow(View root, int position, int id) {
        RecyclerView rv = find(root, RecyclerView.class);
        assertNotNull("no list", rv);
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        View v = row.itemView.findViewById(id);
        assertNotNull("no view " + rv.getResources().getResourceEntryName(id) + " in the row", v);
        return v;
    }

    /**
     * A tap on a row's child view that the adapter routes to its child-click listener (addOnClickListener): the
     * listener hears it with the row's own view, as the list does for a row on screen.
     */
    public static void childClick(View root, int position, int id) {
        View v = inRow(root, position, id);
        BaseQuickAdapter adapter = (BaseQuickAdapter) find(root, RecyclerView.class).getAdapter();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
    }

    /** The first view of that type under root (root included), depth first. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The activity's fragment of that type (the screen's page), searched through child managers too. */
    public static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        F f = fragment(a.getSupportFragmentManager().getFragments(), type);
        if (f == null) fail("no " + type.getSimpleName());
        return f;
    }

    private static <F extends Fragment> F fragment(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            F child = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

}
