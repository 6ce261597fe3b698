/*
 * Binds the overlay activity's content frame and two tip layouts by id and clears them on unbind.
 * Each lookup throws if the id is missing or the view has the wrong type. A second unbind throws
 * IllegalStateException.
 */
package cn.zennovik.activity.ui.personal.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class AutoRefreshAndRecruitUtilShadeActivity_ViewBinding implements Unbinder {
  private AutoRefreshAndRecruitUtilShadeActivity target;

  public AutoRefreshAndRecruitUtilShadeActivity_ViewBinding(
      AutoRefreshAndRecruitUtilShadeActivity target) {
    // With no root given, the window's decor view is the root, so the lookups search the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AutoRefreshAndRecruitUtilShadeActivity_ViewBinding(
      AutoRefreshAndRecruitUtilShadeActivity target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", FrameLayout.class);
    target.mLLTip1 = Utils.findRequiredViewAsType(source, R.id.ll_tip1, "field 'mLLTip1'", ConstraintLayout.class);
    target.mLLtip2 = Utils.findRequiredViewAsType(source, R.id.ll_tip2, "field 'mLLtip2'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AutoRefreshAndRecruitUtilShadeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mLLTip1 = null;
    target.mLLtip2 = null;
  }
}
