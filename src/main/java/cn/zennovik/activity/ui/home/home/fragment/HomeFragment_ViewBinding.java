/*
 * Butter Knife binding for HomeFragment. The constructor looks up each bound id in the source view
 * and assigns the typed view straight to the fragment's package-visible field. unbind drops the
 * target and nulls the same fields, so any HomeFragment code that runs after unbinding, such as
 * the delayed search-tip hide, has to check for null.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.ll_activity_title, "field 'mActivityTitle'", LinearLayout.class);
    target.mLLHomeLocation = Utils.findRequiredViewAsType(source, R.id.ll_home_location, "field 'mLLHomeLocation'", ConstraintLayout.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_home_location, "field 'mTvCity'", TextView.class);
    target.mLLLogin = Utils.findRequiredViewAsType(source, R.id.ll_jump_login, "field 'mLLLogin'", ConstraintLayout.class);
    target.mLLTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mLLTabLayout'", AppSlidingTabLayout.class);
    target.mLLActionModifyJobTags = Utils.findRequiredViewAsType(source, R.id.ll_action_modify_job_tags, "field 'mLLActionModifyJobTags'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLLVipChange = Utils.findRequiredViewAsType(source, R.id.ll_vip_change, "field 'mLLVipChange'", ConstraintLayout.class);
    target.mLLVipChangeClose = Utils.findRequiredViewAsType(source, R.id.ll_vip_change_close, "field 'mLLVipChangeClose'", ImageView.class);
    target.mLLVipChangeJump = Utils.findRequiredViewAsType(source, R.id.ll_vip_change_jump, "field 'mLLVipChangeJump'", ImageView.class);
    target.mLLSearchTip = Utils.findRequiredViewAsType(source, R.id.ll_search_tip, "field 'mLLSearchTip'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views releases them from the fragment, and every field assigned in the
    // constructor is cleared here.
    target.mActivityTitle = null;
    target.mLLHomeLocation = null;
    target.mTvCity = null;
    target.mLLLogin = null;
    target.mLLTabLayout = null;
    target.mLLActionModifyJobTags = null;
    target.mViewPager = null;
    target.mLLVipChange = null;
    target.mLLVipChangeClose = null;
    target.mLLVipChangeJump = null;
    target.mLLSearchTip = null;
  }
}
