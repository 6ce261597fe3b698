/*
 * Binds the close button, view pager and tab layout of LiveEmpAudienceDialogFragment from the
 * inflated layout, each looked up by id and cast to its field type, and throws at binding time if
 * a view is missing. unbind nulls the three fields and clears target, so a second call throws
 * IllegalStateException.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

public class LiveEmpAudienceDialogFragment_ViewBinding implements Unbinder {
  private LiveEmpAudienceDialogFragment target;

  public LiveEmpAudienceDialogFragment_ViewBinding(LiveEmpAudienceDialogFragment target,
      View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSlidingTabLayout'", AppSlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    LiveEmpAudienceDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
  }
}
