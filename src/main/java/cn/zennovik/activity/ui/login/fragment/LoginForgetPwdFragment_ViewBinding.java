/*
 * Wires a LoginForgetPwdFragment to its layout: the constructor looks up each view by resource id,
 * stores it in the fragment's fields and attaches debounced click listeners to two views, both
 * leading to onViewClicked with the clicked view. unbind reverses this once, clearing the
 * fragment's fields and detaching both listeners.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class LoginForgetPwdFragment_ViewBinding implements Unbinder {
  private LoginForgetPwdFragment target;

  /**
   * Kept so that unbind can detach the get-code listener without going through the fragment's
   * field, which unbind has already nulled by then.
   */
  private View forgetGetCodeView;

  /**
   * The switch-password view has no field on the fragment, so this reference is the only way to
   * remove its listener later.
   */
  private View switchPwdView;

  public LoginForgetPwdFragment_ViewBinding(final LoginForgetPwdFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of the wrong type, and the
    // quoted text names the field in that error.
    target.mEtForgetPwdPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_phone, "field 'mEtForgetPwdPhone'", EditText.class);
    target.mEtResetPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd, "field 'mEtResetPwd'", EditText.class);
    target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_login_forget_getcode, "field 'mTvLoginForgetGetcode' and method 'onViewClicked'");
    target.mTvLoginForgetGetcode = Utils.castView(view, R.id.tv_login_forget_getcode, "field 'mTvLoginForgetGetcode'", RoundTextView.class);
    forgetGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell the get-code and
        // switch-password clicks apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mLLVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_verification_code, "field 'mLLVerificationCode'", FrameLayout.class);
    target.mTvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'mTvVerificationCode'", RoundTextView.class);
    // This view is bound only for its click, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_login_switch_pwd, "method 'onViewClicked'");
    switchPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginForgetPwdFragment target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtForgetPwdPhone = null;
    target.mEtResetPwd = null;
    target.mEditVerificationCode = null;
    target.mTvLoginForgetGetcode = null;
    target.mLLVerificationCode = null;
    target.mTvVerificationCode = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, and the view
    // references are nulled after that.
    forgetGetCodeView.setOnClickListener(null);
    forgetGetCodeView = null;
    switchPwdView.setOnClickListener(null);
    switchPwdView = null;
  }
}
