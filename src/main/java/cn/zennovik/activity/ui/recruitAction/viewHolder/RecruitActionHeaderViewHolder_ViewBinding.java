/*
 * Binds the progress view field of RecruitActionHeaderViewHolder for ButterKnife: the constructor
 * finds and assigns the view, and unbind clears it, which may happen only once.
 */
package cn.zennovik.activity.ui.recruitAction.viewHolder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.RecruitEfficiencyActionView;

public class RecruitActionHeaderViewHolder_ViewBinding implements Unbinder {
  private RecruitActionHeaderViewHolder target;

  @UiThread
  public RecruitActionHeaderViewHolder_ViewBinding(RecruitActionHeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id or it is not a RecruitEfficiencyActionView.
    target.mRecruitEfficiencyActionView = Utils.findRequiredViewAsType(source, R.id.recruit_efficiency_action_view, "field 'mRecruitEfficiencyActionView'", RecruitEfficiencyActionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitActionHeaderViewHolder target = this.target;
    // target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecruitEfficiencyActionView = null;
  }
}
