/*
 * ButterKnife binding for RegisterFirstfragment: the constructor looks up the seven annotated
 * views in the inflated layout and assigns them to the fragment's fields, and unbind clears them
 * again. findRequiredViewAsType throws when an id is missing or the view has another type, so the
 * layout and the field declarations must stay in step.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class RegisterFirstfragment_ViewBinding implements Unbinder {
  private RegisterFirstfragment target;

  public RegisterFirstfragment_ViewBinding(RegisterFirstfragment target, View source) {
    this.target = target;

    target.mLLActionGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_action_get_verify_code, "field 'mLLActionGetVerifyCode'", TextView.class);
    target.mLLActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLLActionNext'", RoundTextView.class);
    target.mIvEntLogo = Utils.findRequiredViewAsType(source, R.id.iv_ent_logo, "field 'mIvEntLogo'", ImageView.class);
    target.mEditAccountName = Utils.findRequiredViewAsType(source, R.id.edit_account_name, "field 'mEditAccountName'", EditText.class);
    target.mEditAccountPassword = Utils.findRequiredViewAsType(source, R.id.edit_account_password, "field 'mEditAccountPassword'", EditText.class);
    target.mEditAccountPhone = Utils.findRequiredViewAsType(source, R.id.edit_account_phone, "field 'mEditAccountPhone'", EditText.class);
    target.mEditVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'mEditVerifyCode'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterFirstfragment target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the destroyed view tree.
    target.mLLActionGetVerifyCode = null;
    target.mLLActionNext = null;
    target.mIvEntLogo = null;
    target.mEditAccountName = null;
    target.mEditAccountPassword = null;
    target.mEditAccountPhone = null;
    target.mEditVerifyCode = null;
  }
}
