/*
 * Wires the objectives dialog: it binds the cancel, confirm and both checkbox fields, and attaches
 * debouncing click listeners that call onViewClicked for cancel, confirm and the two row
 * containers. The four clickable views are kept so that unbind can remove their listeners after
 * the fields are cleared.
 */
package cn.zennovik.activity.ui.attracttalent.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class BiddingSelectObjectivesDialog_ViewBinding implements Unbinder {
    private BiddingSelectObjectivesDialog target;

    /**
     * References to the clicked views, kept only so that unbind can detach their listeners.
     */
    private View tvCancelView;
    private View tvConfirmView;
    private View clMyJobView;
    private View clTrademarkView;


    public BiddingSelectObjectivesDialog_ViewBinding(BiddingSelectObjectivesDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BiddingSelectObjectivesDialog_ViewBinding(final BiddingSelectObjectivesDialog target, View source) {
        this.target = target;

        View view;
        // Cancel and confirm are used twice: each is cast into a field and also given the shared
        // click handler. The description string names both uses for the exception findRequiredView
        // throws if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkboxes are only assigned to fields and get no click listener. Their state
        // changes through the row clicks in onViewClicked and through setUiBeforShow.
        target.mCbMyJob = Utils.findRequiredViewAsType(source, R.id.cb_my_job, "field 'mCbMyJob'", CheckBox.class);
        target.mCbTrademark = Utils.findRequiredViewAsType(source, R.id.cb_trademark, "field 'mCbTrademark'", CheckBox.class);
        // The row containers get a click listener but no field, since the dialog never reads them
        // directly.
        view = Utils.findRequiredView(source, R.id.cl_my_job, "method 'onViewClicked'");
        clMyJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_trademark, "method 'onViewClicked'");
        clTrademarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BiddingSelectObjectivesDialog target = this.target;
        // Calling unbind twice throws. The dialog's fields are cleared before the listeners are
        // detached, and both steps run on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.mCbMyJob = null;
        target.mCbTrademark = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        clMyJobView.setOnClickListener(null);
        clMyJobView = null;
        clTrademarkView.setOnClickListener(null);
        clTrademarkView = null;
    }
}
