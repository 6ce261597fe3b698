/*
 * Binds the fragment's crop and cancel TextViews from the given root view. findRequiredViewAsType
 * throws when a view is missing or is of another type.
 */
package cn.zennovik.activity.ui.directAccount.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class AppCropPictureFragment_ViewBinding implements Unbinder {
  private AppCropPictureFragment target;

  public AppCropPictureFragment_ViewBinding(AppCropPictureFragment target, View source) {
    this.target = target;

    target.mLLActionCrop = Utils.findRequiredViewAsType(source, R.id.ll_action_crop, "field 'mLLActionCrop'", TextView.class);
    target.mLLActionCancel = Utils.findRequiredViewAsType(source, R.id.ll_action_cancel, "field 'mLLActionCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    AppCropPictureFragment target = this.target;
    // A second unbind throws; the first call clears the target and both view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionCrop = null;
    target.mLLActionCancel = null;
  }
}
