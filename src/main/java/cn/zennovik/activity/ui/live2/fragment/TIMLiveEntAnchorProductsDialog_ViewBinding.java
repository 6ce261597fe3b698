/*
 * Binds the products dialog's list and close button from its inflated layout and clears both on
 * unbind. Both ids are required, so a missing or differently typed view fails in the constructor.
 */
package cn.zennovik.activity.ui.live2.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class TIMLiveEntAnchorProductsDialog_ViewBinding implements Unbinder {
    private TIMLiveEntAnchorProductsDialog target;

    public TIMLiveEntAnchorProductsDialog_ViewBinding(TIMLiveEntAnchorProductsDialog target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        TIMLiveEntAnchorProductsDialog target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.ivClose = null;
    }
}
