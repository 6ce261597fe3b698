/*
 * Butter Knife binding that looks up the delete-account view in the fragment's layout and clears
 * that reference again on unbind.
 */
package cn.zennovik.activity.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class DeleteAccountFragment_ViewBinding implements Unbinder {
  private DeleteAccountFragment target;

  public DeleteAccountFragment_ViewBinding(DeleteAccountFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing from the layout or is not a TextView.
    target.mLLActionDeleteAccount = Utils.findRequiredViewAsType(source, R.id.ll_action_delete_account, "field 'mLLActionDeleteAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.mLLActionDeleteAccount = null;
  }
}
