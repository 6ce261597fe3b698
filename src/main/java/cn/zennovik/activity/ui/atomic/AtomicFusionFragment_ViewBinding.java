/*
 * Connects the four view fields of AtomicFusionFragment to views found by id in a source view, and
 * clears them again on unbind.
 */
package cn.zennovik.activity.ui.atomic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class AtomicFusionFragment_ViewBinding implements Unbinder {
  private AtomicFusionFragment target;

  public AtomicFusionFragment_ViewBinding(AtomicFusionFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mLLActionShare = Utils.findRequiredViewAsType(source, R.id.ll_action_share, "field 'mLLActionShare'", ImageView.class);
    target.mTvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'mTvInviteCount'", TextView.class);
    target.mTvCashCount = Utils.findRequiredViewAsType(source, R.id.tv_cash_count, "field 'mTvCashCount'", TextView.class);
    target.mLLActionJumpAtomicRule = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_atomic_rule, "field 'mLLActionJumpAtomicRule'", TextView.class);
  }

  @Override
  public void unbind() {
    AtomicFusionFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no views after unbind.
    target.mLLActionShare = null;
    target.mTvInviteCount = null;
    target.mTvCashCount = null;
    target.mLLActionJumpAtomicRule = null;
  }
}
