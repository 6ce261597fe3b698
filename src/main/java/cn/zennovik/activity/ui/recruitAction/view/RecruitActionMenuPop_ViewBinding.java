/*
 * Looks up the popup's two entry views by ID in a source view, casting each to TextView and
 * assigning it to the target's fields, and clears those fields again on unbind.
 */
package cn.zennovik.activity.ui.recruitAction.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class RecruitActionMenuPop_ViewBinding implements Unbinder {
  private RecruitActionMenuPop target;

  public RecruitActionMenuPop_ViewBinding(RecruitActionMenuPop target) {
    // Without an explicit source, the target window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RecruitActionMenuPop_ViewBinding(RecruitActionMenuPop target, View source) {
    this.target = target;

    target.mLLJumpRecruitActiohnInstruction = Utils.findRequiredViewAsType(source, R.id.ll_jump_recruit_action_instruction, "field 'mLLJumpRecruitActiohnInstruction'", TextView.class);
    target.mLLJumpRecruitActionQuestion = Utils.findRequiredViewAsType(source, R.id.ll_jump_recruit_action_question, "field 'mLLJumpRecruitActionQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    RecruitActionMenuPop target = this.target;
    // Unbinding twice throws, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLJumpRecruitActiohnInstruction = null;
    target.mLLJumpRecruitActionQuestion = null;
  }
}
