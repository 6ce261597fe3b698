/*
 * Links the ten @BindView fields of RegisterThirdfragment to views in an inflated layout,
 * including the QQ and email row wrappers and the protocol checkbox, and releases them on unbind.
 * The constructor resolves each id in source with a type check. unbind clears the target and nulls
 * every field, and it throws if called again.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class RegisterThirdfragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private RegisterThirdfragment target;

  public RegisterThirdfragment_ViewBinding(RegisterThirdfragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when its id is missing from source
    // or the view is not of the stated class; the wrappers and the checkbox are required like the
    // rest, even though initView hides one of the wrappers.
    target.mEditContactPeople = Utils.findRequiredViewAsType(source, R.id.edit_contact_people, "field 'mEditContactPeople'", EditText.class);
    target.mEditContactQQ = Utils.findRequiredViewAsType(source, R.id.edit_contact_qq, "field 'mEditContactQQ'", EditText.class);
    target.mEditContactWeixin = Utils.findRequiredViewAsType(source, R.id.edit_contact_weixin, "field 'mEditContactWeixin'", EditText.class);
    target.mEditContactEmail = Utils.findRequiredViewAsType(source, R.id.edit_contact_email, "field 'mEditContactEmail'", EditText.class);
    target.mEditContactPhone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone, "field 'mEditContactPhone'", EditText.class);
    target.mLLActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLLActionNext'", RoundTextView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mCheckProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'mCheckProtocol'", CheckBox.class);
    target.mLLQQWrapper = Utils.findRequiredViewAsType(source, R.id.ll_qq_wrapper, "field 'mLLQQWrapper'", LinearLayout.class);
    target.mLLEmailWrapper = Utils.findRequiredViewAsType(source, R.id.ll_email_wrapper, "field 'mLLEmailWrapper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterThirdfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind throw; nulling the fields releases the
    // fragment's references to the views while the fragment object lives on.
    this.target = null;

    target.mEditContactPeople = null;
    target.mEditContactQQ = null;
    target.mEditContactWeixin = null;
    target.mEditContactEmail = null;
    target.mEditContactPhone = null;
    target.mLLActionNext = null;
    target.mTvLink = null;
    target.mCheckProtocol = null;
    target.mLLQQWrapper = null;
    target.mLLEmailWrapper = null;
  }
}
