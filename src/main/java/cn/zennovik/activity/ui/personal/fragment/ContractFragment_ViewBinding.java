/*
 * Fills ContractFragment's four view fields (code input, phone text, get-code button, submit
 * button) from the inflated layout and sets them back to null on unbind.
 * Utils.findRequiredViewAsType fails if an id is missing or the view has the wrong type, and the
 * quoted field name is used in that message.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class ContractFragment_ViewBinding implements Unbinder {
  private ContractFragment target;

  public ContractFragment_ViewBinding(ContractFragment target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.mEditLoginVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_login_verifycode, "field 'mEditLoginVerifyCode'", EditText.class);
    target.mEditLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mEditLoginPhone'", TextView.class);
    target.mLLActionGetVerifycode = Utils.findRequiredViewAsType(source, R.id.ll_action_get_verifycode, "field 'mLLActionGetVerifycode'", TextView.class);
    target.mLLActionSubmit = Utils.findRequiredViewAsType(source, R.id.ll_action_submit, "field 'mLLActionSubmit'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ContractFragment target = this.target;
    // Unbind can run only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before it clears the fields, so it no longer holds the
    // fragment.
    this.target = null;

    target.mEditLoginVerifyCode = null;
    target.mEditLoginPhone = null;
    target.mLLActionGetVerifycode = null;
    target.mLLActionSubmit = null;
  }
}
