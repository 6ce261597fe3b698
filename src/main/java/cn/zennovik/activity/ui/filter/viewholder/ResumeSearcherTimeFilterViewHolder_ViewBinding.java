/*
 * Fills the @BindView fields of ResumeSearcherTimeFilterViewHolder from a root view and clears
 * them again on unbind. The constructor looks up each id in the given source view and casts the
 * result to the field's type. The Butter Knife findRequired helpers throw when an id is missing or
 * the view has the wrong type, and the message names the field. unbind nulls every field so the
 * holder no longer references the views, and it may be called only once.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.picker.view.ResumeSearcherYMDTimeFilterView;
import cn.stzp.framework.widget.picker.view.ResumeSearcherYMTimeFilterView;

import com.flyco.roundview.RoundTextView;

public class ResumeSearcherTimeFilterViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ResumeSearcherTimeFilterViewHolder target;

  public ResumeSearcherTimeFilterViewHolder_ViewBinding(
      ResumeSearcherTimeFilterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must match a @BindView id in the holder, so adding or removing a bound field
    // needs the same change here and in unbind.
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ymd_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ymd_end_time, "field 'mEndTime'", TextView.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.ymd_line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.ymd_line2, "field 'mLine2'");
    target.mResumeSearcherYMTimeFilterView = Utils.findRequiredViewAsType(source, R.id.ll_ym_time_picker, "field 'mResumeSearcherYMTimeFilterView'", ResumeSearcherYMTimeFilterView.class);
    target.mResumeSearcherYMDStartTimeFilterView = Utils.findRequiredViewAsType(source, R.id.ll_ymd_start_time_picker, "field 'mResumeSearcherYMDStartTimeFilterView'", ResumeSearcherYMDTimeFilterView.class);
    target.mResumeSearcherYMDEndTimeFilterView = Utils.findRequiredViewAsType(source, R.id.ll_ymd_end_time_picker, "field 'mResumeSearcherYMDEndTimeFilterView'", ResumeSearcherYMDTimeFilterView.class);
    target.mActionSwitchMode = Utils.findRequiredViewAsType(source, R.id.ll_action_switch_mode, "field 'mActionSwitchMode'", RoundTextView.class);
    target.mLLYMResult = Utils.findRequiredViewAsType(source, R.id.ll_ym_result, "field 'mLLYMResult'", ConstraintLayout.class);
    target.mTvYMResult = Utils.findRequiredViewAsType(source, R.id.tv_ym_result, "field 'mTvYMResult'", TextView.class);
    target.mLLYMDResult = Utils.findRequiredViewAsType(source, R.id.ll_ymd_result, "field 'mLLYMDResult'", ConstraintLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeSearcherTimeFilterViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding also drops its own reference to the holder.
    this.target = null;

    // Nulling the fields lets the views be released while the holder object lives on, so the
    // holder must not touch them afterwards.
    target.mStartTime = null;
    target.mEndTime = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mResumeSearcherYMTimeFilterView = null;
    target.mResumeSearcherYMDStartTimeFilterView = null;
    target.mResumeSearcherYMDEndTimeFilterView = null;
    target.mActionSwitchMode = null;
    target.mLLYMResult = null;
    target.mTvYMResult = null;
    target.mLLYMDResult = null;
    target.mBtnSave = null;
    target.mBtnResetFilter = null;
  }
}
