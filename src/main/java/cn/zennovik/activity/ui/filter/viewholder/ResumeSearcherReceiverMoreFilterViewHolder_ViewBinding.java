/*
 * Connects the filter holder's seven view fields to the views in an inflated layout and clears
 * them again. The constructor looks up each id under the source view through ButterKnife's
 * findRequiredViewAsType, which fails if a view is missing or has the wrong type. unbind nulls the
 * same fields, and calling it a second time throws.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.SeamlessFLowItemLayout;
import cn.stzp.framework.view.SeamlessRangeSeekBarLayout;
import cn.stzp.framework.view.ToggleButton;

public class ResumeSearcherReceiverMoreFilterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings are already cleared.
   */
  private ResumeSearcherReceiverMoreFilterViewHolder target;

  public ResumeSearcherReceiverMoreFilterViewHolder_ViewBinding(ResumeSearcherReceiverMoreFilterViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used to identify the field in the lookup's failure message.
    target.mLLSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mLLSex'", SeamlessFLowItemLayout.class);
    target.mLLQualification = Utils.findRequiredViewAsType(source, R.id.ll_qualification, "field 'mLLQualification'", SeamlessRangeSeekBarLayout.class);
    target.mLLWorkAge = Utils.findRequiredViewAsType(source, R.id.ll_work_age, "field 'mLLWorkAge'", SeamlessRangeSeekBarLayout.class);
    target.mLLSalary = Utils.findRequiredViewAsType(source, R.id.ll_salary, "field 'mLLSalary'", SeamlessRangeSeekBarLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", TextView.class);
    target.mTvChangeConsummate = Utils.findRequiredViewAsType(source, R.id.tv_change_consummate, "field 'mTvChangeConsummate'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    ResumeSearcherReceiverMoreFilterViewHolder target = this.target;
    // The target is null after the first unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding no longer
    // keeps the holder reachable.
    this.target = null;

    target.mLLSex = null;
    target.mLLQualification = null;
    target.mLLWorkAge = null;
    target.mLLSalary = null;
    target.mBtnSave = null;
    target.mBtnResetFilter = null;
    target.mTvChangeConsummate = null;
  }
}
