/*
 * Connects the analysis tag holder to its layout: the constructor fills mLLWelfare and
 * mFlJobDetailWelfareTag from the source view, and unbind nulls both so the holder no longer
 * refers to them.
 */
package cn.zennovik.activity.ui.job.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.nex3z.flowlayout.FlowLayout;

public class JobDetailAnalysisTagViewHolder_ViewBinding implements Unbinder {
  private JobDetailAnalysisTagViewHolder target;

  @UiThread
  public JobDetailAnalysisTagViewHolder_ViewBinding(JobDetailAnalysisTagViewHolder target,
      View source) {
    this.target = target;

    // This is a plain View lookup with no cast, since the field is typed View.
    target.mLLWelfare = Utils.findRequiredView(source, R.id.ll_analysis, "field 'mLLWelfare'");
    target.mFlJobDetailWelfareTag = Utils.findRequiredViewAsType(source, R.id.fl_job_detail_analysis_tag, "field 'mFlJobDetailWelfareTag'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailAnalysisTagViewHolder target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLWelfare = null;
    target.mFlJobDetailWelfareTag = null;
  }
}
