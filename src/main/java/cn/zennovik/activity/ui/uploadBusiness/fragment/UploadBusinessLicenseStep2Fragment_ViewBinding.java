/*
 * Connects a step-2 upload fragment to its layout. The constructor looks up the license image, the
 * next button and the switch-picture text by id inside the given root view and stores them in the
 * fragment's fields, and unbind clears them again.
 */
package cn.zennovik.activity.ui.uploadBusiness.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class UploadBusinessLicenseStep2Fragment_ViewBinding implements Unbinder {
  private UploadBusinessLicenseStep2Fragment target;

  public UploadBusinessLicenseStep2Fragment_ViewBinding(
      UploadBusinessLicenseStep2Fragment target, View source) {
    this.target = target;

    target.mIvBusinessLicence = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'mIvBusinessLicence'", ImageView.class);
    target.mLLActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLLActionNext'", RoundTextView.class);
    target.mLLActionSwitchPic = Utils.findRequiredViewAsType(source, R.id.ll_action_switch_pic, "field 'mLLActionSwitchPic'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadBusinessLicenseStep2Fragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBusinessLicence = null;
    target.mLLActionNext = null;
    target.mLLActionSwitchPic = null;
  }
}
