/*
 * Binds the tab strip, the pager and the share icon of PolymerizationFragment from its inflated
 * view and clears them again through ButterKnife's Unbinder.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

public class PolymerizationFragment_ViewBinding implements Unbinder {
  private PolymerizationFragment target;

  public PolymerizationFragment_ViewBinding(PolymerizationFragment target, View source) {
    this.target = target;

    // Each view must exist under its id with the given type. Otherwise the lookup throws, and the
    // message names the field.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_segment_tab, "field 'mSlidingTabLayout'", AppSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    PolymerizationFragment target = this.target;
    // Unbinding works only once. The target is set to null, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mIvRight = null;
  }
}
