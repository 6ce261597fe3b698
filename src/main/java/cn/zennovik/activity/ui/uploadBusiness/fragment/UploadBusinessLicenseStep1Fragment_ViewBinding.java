/*
 * Binds the license step-one fragment's nine view fields to views in its layout by id, and clears
 * them again on unbind. Binding happens in the constructor, so the fields are set as soon as the
 * binding object exists. unbind drops the fragment reference and nulls each field, so the fragment
 * keeps no view references after teardown.
 */
package cn.zennovik.activity.ui.uploadBusiness.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class UploadBusinessLicenseStep1Fragment_ViewBinding implements Unbinder {
  private UploadBusinessLicenseStep1Fragment target;

  public UploadBusinessLicenseStep1Fragment_ViewBinding(UploadBusinessLicenseStep1Fragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The description string
    // names the field in that error.
    target.mLLActionSignOut = Utils.findRequiredViewAsType(source, R.id.ll_action_signout, "field 'mLLActionSignOut'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", RoundTextView.class);
    target.mIvBusinessLicence = Utils.findRequiredViewAsType(source, R.id.iv_business_licence_bg, "field 'mIvBusinessLicence'", ImageView.class);
    target.mLLActionPost = Utils.findRequiredViewAsType(source, R.id.ll_action_post, "field 'mLLActionPost'", RoundTextView.class);
    target.mLLActionModify = Utils.findRequiredViewAsType(source, R.id.ll_action_modify, "field 'mLLActionModify'", RoundTextView.class);
    target.mEditEntName = Utils.findRequiredViewAsType(source, R.id.edit_ent_name, "field 'mEditEntName'", EditText.class);
    target.mLLTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLLTip'", LinearLayout.class);
    target.mLLTip2 = Utils.findRequiredViewAsType(source, R.id.ll_tip2, "field 'mLLTip2'", TextView.class);
    target.mTvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'mTvTip3'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadBusinessLicenseStep1Fragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields bound in the constructor are nulled in the same set.
    target.mLLActionSignOut = null;
    target.mTvStatus = null;
    target.mIvBusinessLicence = null;
    target.mLLActionPost = null;
    target.mLLActionModify = null;
    target.mEditEntName = null;
    target.mLLTip = null;
    target.mLLTip2 = null;
    target.mTvTip3 = null;
  }
}
