/*
 * Finds the four views RecruitRecyclerFragment needs in the given root view and stores them in
 * that fragment's fields. unbind later sets those same fields to null.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class RecruitRecyclerFragment_ViewBinding implements Unbinder {
  private RecruitRecyclerFragment target;

  public RecruitRecyclerFragment_ViewBinding(RecruitRecyclerFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if source lacks the id or the view found has
    // another type. The fragment's fields are never left half-typed.
    target.mLLRecycleRecruit = Utils.findRequiredViewAsType(source, R.id.ll_recycler_recruit, "field 'mLLRecycleRecruit'", ConstraintLayout.class);
    target.mRecycleRecruit = Utils.findRequiredViewAsType(source, R.id.tv_recycler_recruit, "field 'mRecycleRecruit'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    RecruitRecyclerFragment target = this.target;
    // Only the first unbind succeeds. It nulls target, so a second call on the same instance
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLRecycleRecruit = null;
    target.mRecycleRecruit = null;
    target.mTvTip = null;
    target.mTvAllCheck = null;
  }
}
