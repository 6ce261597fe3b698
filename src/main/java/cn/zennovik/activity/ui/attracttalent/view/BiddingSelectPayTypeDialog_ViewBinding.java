/*
 * Connects the three item views of BiddingSelectPayTypeDialog to its onViewClicked and disconnects
 * them again on unbind. The constructor finds each required view under the source root, keeps a
 * reference to it, and installs a DebouncingOnClickListener that forwards the clicked view. unbind
 * drops the target, removes every listener and nulls the references. A second unbind throws.
 */
package cn.zennovik.activity.ui.attracttalent.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class BiddingSelectPayTypeDialog_ViewBinding implements Unbinder {
    private BiddingSelectPayTypeDialog target;

    private View type1View;
    private View type2View;
    private View type3View;

    public BiddingSelectPayTypeDialog_ViewBinding(BiddingSelectPayTypeDialog target) {
        // The dialog window's decor view is the search root, so the dialog's content must already
        // be in place when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public BiddingSelectPayTypeDialog_ViewBinding(final BiddingSelectPayTypeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if type_1 is missing from the hierarchy. The text names the bound
        // method so that failure can be traced.
        view = Utils.findRequiredView(source, R.id.type_1, "method 'onViewClicked'");
        type1View = view;
        // The listener forwards the tapped view itself, so onViewClicked can tell the three items
        // apart by id and read their text.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.type_2, "method 'onViewClicked'");
        type2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.type_3, "method 'onViewClicked'");
        type3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings as already cleared, so calling unbind twice fails loudly
        // instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        type1View.setOnClickListener(null);
        type1View = null;
        type2View.setOnClickListener(null);
        type2View = null;
        type3View.setOnClickListener(null);
        type3View = null;
    }
}
