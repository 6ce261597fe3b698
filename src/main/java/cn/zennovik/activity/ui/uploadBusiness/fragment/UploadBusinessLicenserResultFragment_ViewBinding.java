/*
 * Connects the rejection-result fragment to its layout. The constructor finds the result text and
 * the upload button by id in the root view and stores them in the fragment's fields, and unbind
 * clears both.
 */
package cn.zennovik.activity.ui.uploadBusiness.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class UploadBusinessLicenserResultFragment_ViewBinding implements Unbinder {
  private UploadBusinessLicenserResultFragment target;

  public UploadBusinessLicenserResultFragment_ViewBinding(
      UploadBusinessLicenserResultFragment target, View source) {
    this.target = target;

    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mLLActionUploadBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ll_action_upload_business_license, "field 'mLLActionUploadBusinessLicense'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    UploadBusinessLicenserResultFragment target = this.target;
    // target is nulled before the fields, so calling unbind twice throws instead of repeating the
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvResult = null;
    target.mLLActionUploadBusinessLicense = null;
  }
}
