/*
 * Binds ten views of a ResumeSearcherJobPartMoreFilterViewHolder through ButterKnife's Unbinder
 * contract: the constructor looks each one up in the source view by resource id and stores it,
 * cast, into the holder's field, and unbind later sets the same fields back to null.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.SeamlessFLowItemLayout;
import cn.stzp.framework.view.SeamlessFLowMultipleItemLayout;
import cn.stzp.framework.view.SeamlessRangeSeekBarLayout;
import cn.stzp.framework.view.ToggleButton;

/**
 * Pairs one holder with its views, so one instance serves one bind and one unbind.
 */
public class ResumeSearcherJobPartMoreFilterViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind runs; null afterwards marks the bindings as
   * cleared.
   */
  private ResumeSearcherJobPartMoreFilterViewHolder target;

  /**
   * The source must be the inflated layout that holds every id below, because these lookups are
   * required and fail with an exception when an id is absent or the view is of another type.
   */
  public ResumeSearcherJobPartMoreFilterViewHolder_ViewBinding(
      ResumeSearcherJobPartMoreFilterViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message for a failed lookup.
    target.mLLJobKind = Utils.findRequiredViewAsType(source, R.id.ll_job_kind, "field 'mLLJobKind'", SeamlessFLowItemLayout.class);
    target.mLLRequestJobState = Utils.findRequiredViewAsType(source, R.id.ll_request_job_state, "field 'mLLRequestJobState'", SeamlessFLowMultipleItemLayout.class);
    target.mLLSalary = Utils.findRequiredViewAsType(source, R.id.ll_salary, "field 'mLLSalary'", SeamlessRangeSeekBarLayout.class);
    target.mLLWorkAge = Utils.findRequiredViewAsType(source, R.id.ll_work_age, "field 'mLLWorkAge'", SeamlessRangeSeekBarLayout.class);
    target.mLLSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mLLSex'", SeamlessFLowItemLayout.class);
    target.mLLAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'mLLAge'", SeamlessRangeSeekBarLayout.class);
    target.mLLQualification = Utils.findRequiredViewAsType(source, R.id.ll_qualification, "field 'mLLQualification'", SeamlessRangeSeekBarLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", TextView.class);
    target.mTvChangeConsummate = Utils.findRequiredViewAsType(source, R.id.tv_change_consummate, "field 'mTvChangeConsummate'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    ResumeSearcherJobPartMoreFilterViewHolder target = this.target;
    // A second unbind on the same instance ends here with an exception instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call takes the branch above.
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them alive.
    target.mLLJobKind = null;
    target.mLLRequestJobState = null;
    target.mLLSalary = null;
    target.mLLWorkAge = null;
    target.mLLSex = null;
    target.mLLAge = null;
    target.mLLQualification = null;
    target.mBtnSave = null;
    target.mBtnResetFilter = null;
    target.mTvChangeConsummate = null;
  }
}
