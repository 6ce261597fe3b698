/*
 * Connects the success fragment to its layout. The constructor finds the license image, the next
 * button and the switch-picture text by id in the root view and assigns them to the fragment's
 * fields; unbind nulls them again.
 */
package cn.zennovik.activity.ui.uploadBusiness.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class UploadBusinessLicenseSuccessFragment_ViewBinding implements Unbinder {
  private UploadBusinessLicenseSuccessFragment target;

  public UploadBusinessLicenseSuccessFragment_ViewBinding(
      UploadBusinessLicenseSuccessFragment target, View source) {
    this.target = target;

    // Lookups throw if a view is missing or has the wrong type.
    target.mIvBusinessLicence = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'mIvBusinessLicence'", ImageView.class);
    target.mLLActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLLActionNext'", RoundTextView.class);
    target.mLLActionSwitchPic = Utils.findRequiredViewAsType(source, R.id.ll_action_switch_pic, "field 'mLLActionSwitchPic'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadBusinessLicenseSuccessFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBusinessLicence = null;
    target.mLLActionNext = null;
    target.mLLActionSwitchPic = null;
  }
}
