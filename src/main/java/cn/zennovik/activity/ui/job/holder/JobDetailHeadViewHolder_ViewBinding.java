/*
 * Wires the header holder's eight TextViews to the ids in its source view and clears them again on
 * unbind. Every lookup is required. If the layout lacks any of these ids, or gives one a view that
 * is not a TextView, construction fails with an IllegalStateException that names the field.
 */
package cn.zennovik.activity.ui.job.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class JobDetailHeadViewHolder_ViewBinding implements Unbinder {
  private JobDetailHeadViewHolder target;

  @UiThread
  public JobDetailHeadViewHolder_ViewBinding(JobDetailHeadViewHolder target, View source) {
    // Target is kept so that unbind can reach the same holder later.
    this.target = target;

    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
    target.mTvJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'mTvJobSalary'", TextView.class);
    target.mTvJobLocation = Utils.findRequiredViewAsType(source, R.id.tv_job_location, "field 'mTvJobLocation'", TextView.class);
    target.mTvJobFulltime = Utils.findRequiredViewAsType(source, R.id.tv_job_fulltime, "field 'mTvJobFulltime'", TextView.class);
    target.mTvJobAge = Utils.findRequiredViewAsType(source, R.id.tv_job_age, "field 'mTvJobAge'", TextView.class);
    target.mTvJobEducation = Utils.findRequiredViewAsType(source, R.id.tv_job_education, "field 'mTvJobEducation'", TextView.class);
    target.mTvJobYears = Utils.findRequiredViewAsType(source, R.id.tv_job_years, "field 'mTvJobYears'", TextView.class);
    target.mTvJobLodging = Utils.findRequiredViewAsType(source, R.id.tv_job_lodging, "field 'mTvJobLodging'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so any further unbind throws instead of
    // clearing a second time.
    this.target = null;

    // Clearing each field drops the holder's references to the bound views.
    target.mTvJobName = null;
    target.mTvJobSalary = null;
    target.mTvJobLocation = null;
    target.mTvJobFulltime = null;
    target.mTvJobAge = null;
    target.mTvJobEducation = null;
    target.mTvJobYears = null;
    target.mTvJobLodging = null;
  }
}
