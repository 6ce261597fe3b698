/*
 * Looks up the fragment's three views in the inflated source view and assigns them to its fields,
 * failing when an id is absent or of the wrong type; unbind sets them back to null.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class RecruitUnsanctionedFragment_ViewBinding implements Unbinder {
  private RecruitUnsanctionedFragment target;

  public RecruitUnsanctionedFragment_ViewBinding(RecruitUnsanctionedFragment target, View source) {
    this.target = target;

    target.mLLDeleteRecruit = Utils.findRequiredViewAsType(source, R.id.ll_delete_recruit, "field 'mLLDeleteRecruit'", ConstraintLayout.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    RecruitUnsanctionedFragment target = this.target;
    // A second unbind throws, because the first one set target to null, so the fields are cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLDeleteRecruit = null;
    target.mTvDelete = null;
    target.mTvAllCheck = null;
  }
}
