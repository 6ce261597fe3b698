/*
 * Binds the schedule holder's RecyclerView and description TextView from the source view and
 * clears both on unbind. A missing or wrongly typed id throws an IllegalStateException at
 * construction.
 */
package cn.zennovik.activity.ui.job.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class JobDetailScheduleViewHolder_ViewBinding implements Unbinder {
  private JobDetailScheduleViewHolder target;

  @UiThread
  public JobDetailScheduleViewHolder_ViewBinding(JobDetailScheduleViewHolder target, View source) {
    this.target = target;

    // Both lookups must succeed before setData runs, because setData uses these fields without
    // null checks.
    target.mRvJobDetailScheduler = Utils.findRequiredViewAsType(source, R.id.rv_job_detail_scheduler, "field 'mRvJobDetailScheduler'", RecyclerView.class);
    target.mTvJobDetailSchedulerText = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_scheduler_text, "field 'mTvJobDetailSchedulerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailScheduleViewHolder target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvJobDetailScheduler = null;
    target.mTvJobDetailSchedulerText = null;
  }
}
