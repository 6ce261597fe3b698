/*
 * Binds the view fields of AccountVipStateModifyFragment from its layout through ButterKnife's
 * Unbinder, and clears them on unbind.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class AccountVipStateModifyFragment_ViewBinding implements Unbinder {
  private AccountVipStateModifyFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, which fails when the id is absent or the view has
   * another type; the quoted field name is used in that error.
   */
  public AccountVipStateModifyFragment_ViewBinding(AccountVipStateModifyFragment target,
      View source) {
    this.target = target;

    target.mTvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'mTvVipState'", TextView.class);
    target.mTvVipFrozenCount = Utils.findRequiredViewAsType(source, R.id.tv_vip_frozen_count, "field 'mTvVipFrozenCount'", TextView.class);
    target.mTvVipSurplusDay = Utils.findRequiredViewAsType(source, R.id.tv_vip_surplus_day, "field 'mTvVipSurplusDay'", TextView.class);
    target.mTvVipSurplusTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_surplus_tip, "field 'mTvVipSurplusTip'", TextView.class);
    target.mLLActionChangeAccountState = Utils.findRequiredViewAsType(source, R.id.ll_action_change_account_state, "field 'mLLActionChangeAccountState'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    AccountVipStateModifyFragment target = this.target;
    // unbind may run only once, because target is cleared at the first call and a second call then
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it keeps no references to views that have been unbound.
    target.mTvVipState = null;
    target.mTvVipFrozenCount = null;
    target.mTvVipSurplusDay = null;
    target.mTvVipSurplusTip = null;
    target.mLLActionChangeAccountState = null;
  }
}
