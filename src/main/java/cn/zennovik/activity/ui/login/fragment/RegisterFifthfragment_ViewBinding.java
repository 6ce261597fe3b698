/*
 * Connects each annotated view field of RegisterFifthfragment to the view with the same id in the
 * inflated layout, and clears those fields again on unbind. The constructor does all the lookups
 * at once, so binding fails at creation if the layout lacks a view. After unbind, the fragment's
 * view fields are null and the binding can't be reused.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public class RegisterFifthfragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Null marks a binding that has already been cleared.
   */
  private RegisterFifthfragment target;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or the view is of
   * another type. The quoted field name goes into that error message.
   */
  public RegisterFifthfragment_ViewBinding(RegisterFifthfragment target, View source) {
    this.target = target;

    target.mIvEntLogo = Utils.findRequiredViewAsType(source, R.id.iv_ent_logo, "field 'mIvEntLogo'", ImageView.class);
    target.mTvEntName = Utils.findRequiredViewAsType(source, R.id.tv_ent_name, "field 'mTvEntName'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mLLActionCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_action_callphone, "field 'mLLActionCallPhone'", TextView.class);
    target.mTvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'mTvVipState'", TextView.class);
    target.mLLActionUploadBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ll_action_upload_business_license, "field 'mLLActionUploadBusinessLicense'", RoundLinearLayout.class);
    target.mLLActionSignOut = Utils.findRequiredViewAsType(source, R.id.ll_action_signout, "field 'mLLActionSignOut'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvEntVerifyType = Utils.findRequiredViewAsType(source, R.id.tv_ent_verify_type, "field 'mTvEntVerifyType'", TextView.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
    target.mIvRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'mIvRightArrow'", ImageView.class);
    target.mLlActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLlActionNext'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    RegisterFifthfragment target = this.target;
    // Calling unbind a second time fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call sees null and throws even if this
    // call is still running.
    this.target = null;

    target.mIvEntLogo = null;
    target.mTvEntName = null;
    target.mTvTip = null;
    target.mLLActionCallPhone = null;
    target.mTvVipState = null;
    target.mLLActionUploadBusinessLicense = null;
    target.mLLActionSignOut = null;
    target.mTvReason = null;
    target.mTvStatus = null;
    target.mTvEntVerifyType = null;
    target.mIvLabel = null;
    target.mIvRightArrow = null;
    target.mLlActionNext = null;
  }
}
