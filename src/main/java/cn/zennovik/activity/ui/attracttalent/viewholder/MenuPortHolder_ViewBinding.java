/*
 * Wires MenuPortHolder: title is cast into the holder's mTitle field, and each of title, web, app,
 * screen and cl_tab gets a DebouncingOnClickListener that calls onClick with the tapped view.
 * unbind nulls mTitle, removes all five listeners and rejects a second call.
 */
package cn.zennovik.activity.ui.attracttalent.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class MenuPortHolder_ViewBinding implements Unbinder {
    private MenuPortHolder target;

    private View titleView;
    private View webView;
    private View appView;
    private View screenView;
    private View clTabView;

    public MenuPortHolder_ViewBinding(final MenuPortHolder target, View source) {
        this.target = target;

        View view;
        // title is looked up once and serves both as the mTitle field and as a click target, and
        // the text names both bindings.
        view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onClick'");
        target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.web, "method 'onClick'");
        webView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // app is bound before screen here, but the holder maps screen to 2 and app to 3, so the
        // binding order does not decide the indices.
        view = Utils.findRequiredView(source, R.id.app, "method 'onClick'");
        appView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.screen, "method 'onClick'");
        screenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // cl_tab is required, so its absence from the layout fails at bind time.
        view = Utils.findRequiredView(source, R.id.cl_tab, "method 'onClick'");
        clTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so this.target can be cleared first and the holder can still have its
        // field nulled.
        MenuPortHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the holder's view reference along with the listeners.
        target.mTitle = null;

        titleView.setOnClickListener(null);
        titleView = null;
        webView.setOnClickListener(null);
        webView = null;
        appView.setOnClickListener(null);
        appView = null;
        screenView.setOnClickListener(null);
        screenView = null;
        clTabView.setOnClickListener(null);
        clTabView = null;
    }
}
