/*
 * Binds the address holder's TextView and later clears it: the constructor looks up
 * tv_job_detail_address_info in the given source view, and unbind releases it.
 */
package cn.zennovik.activity.ui.job.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class JobDetailAddressViewHolder_ViewBinding implements Unbinder {
  private JobDetailAddressViewHolder target;

  @UiThread
  public JobDetailAddressViewHolder_ViewBinding(JobDetailAddressViewHolder target, View source) {
    this.target = target;

    // Fails with an IllegalStateException naming the field if the id is missing or the view is not
    // a TextView.
    target.mTvJobDetailAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_address_info, "field 'mTvJobDetailAddressInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailAddressViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJobDetailAddressInfo = null;
  }
}
