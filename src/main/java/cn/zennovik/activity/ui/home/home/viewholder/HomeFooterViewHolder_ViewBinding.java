/*
 * Looks up the footer view by id as a required MultiplePageView when constructed, failing at
 * binding time if the layout lacks it, and sets that field to null on unbind.
 */
package cn.zennovik.activity.ui.home.home.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.MultiplePageView;

public class HomeFooterViewHolder_ViewBinding implements Unbinder {
  private HomeFooterViewHolder target;

  public HomeFooterViewHolder_ViewBinding(HomeFooterViewHolder target, View source) {
    this.target = target;

    target.mLLFooterView = Utils.findRequiredViewAsType(source, R.id.ll_footer_view, "field 'mLLFooterView'", MultiplePageView.class);
  }

  @Override
  public void unbind() {
    HomeFooterViewHolder target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLFooterView = null;
  }
}
