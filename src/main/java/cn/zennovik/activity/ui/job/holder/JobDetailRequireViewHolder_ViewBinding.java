/*
 * Binds the requirement holder's single TextView from tv_job_detail_require_info and clears it on
 * unbind.
 */
package cn.zennovik.activity.ui.job.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class JobDetailRequireViewHolder_ViewBinding implements Unbinder {
  private JobDetailRequireViewHolder target;

  @UiThread
  public JobDetailRequireViewHolder_ViewBinding(JobDetailRequireViewHolder target, View source) {
    this.target = target;

    // Throws an IllegalStateException with the quoted field description if the view is absent or
    // is not a TextView.
    target.mTvJobDetailRequireInfo = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_require_info, "field 'mTvJobDetailRequireInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be nulled before the view is released; a repeat
    // call throws.
    JobDetailRequireViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJobDetailRequireInfo = null;
  }
}
