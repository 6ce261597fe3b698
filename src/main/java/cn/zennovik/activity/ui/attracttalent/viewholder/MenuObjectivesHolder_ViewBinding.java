/*
 * Connects MenuObjectivesHolder's views: title is stored into the holder's mTitle field, and
 * title, job, enterprise and cl_tab all forward clicks to onViewClick through debouncing
 * listeners. unbind clears mTitle and every listener and may run only once.
 */
package cn.zennovik.activity.ui.attracttalent.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class MenuObjectivesHolder_ViewBinding implements Unbinder {
    private MenuObjectivesHolder target;

    private View titleView;
    private View jobView;
    private View enterpriseView;
    private View clTabView;

    public MenuObjectivesHolder_ViewBinding(final MenuObjectivesHolder target, View source) {
        this.target = target;

        View view;
        // title is both a field and a click target, so it is looked up once, cast into
        // target.mTitle and also wired for clicks.
        view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onViewClick'");
        target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.job, "method 'onViewClick'");
        jobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enterprise, "method 'onViewClick'");
        enterpriseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // cl_tab is required too, so a layout without it fails here even though the holder only
        // uses it to report -10.
        view = Utils.findRequiredView(source, R.id.cl_tab, "method 'onViewClick'");
        clTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared first while it is still used to null mTitle
        // afterwards.
        MenuObjectivesHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling mTitle keeps the holder from holding on to the view after unbinding.
        target.mTitle = null;

        titleView.setOnClickListener(null);
        titleView = null;
        jobView.setOnClickListener(null);
        jobView = null;
        enterpriseView.setOnClickListener(null);
        enterpriseView = null;
        clTabView.setOnClickListener(null);
        clTabView = null;
    }
}
