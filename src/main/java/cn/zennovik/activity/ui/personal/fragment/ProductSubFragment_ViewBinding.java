/*
 * Binds ProductSubFragment's annotated view fields: the constructor looks up each id inside the
 * given root view and assigns the typed view to the fragment, and unbind clears them again. One
 * binder serves one fragment instance, and it can be unbound once.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.RoundConstraintLayout;

public class ProductSubFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks the bindings as cleared.
   */
  private ProductSubFragment target;

  public ProductSubFragment_ViewBinding(ProductSubFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, using
    // the quoted field text in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.ivProductIcon, "field 'ivProductIcon'", ImageView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tvProductDesc, "field 'tvProductDesc'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.llSubmit, "field 'llSubmit'", RoundConstraintLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductSubFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binder holds no fragment afterwards.
    this.target = null;

    target.tvTitle = null;
    target.ivProductIcon = null;
    target.tvSubTitle = null;
    target.tvProductDesc = null;
    target.llSubmit = null;
    target.tvPrice = null;
  }
}
