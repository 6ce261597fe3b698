/*
 * Binds the ad-count dialog's RecyclerView field to the rv_ad_dialog view and clears it on unbind.
 * findRequiredViewAsType throws if that id is missing or is not a RecyclerView.
 */
package cn.zennovik.activity.ui.attracttalent.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class BiddingSelectADCountDialog_ViewBinding implements  Unbinder{
    private BiddingSelectADCountDialog target;

    public BiddingSelectADCountDialog_ViewBinding(BiddingSelectADCountDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BiddingSelectADCountDialog_ViewBinding(BiddingSelectADCountDialog target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ad_dialog, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // After the first call the target is null, so a repeated unbind throws
        // IllegalStateException.
        BiddingSelectADCountDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
