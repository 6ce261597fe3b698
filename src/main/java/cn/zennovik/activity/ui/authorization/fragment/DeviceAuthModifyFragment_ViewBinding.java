/*
 * Connects DeviceAuthModifyFragment to its layout. It fills the three view fields and forwards
 * clicks on both buttons to onViewClicked(View), which tells them apart by id. unbind clears the
 * fields and listeners and can run only once.
 */
package cn.zennovik.activity.ui.authorization.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class DeviceAuthModifyFragment_ViewBinding implements Unbinder {
  private DeviceAuthModifyFragment target;

  /**
   * Kept so that unbind can remove the listener from each button.
   */
  private View view7f09005d;

  private View view7f090064;

  public DeviceAuthModifyFragment_ViewBinding(final DeviceAuthModifyFragment target,
      View source) {
    this.target = target;

    View view;
    // The same view becomes both the field and the click target, so it is looked up once and cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.btn_modify_remark, "field 'mBtnModifyRemark' and method 'onViewClicked'");
    target.mBtnModifyRemark = Utils.castView(view, R.id.btn_modify_remark, "field 'mBtnModifyRemark'", TextView.class);
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit box gets a field only and no listener; its text is read when a button is clicked.
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'mEditRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    DeviceAuthModifyFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnModifyRemark = null;
    target.mBtnDelete = null;
    target.mEditRemark = null;

    // The listeners capture the fragment, so clearing them stops the buttons from holding it after
    // its views are released.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}
