/*
 * Binds eleven views of ResumeSearcherMoreFilterViewHolder through ButterKnife's Unbinder
 * contract. The constructor finds each view by resource id in the source view, casts it, and
 * stores it in the holder's field, including the time widget and the save and reset FrameLayouts.
 * unbind nulls those same fields.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.SeamlessFLowItemLayout;
import cn.stzp.framework.view.SeamlessFLowMultipleItemLayout;
import cn.stzp.framework.view.SeamlessRangeSeekBarLayout;
import cn.stzp.framework.view.ToggleButton;

/**
 * One instance per bind. Its constructor must run on the inflated resume_searcher_more_filter_view
 * before the holder's initView or initData, which dereference these fields.
 */
public class ResumeSearcherMoreFilterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses it to detect a repeated call.
   */
  private ResumeSearcherMoreFilterViewHolder target;

  public ResumeSearcherMoreFilterViewHolder_ViewBinding(
      ResumeSearcherMoreFilterViewHolder target, View source) {
    this.target = target;

    target.mLLJobKind = Utils.findRequiredViewAsType(source, R.id.ll_job_kind, "field 'mLLJobKind'", SeamlessFLowItemLayout.class);
    target.mLLRequestJobState = Utils.findRequiredViewAsType(source, R.id.ll_request_job_state, "field 'mLLRequestJobState'", SeamlessFLowMultipleItemLayout.class);
    target.mLLSalary = Utils.findRequiredViewAsType(source, R.id.ll_salary, "field 'mLLSalary'", SeamlessRangeSeekBarLayout.class);
    target.mLLWorkAge = Utils.findRequiredViewAsType(source, R.id.ll_work_age, "field 'mLLWorkAge'", SeamlessRangeSeekBarLayout.class);
    target.mLLSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mLLSex'", SeamlessFLowItemLayout.class);
    target.mLLAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'mLLAge'", SeamlessRangeSeekBarLayout.class);
    target.mLLQualification = Utils.findRequiredViewAsType(source, R.id.ll_qualification, "field 'mLLQualification'", SeamlessRangeSeekBarLayout.class);
    target.mTvChangeConsummate = Utils.findRequiredViewAsType(source, R.id.tv_change_consummate, "field 'mTvChangeConsummate'", ToggleButton.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", FrameLayout.class);
    target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", FrameLayout.class);
    // Required lookup: an absent id or a view of another type throws here, naming the quoted field
    // in the message.
    target.mLLTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLLTime'", SeamlessFLowItemLayout.class);
  }

  @Override
  public void unbind() {
    ResumeSearcherMoreFilterViewHolder target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the check above catches any later call, then every field bound in the
    // constructor is cleared.
    this.target = null;

    target.mLLJobKind = null;
    target.mLLRequestJobState = null;
    target.mLLSalary = null;
    target.mLLWorkAge = null;
    target.mLLSex = null;
    target.mLLAge = null;
    target.mLLQualification = null;
    target.mTvChangeConsummate = null;
    target.mBtnSave = null;
    target.mBtnResetFilter = null;
    target.mLLTime = null;
  }
}
