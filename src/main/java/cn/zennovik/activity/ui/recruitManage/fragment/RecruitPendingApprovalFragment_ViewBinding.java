/*
 * Connects three views from the fragment's layout to its fields and clears those fields again on
 * unbind. The constructor looks up each view by id as a required view of the stated type. unbind
 * nulls the fields and rejects a second call.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class RecruitPendingApprovalFragment_ViewBinding implements Unbinder {
  private RecruitPendingApprovalFragment target;

  @UiThread
  public RecruitPendingApprovalFragment_ViewBinding(RecruitPendingApprovalFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source view or if the view is of
    // another type.
    target.mLLDeleteRecruit = Utils.findRequiredViewAsType(source, R.id.ll_delete_recruit, "field 'mLLDeleteRecruit'", ConstraintLayout.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitPendingApprovalFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLDeleteRecruit = null;
    target.mTvDelete = null;
    target.mTvAllCheck = null;
  }
}
