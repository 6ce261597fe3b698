/*
 * Connects the three option views of BiddingSelectSexDialog to its onViewClicked and removes those
 * listeners on unbind. Each view is looked up as required under the source root, stored, and given
 * a DebouncingOnClickListener that passes the clicked view on. unbind may be called only once.
 * After that, the target and all three view references are null.
 */
package cn.zennovik.activity.ui.attracttalent.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class BiddingSelectSexDialog_ViewBinding implements Unbinder {
    private BiddingSelectSexDialog target;

    private View count1View;
    private View count2View;
    private View count3View;

    public BiddingSelectSexDialog_ViewBinding(BiddingSelectSexDialog target) {
        // The search root is the dialog window's decor view, so the content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public BiddingSelectSexDialog_ViewBinding(final BiddingSelectSexDialog target, View source) {
        this.target = target;

        View view;
        // A missing count_1 makes findRequiredView fail at bind time. The text names the bound
        // method so the failure points at onViewClicked.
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
        view = Utils.findRequiredView(source, R.id.count_3, "method 'onViewClicked'");
        count3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The null check turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners keeps later taps from reaching a dialog that is no longer bound.
        count1View.setOnClickListener(null);
        count1View = null;
        count2View.setOnClickListener(null);
        count2View = null;
        count3View.setOnClickListener(null);
        count3View = null;
    }
}
