/*
 * Fills the five view fields of ReceiveResumeActivity by looking up each id under a root view and
 * casting it to the field's type, and clears them again in unbind. The one-argument constructor
 * uses the window's decor view as that root. A missing or wrongly typed view makes the lookup
 * throw, and the field description in the message names the field that failed.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.DropDownMenu;

import com.flyco.tablayout.SlidingTabLayout;

public class ReceiveResumeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ReceiveResumeActivity target;

  public ReceiveResumeActivity_ViewBinding(ReceiveResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveResumeActivity_ViewBinding(ReceiveResumeActivity target, View source) {
    this.target = target;

    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stab_position, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_position, "field 'mViewPager'", ViewPager.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropdown_menu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    ReceiveResumeActivity target = this.target;
    // Unbinding twice throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing mViewPager here is what makes updateAllPage's null check skip refreshing
    // afterwards.
    target.mTvRightTitle = null;
    target.mIvActivityLeftBack = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mDropDownMenu = null;
  }
}
