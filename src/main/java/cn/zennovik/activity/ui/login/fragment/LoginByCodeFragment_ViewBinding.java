/*
 * Connects LoginByCodeFragment's annotated fields and click handler to its inflated views. The
 * constructor looks up four required views into the fragment's fields and attaches debouncing
 * click listeners to the switch-to-password and register views, both of which call onViewClicked.
 * unbind undoes this once by clearing fields and listeners, and a second call throws
 * IllegalStateException.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class LoginByCodeFragment_ViewBinding implements Unbinder {
  private LoginByCodeFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's fields are cleared.
   */
  private View viewSwitchPwd;

  private View viewSmsRegister;

  public LoginByCodeFragment_ViewBinding(final LoginByCodeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the view is missing or has the wrong type.
    target.mEtLoginSms = Utils.findRequiredViewAsType(source, R.id.et_login_sms, "field 'mEtLoginSms'", EditText.class);
    target.mTvLoginSmsGetCode = Utils.findRequiredViewAsType(source, R.id.tv_login_sms_getcode, "field 'mTvLoginSmsGetCode'", RoundTextView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mCheckProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'mCheckProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login_switch_pwd, "method 'onViewClicked'");
    viewSwitchPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_sms_register, "method 'onViewClicked'");
    viewSmsRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByCodeFragment target = this.target;
    // target is nulled below, so this catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLoginSms = null;
    target.mTvLoginSmsGetCode = null;
    target.mTvLink = null;
    target.mCheckProtocol = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    viewSwitchPwd.setOnClickListener(null);
    viewSwitchPwd = null;
    viewSmsRegister.setOnClickListener(null);
    viewSmsRegister = null;
  }
}
