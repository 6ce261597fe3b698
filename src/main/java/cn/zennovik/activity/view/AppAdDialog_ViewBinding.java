/*
 * Wires AppAdDialog to its layout with ButterKnife. It finds the ad image and close views, stores
 * the image in the dialog's field, and routes clicks on both to onViewClicked through debouncing
 * listeners. unbind removes the listeners and clears the references.
 */
package cn.zennovik.activity.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class AppAdDialog_ViewBinding implements Unbinder {
    private AppAdDialog target;

    private View view7f0a03f4;
    private View view7f0a03f3;

    public AppAdDialog_ViewBinding(AppAdDialog target) {
        // Searches the dialog window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AppAdDialog_ViewBinding(final AppAdDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent; the message names the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_ad_home_dialog_content, "field 'mIvAdHomeDialogContent' and method 'onViewClicked'");
        target.mIvAdHomeDialogContent = Utils.castView(view, R.id.iv_ad_home_dialog_content, "field 'mIvAdHomeDialogContent'", ImageView.class);
        view7f0a03f4 = view;
        // The debouncing listener ignores a click that comes too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ad_home_dialog_close, "method 'onViewClicked'");
        view7f0a03f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppAdDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAdHomeDialogContent = null;

        view7f0a03f4.setOnClickListener(null);
        view7f0a03f4 = null;
        view7f0a03f3.setOnClickListener(null);
        view7f0a03f3 = null;
    }
}
