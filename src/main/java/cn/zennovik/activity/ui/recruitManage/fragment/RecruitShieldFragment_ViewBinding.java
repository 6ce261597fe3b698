/*
 * Finds the four views RecruitShieldFragment needs, the action bar and its active, delete and
 * select-all buttons, and assigns them to the fragment's fields. unbind sets those fields to null.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class RecruitShieldFragment_ViewBinding implements Unbinder {
  private RecruitShieldFragment target;

  public RecruitShieldFragment_ViewBinding(RecruitShieldFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has a
    // different type.
    target.mLLDeleteWithActiveRecruit = Utils.findRequiredViewAsType(source, R.id.ll_delete_with_active_recruit, "field 'mLLDeleteWithActiveRecruit'", ConstraintLayout.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    RecruitShieldFragment target = this.target;
    // After the first unbind, target is null, so any further call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLDeleteWithActiveRecruit = null;
    target.mTvActive = null;
    target.mTvDelete = null;
    target.mTvAllCheck = null;
  }
}
