/*
 * Finds the six required views of the recruitment management fragment by resource id and stores
 * each, cast to its type, in the fragment's fields. unbind nulls those fields and the stored
 * fragment, so calling unbind a second time throws IllegalStateException.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

public class RecruitManageFragment_ViewBinding implements Unbinder {
  private RecruitManageFragment target;

  public RecruitManageFragment_ViewBinding(RecruitManageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type; the quoted field name goes into the error message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'mRlTitle'", RelativeLayout.class);
    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stab_position, "field 'mSlidingTabLayout'", AppSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_position, "field 'mViewPager'", ViewPager.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecruitManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail the null check above.
    this.target = null;

    target.mRlTitle = null;
    target.mIvTitleBack = null;
    target.mTvTitleRight = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mIvSearch = null;
  }
}
