/*
 * Binds ModifyPassswordFragment's two password fields and its action view by id; unbind clears
 * them once.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class ModifyPassswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind, which is how a second call is detected.
   */
  private ModifyPassswordFragment target;

  public ModifyPassswordFragment_ViewBinding(ModifyPassswordFragment target, View source) {
    this.target = target;

    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
    target.mEditConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'mEditConfirmPassword'", EditText.class);
    // The action view is bound as a plain field, and its click is wired in the fragment's initView
    // rather than here.
    target.mLLActionModify = Utils.findRequiredViewAsType(source, R.id.ll_action_modify, "field 'mLLActionModify'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ModifyPassswordFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPassword = null;
    target.mEditConfirmPassword = null;
    target.mLLActionModify = null;
  }
}
