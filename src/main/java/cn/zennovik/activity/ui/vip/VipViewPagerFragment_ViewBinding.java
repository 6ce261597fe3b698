/*
 * Binds the fragment's view fields to views looked up by id in the inflated layout, and clears
 * those fields again on unbind.
 */
package cn.zennovik.activity.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

public class VipViewPagerFragment_ViewBinding implements Unbinder {
  private VipViewPagerFragment target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws, with the quoted
   * field name in the error message.
   */
  public VipViewPagerFragment_ViewBinding(VipViewPagerFragment target, View source) {
    this.target = target;

    target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mLLTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mLLTabLayout'", AppSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'mTvVipTip'", TextView.class);
    target.mLLActionVipUp = Utils.findRequiredViewAsType(source, R.id.ll_action_vip_up, "field 'mLLActionVipUp'", TextView.class);
    target.mIvVipBage = Utils.findRequiredViewAsType(source, R.id.iv_vip_bage, "field 'mIvVipBage'", ImageView.class);
    target.mIvVipBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_bg, "field 'mIvVipBg'", ImageView.class);
    // mLine is found as a plain View, so no class check is applied to it.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    VipViewPagerFragment target = this.target;
    // target is cleared before the fields, so a second unbind always throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so they can be
    // collected after the view is destroyed.
    target.mRvActivityTitle = null;
    target.mIvLeftBack = null;
    target.mLLTabLayout = null;
    target.mViewPager = null;
    target.mTvVipName = null;
    target.mTvVipTip = null;
    target.mLLActionVipUp = null;
    target.mIvVipBage = null;
    target.mIvVipBg = null;
    target.mLine = null;
  }
}
