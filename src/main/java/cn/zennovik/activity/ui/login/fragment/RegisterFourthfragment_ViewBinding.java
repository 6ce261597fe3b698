/*
 * ButterKnife binding for RegisterFourthfragment: the constructor resolves its six annotated views
 * by id and type into the fragment's fields, throwing if one is missing or of a different type,
 * and unbind releases them.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class RegisterFourthfragment_ViewBinding implements Unbinder {
  private RegisterFourthfragment target;

  public RegisterFourthfragment_ViewBinding(RegisterFourthfragment target, View source) {
    this.target = target;

    target.mIvEntLogo = Utils.findRequiredViewAsType(source, R.id.iv_ent_logo, "field 'mIvEntLogo'", ImageView.class);
    target.mTvEntName = Utils.findRequiredViewAsType(source, R.id.tv_ent_name, "field 'mTvEntName'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'mTvVipState'", TextView.class);
    target.mLLActionCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_action_callphone, "field 'mLLActionCallPhone'", TextView.class);
    target.mLLActionSignOut = Utils.findRequiredViewAsType(source, R.id.ll_action_signout, "field 'mLLActionSignOut'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterFourthfragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the fragment no longer keeps the destroyed layout alive.
    target.mIvEntLogo = null;
    target.mTvEntName = null;
    target.mTvTip = null;
    target.mTvVipState = null;
    target.mLLActionCallPhone = null;
    target.mLLActionSignOut = null;
  }
}
