/*
 * Binds three views of a JobDetailFragment to its fields through ButterKnife. The constructor
 * looks up each id in the source view and assigns it, and unbind later drops the target and nulls
 * those same fields.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppScrollView;

import com.flyco.roundview.RoundTextView;

public class JobDetailFragment_ViewBinding implements Unbinder {
  private JobDetailFragment target;

  @UiThread
  public JobDetailFragment_ViewBinding(JobDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // has another type.
    target.mLLJobDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_job_detail_container, "field 'mLLJobDetailContainer'", LinearLayout.class);
    target.mAppScrollView = Utils.findRequiredViewAsType(source, R.id.sv_job_detail_view, "field 'mAppScrollView'", AppScrollView.class);
    target.mLLActionEdit = Utils.findRequiredViewAsType(source, R.id.ll_action_edit, "field 'mLLActionEdit'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLJobDetailContainer = null;
    target.mAppScrollView = null;
    target.mLLActionEdit = null;
  }
}
