/*
 * Binds six views from the resume pager layout onto ResumeDetailViewpagerFragment's fields: the
 * ViewPager, the collect, share, report and black action icons, and the back arrow. Each view is
 * found by its resource id and cast to the field's type. unbind clears all of them.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class ResumeDetailViewpagerFragment_ViewBinding implements Unbinder {
  private ResumeDetailViewpagerFragment target;

  public ResumeDetailViewpagerFragment_ViewBinding(ResumeDetailViewpagerFragment target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mViewCollect = Utils.findRequiredViewAsType(source, R.id.iv_resume_detail_collect, "field 'mViewCollect'", ImageView.class);
    target.mViewShare = Utils.findRequiredViewAsType(source, R.id.iv_resume_detail_share, "field 'mViewShare'", ImageView.class);
    target.mViewReport = Utils.findRequiredViewAsType(source, R.id.iv_resume_detail_report, "field 'mViewReport'", ImageView.class);
    target.mViewBlack = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_black, "field 'mViewBlack'", ImageView.class);
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResumeDetailViewpagerFragment target = this.target;
    // This guard makes unbind single-use: target is nulled just after, so calling it twice throws
    // rather than clearing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mViewCollect = null;
    target.mViewShare = null;
    target.mViewReport = null;
    target.mViewBlack = null;
    target.mIvActivityLeftBack = null;
  }
}
