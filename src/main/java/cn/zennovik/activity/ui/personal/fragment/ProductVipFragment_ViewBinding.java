/*
 * Binds ProductVipFragment's annotated view fields by looking up each id inside the given root
 * view, and clears them all in unbind. The binder can be unbound once; later calls throw.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class ProductVipFragment_ViewBinding implements Unbinder {
  private ProductVipFragment target;

  public ProductVipFragment_ViewBinding(ProductVipFragment target, View source) {
    this.target = target;

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvIMCount = Utils.findRequiredViewAsType(source, R.id.tvIMCount, "field 'tvIMCount'", TextView.class);
    target.tvContactCount = Utils.findRequiredViewAsType(source, R.id.tvContactCount, "field 'tvContactCount'", TextView.class);
    target.tvJobCount = Utils.findRequiredViewAsType(source, R.id.tvJobCount, "field 'tvJobCount'", TextView.class);
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tvInviteCount, "field 'tvInviteCount'", TextView.class);
    // llSubmit is declared as a plain View, so it is found without a type cast.
    target.llSubmit = Utils.findRequiredView(source, R.id.llSubmit, "field 'llSubmit'");
  }

  @Override
  public void unbind() {
    ProductVipFragment target = this.target;
    // Throws on a second unbind, since the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first leaves this binder holding no fragment.
    this.target = null;

    target.tvSubTitle = null;
    target.tvPrice = null;
    target.tvIMCount = null;
    target.tvContactCount = null;
    target.tvJobCount = null;
    target.tvInviteCount = null;
    target.llSubmit = null;
  }
}
