/*
 * Attaches debouncing click listeners to the dialog's two option views, count_1 and count_2, and
 * routes both to onViewClicked. It keeps references to those views so that unbind can detach the
 * listeners.
 */
package cn.zennovik.activity.ui.attracttalent.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class BiddingAllJobIntentDialog_ViewBinding implements Unbinder {
    private BiddingAllJobIntentDialog target;

    private View count1View;
    private View count2View;

    public BiddingAllJobIntentDialog_ViewBinding(BiddingAllJobIntentDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both option views must exist in source, since findRequiredView throws otherwise. No fields
     * of the dialog are assigned here; the binding only wires the clicks.
     */
    public BiddingAllJobIntentDialog_ViewBinding(final BiddingAllJobIntentDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.count_1, "method 'onViewClicked'");
        count1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.count_2, "method 'onViewClicked'");
        count2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws. The first call removes both click listeners, so
        // taps after unbind do nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        count1View.setOnClickListener(null);
        count1View = null;
        count2View.setOnClickListener(null);
        count2View = null;
    }
}
