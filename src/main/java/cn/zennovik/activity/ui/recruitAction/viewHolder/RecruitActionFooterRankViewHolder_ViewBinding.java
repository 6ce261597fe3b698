/*
 * Binds the RecyclerView field of RecruitActionFooterRankViewHolder for ButterKnife and clears it
 * again on unbind, which may run only once.
 */
package cn.zennovik.activity.ui.recruitAction.viewHolder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class RecruitActionFooterRankViewHolder_ViewBinding implements Unbinder {
  private RecruitActionFooterRankViewHolder target;

  @UiThread
  public RecruitActionFooterRankViewHolder_ViewBinding(
      RecruitActionFooterRankViewHolder target, View source) {
    this.target = target;

    // Throws if source has no rv_list view or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitActionFooterRankViewHolder target = this.target;
    // The first unbind nulls target, so any repeat call throws here before touching the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
