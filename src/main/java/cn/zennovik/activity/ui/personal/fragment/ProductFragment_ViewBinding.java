/*
 * Binds ProductFragment's pager, page indicator and close button from the inflated layout into its
 * fields. Binding throws if an id is missing or its view has the wrong class. unbind nulls those
 * fields and throws if called a second time. No listeners are set here; the fragment sets the
 * close click itself.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.indicator.FlycoPageIndicaor;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager2'", ViewPager2.class);
    target.mPageIndicaor = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mPageIndicaor'", FlycoPageIndicaor.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // After this guard the fields are cleared once; later fragment code must treat all three as
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager2 = null;
    target.mPageIndicaor = null;
    target.ivClose = null;
  }
}
