/*
 * Binds the welfare holder's wrapper view and FlowLayout from ll_welfare and
 * fl_job_detail_welfare_tag, and nulls both on unbind.
 */
package cn.zennovik.activity.ui.job.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.nex3z.flowlayout.FlowLayout;

public class JobDetailWelfareViewHolder_ViewBinding implements Unbinder {
  private JobDetailWelfareViewHolder target;

  @UiThread
  public JobDetailWelfareViewHolder_ViewBinding(JobDetailWelfareViewHolder target, View source) {
    this.target = target;

    target.mLLWelfare = Utils.findRequiredView(source, R.id.ll_welfare, "field 'mLLWelfare'");
    // The view must be a FlowLayout, or construction fails with an IllegalStateException naming
    // the field.
    target.mFlJobDetailWelfareTag = Utils.findRequiredViewAsType(source, R.id.fl_job_detail_welfare_tag, "field 'mFlJobDetailWelfareTag'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailWelfareViewHolder target = this.target;
    // unbind works only once; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLWelfare = null;
    target.mFlJobDetailWelfareTag = null;
  }
}
