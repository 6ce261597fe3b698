/*
 * Binds the auth fragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor fills every field once. unbind nulls them and can
 * run only once per binding.
 */
package cn.zennovik.activity.ui.directAccount.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.ToggleButton;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;

public class DirectAccountAuthFragment_ViewBinding implements Unbinder {
  private DirectAccountAuthFragment target;

  /**
   * Each lookup fails at once if the layout lacks the id or the view has another type, so layout
   * and field declarations must stay in step.
   */
  public DirectAccountAuthFragment_ViewBinding(DirectAccountAuthFragment target, View source) {
    this.target = target;

    target.mReceiverResumeMode = Utils.findRequiredViewAsType(source, R.id.ll_receiver_resume_mode, "field 'mReceiverResumeMode'", RadioGroup.class);
    target.mRadioOwn = Utils.findRequiredViewAsType(source, R.id.radio_own, "field 'mRadioOwn'", RadioButton.class);
    target.mRadioAll = Utils.findRequiredViewAsType(source, R.id.radio_all, "field 'mRadioAll'", RadioButton.class);
    target.mLLActionPostRecruitMode = Utils.findRequiredViewAsType(source, R.id.ll_action_post_recruit_mode, "field 'mLLActionPostRecruitMode'", ToggleButton.class);
    target.mLLActionReadResumeMode = Utils.findRequiredViewAsType(source, R.id.ll_action_read_resume_mode, "field 'mLLActionReadResumeMode'", ToggleButton.class);
    target.mLLReadMode = Utils.findRequiredViewAsType(source, R.id.ll_read_mode, "field 'mLLReadMode'", LinearLayout.class);
    target.mEditCatResumeCount = Utils.findRequiredViewAsType(source, R.id.edit_cat_resume_count, "field 'mEditCatResumeCount'", EditText.class);
    target.mLLActionSave = Utils.findRequiredViewAsType(source, R.id.ll_action_save, "field 'mLLActionSave'", RoundTextView.class);
    target.mTvVipResumeCount = Utils.findRequiredViewAsType(source, R.id.tv_vip_resume_count, "field 'mTvVipResumeCount'", TextView.class);
    target.mIvDirectAccountAuthLock = Utils.findRequiredViewAsType(source, R.id.iv_direct_account_auth_lock, "field 'mIvDirectAccountAuthLock'", ImageView.class);
    target.mLLCatResumeCountWrapper = Utils.findRequiredViewAsType(source, R.id.ll_cat_resume_count_wrapper, "field 'mLLCatResumeCountWrapper'", RoundFrameLayout.class);
    target.mTvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'mTvTitleTip'", TextView.class);
  }

  /**
   * Nulls every view field so the fragment stops referencing the destroyed view hierarchy.
   */
  @Override
  public void unbind() {
    DirectAccountAuthFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiverResumeMode = null;
    target.mRadioOwn = null;
    target.mRadioAll = null;
    target.mLLActionPostRecruitMode = null;
    target.mLLActionReadResumeMode = null;
    target.mLLReadMode = null;
    target.mEditCatResumeCount = null;
    target.mLLActionSave = null;
    target.mTvVipResumeCount = null;
    target.mIvDirectAccountAuthLock = null;
    target.mLLCatResumeCountWrapper = null;
    target.mTvTitleTip = null;
  }
}
