/*
 * Looks up each bound view of RecruitActionFragment by id in the source view and stores it in the
 * matching field; unbind clears those fields again.
 */
package cn.zennovik.activity.ui.recruitAction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppScrollView;

import com.flyco.roundview.RoundTextView;

public class RecruitActionFragment_ViewBinding implements Unbinder {
  private RecruitActionFragment target;

  /**
   * source must contain all seven ids; each lookup fails with the quoted field name if an id is
   * missing or the view has another type.
   */
  public RecruitActionFragment_ViewBinding(RecruitActionFragment target, View source) {
    this.target = target;

    target.mIvActionQuestion = Utils.findRequiredViewAsType(source, R.id.iv_recruit_efficiency_action_question, "field 'mIvActionQuestion'", ImageView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
    target.mAppScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mAppScrollView'", AppScrollView.class);
    target.mLLJumpRecruitWeekReport = Utils.findRequiredViewAsType(source, R.id.ll_jump_recruit_week_report, "field 'mLLJumpRecruitWeekReport'", RoundTextView.class);
    target.mLLJumpRecruitBehavior = Utils.findRequiredViewAsType(source, R.id.ll_jump_recruit_behavior, "field 'mLLJumpRecruitBehavior'", RoundTextView.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'mIvToTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecruitActionFragment target = this.target;
    // A second unbind throws instead of clearing twice, and the target reference is dropped before
    // its fields are nulled, so the binding keeps nothing afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvActionQuestion = null;
    target.mIvLeftBack = null;
    target.mRvActivityTitle = null;
    target.mAppScrollView = null;
    target.mLLJumpRecruitWeekReport = null;
    target.mLLJumpRecruitBehavior = null;
    target.mIvToTop = null;
  }
}
