/*
 * Binds the three views of RecruitEfficiencyInstructionActivity to its fields and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. unbind nulls the fields and the target, so a second call throws
 * IllegalStateException.
 */
package cn.zennovik.activity.ui.recruitAction.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class RecruitEfficiencyInstructionActivity_ViewBinding implements Unbinder {
  private RecruitEfficiencyInstructionActivity target;

  public RecruitEfficiencyInstructionActivity_ViewBinding(RecruitEfficiencyInstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecruitEfficiencyInstructionActivity_ViewBinding(
      RecruitEfficiencyInstructionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or has another view class;
    // the quoted field name appears in that error.
    target.mQuestionAction = Utils.findRequiredViewAsType(source, R.id.tv_question_action, "field 'mQuestionAction'", TextView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mFlQuestionAction = Utils.findRequiredViewAsType(source, R.id.fl_question_action, "field 'mFlQuestionAction'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RecruitEfficiencyInstructionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionAction = null;
    target.mIvLeftBack = null;
    target.mFlQuestionAction = null;
  }
}
