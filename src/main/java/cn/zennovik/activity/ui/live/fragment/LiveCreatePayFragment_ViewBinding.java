/*
 * Binds the views of LiveCreatePayFragment from the inflated layout and clears them again. The
 * constructor looks up each id in source, casts it to the field's type and stores it in the
 * matching field. Each lookup carries the field name, which is used in the error reported when a
 * view is missing. unbind nulls every field it set and clears target.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class LiveCreatePayFragment_ViewBinding implements Unbinder {
  private LiveCreatePayFragment target;

  public LiveCreatePayFragment_ViewBinding(LiveCreatePayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null, so every field below is set once
    // construction finishes.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tvPriceTotal, "field 'tvPriceTotal'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
    target.llPayBalance = Utils.findRequiredViewAsType(source, R.id.llPayBalance, "field 'llPayBalance'", LinearLayout.class);
    target.llPayWX = Utils.findRequiredViewAsType(source, R.id.llPayWX, "field 'llPayWX'", LinearLayout.class);
    target.llPayAli = Utils.findRequiredViewAsType(source, R.id.llPayAli, "field 'llPayAli'", LinearLayout.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.ivBalance, "field 'ivBalance'", ImageView.class);
    target.ivWX = Utils.findRequiredViewAsType(source, R.id.ivWX, "field 'ivWX'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.ivAli, "field 'ivAli'", ImageView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCreatePayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields marks this binder as used, so a second unbind call
    // throws IllegalStateException.
    this.target = null;

    target.tvProductName = null;
    target.tvPrice = null;
    target.tvPriceTotal = null;
    target.tvRecharge = null;
    target.llPayBalance = null;
    target.llPayWX = null;
    target.llPayAli = null;
    target.ivBalance = null;
    target.ivWX = null;
    target.ivAli = null;
    target.tvAction = null;
  }
}
