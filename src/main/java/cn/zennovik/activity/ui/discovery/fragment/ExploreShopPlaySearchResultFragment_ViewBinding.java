/*
 * Binds the search text and the cancel view to the fragment's fields and clears them again on
 * unbind.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class ExploreShopPlaySearchResultFragment_ViewBinding implements Unbinder {
  private ExploreShopPlaySearchResultFragment target;

  public ExploreShopPlaySearchResultFragment_ViewBinding(
      ExploreShopPlaySearchResultFragment target, View source) {
    this.target = target;

    // Both views must exist in the layout as TextView; otherwise the lookup fails and names the
    // field.
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mLLActionCancel = Utils.findRequiredViewAsType(source, R.id.ll_action_cancel, "field 'mLLActionCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ExploreShopPlaySearchResultFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mLLActionCancel = null;
  }
}
