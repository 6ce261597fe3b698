/*
 * Connects DeviceAuthSucessActivity to its layout. It fills mPage and mTvAuthDevice and forwards
 * clicks on the device list button to onViewClicked. unbind undoes this and can run only once.
 */
package cn.zennovik.activity.ui.authorization.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class DeviceAuthSucessActivity_ViewBinding implements Unbinder {
  private DeviceAuthSucessActivity target;

  /**
   * Holds the button only so that unbind can remove its listener; the activity has no field for
   * it.
   */
  private View view7f090065;

  public DeviceAuthSucessActivity_ViewBinding(DeviceAuthSucessActivity target) {
    // Searches from the window's decor view, so the content view must already be set; otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceAuthSucessActivity_ViewBinding(final DeviceAuthSucessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its type, and fails with the field
    // name if either step does not match.
    target.mPage = Utils.findRequiredViewAsType(source, R.id.page, "field 'mPage'", ConstraintLayout.class);
    target.mTvAuthDevice = Utils.findRequiredViewAsType(source, R.id.tv_auth_device, "field 'mTvAuthDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_forward_device_auth_list, "method 'onViewClicked'");
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceAuthSucessActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPage = null;
    target.mTvAuthDevice = null;

    // The listener captures the activity, so clearing it stops the button from holding the
    // activity after unbind.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
  }
}
