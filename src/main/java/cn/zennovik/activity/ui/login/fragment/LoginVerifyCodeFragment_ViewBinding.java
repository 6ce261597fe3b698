/*
 * Binds LoginVerifyCodeFragment's three views by id and routes debounced clicks on the countdown
 * label to onViewClicked; unbind clears them once.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.verifycode.VerifyCodeEditView;

public class LoginVerifyCodeFragment_ViewBinding implements Unbinder {
  private LoginVerifyCodeFragment target;

  /**
   * Kept separately so that unbind can detach the listener after the fragment's field has been
   * nulled.
   */
  private View countDownView;

  public LoginVerifyCodeFragment_ViewBinding(final LoginVerifyCodeFragment target, View source) {
    this.target = target;

    View view;
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", VerifyCodeEditView.class);
    target.mTvLoginCodePhone = Utils.findRequiredViewAsType(source, R.id.tv_login_code_phone, "field 'mTvLoginCodePhone'", TextView.class);
    // A single lookup fills the countdown field and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_login_code_count_down, "field 'mTvLoginCodeCountDown' and method 'onViewClicked'");
    target.mTvLoginCodeCountDown = Utils.castView(view, R.id.tv_login_code_count_down, "field 'mTvLoginCodeCountDown'", TextView.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked here takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginVerifyCodeFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtVerifyCode = null;
    target.mTvLoginCodePhone = null;
    target.mTvLoginCodeCountDown = null;

    // Detaching the listener drops the anonymous class that holds the fragment.
    countDownView.setOnClickListener(null);
    countDownView = null;
  }
}
