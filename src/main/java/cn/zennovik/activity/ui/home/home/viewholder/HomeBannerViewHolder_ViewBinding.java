/*
 * Binds the three view fields of HomeBannerViewHolder from an inflated view and clears them again
 * on unbind. The constructor resolves each id as a required view of the expected type, so a layout
 * without one of them fails at binding time instead of leaving a null field.
 */
package cn.zennovik.activity.ui.home.home.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.zennovik.activity.view.HomeBannerView;
import cn.stzp.framework.widget.indicator.FlycoPageIndicaor;

public class HomeBannerViewHolder_ViewBinding implements Unbinder {
  private HomeBannerViewHolder target;

  public HomeBannerViewHolder_ViewBinding(HomeBannerViewHolder target, View source) {
    this.target = target;

    target.mAppBanner = Utils.findRequiredViewAsType(source, R.id.app_banner, "field 'mAppBanner'", HomeBannerView.class);
    target.mRvHomeColumn = Utils.findRequiredViewAsType(source, R.id.rv_home_column, "field 'mRvHomeColumn'", RecyclerView.class);
    target.mLLHomeColumnIndicator = Utils.findRequiredViewAsType(source, R.id.ll_home_column_indicator, "field 'mLLHomeColumnIndicator'", FlycoPageIndicaor.class);
  }

  @Override
  public void unbind() {
    HomeBannerViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBanner = null;
    target.mRvHomeColumn = null;
    target.mLLHomeColumnIndicator = null;
  }
}
