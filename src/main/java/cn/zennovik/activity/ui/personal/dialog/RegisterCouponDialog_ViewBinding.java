/*
 * Binds a coupon dialog's ad image and close button to the dialog, finding each by id under a root
 * view. Clicks on both views go to the dialog's single onViewClicked handler. The two views are
 * kept in fields so that unbind can detach their listeners. unbind then clears the dialog's image
 * field and may run only once.
 */
package cn.zennovik.activity.ui.personal.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class RegisterCouponDialog_ViewBinding implements Unbinder {
  private RegisterCouponDialog target;

  /**
   * Held only so unbind can remove the click listener; the image itself is also stored on the
   * dialog.
   */
  private View contentView;

  private View closeView;

  /**
   * Uses the dialog window's decor view as the search root, so both views must already be in the
   * dialog's content.
   */
  public RegisterCouponDialog_ViewBinding(RegisterCouponDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterCouponDialog_ViewBinding(final RegisterCouponDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_ad_home_dialog_content, "field 'mIvAdHomeDialogContent' and method 'onViewClicked'");
    target.mIvAdHomeDialogContent = Utils.castView(view, R.id.iv_ad_home_dialog_content, "field 'mIvAdHomeDialogContent'", ImageView.class);
    contentView = view;
    // A debouncing listener ignores a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_home_dialog_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterCouponDialog target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdHomeDialogContent = null;

    contentView.setOnClickListener(null);
    contentView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
