/*
 * Connects the step-3 fragment to its layout. The constructor finds the license image, the number
 * text and the modify button by id in the root view and assigns them to the fragment's fields, and
 * unbind drops those references.
 */
package cn.zennovik.activity.ui.uploadBusiness.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class UploadBusinessLicenseStep3Fragment_ViewBinding implements Unbinder {
  private UploadBusinessLicenseStep3Fragment target;

  public UploadBusinessLicenseStep3Fragment_ViewBinding(
      UploadBusinessLicenseStep3Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted field name goes into that error message.
    target.mIvBusinessLicence = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'mIvBusinessLicence'", ImageView.class);
    target.mTvBusinessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_business_license_number, "field 'mTvBusinessLicenseNumber'", TextView.class);
    target.mLLActionModifyBusinessLicence = Utils.findRequiredViewAsType(source, R.id.ll_action_modify_business_licence, "field 'mLLActionModifyBusinessLicence'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    UploadBusinessLicenseStep3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBusinessLicence = null;
    target.mTvBusinessLicenseNumber = null;
    target.mLLActionModifyBusinessLicence = null;
  }
}
