/*
 * Binds RecruitBehaviorFragment's six view fields by id from the source view, and unbind sets them
 * back to null.
 */
package cn.zennovik.activity.ui.recruitAction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppScrollView;

public class RecruitBehaviorFragment_ViewBinding implements Unbinder {
  private RecruitBehaviorFragment target;

  /**
   * Each lookup fails with the quoted field name if the id is absent from source or the view is
   * not of the given type.
   */
  public RecruitBehaviorFragment_ViewBinding(RecruitBehaviorFragment target, View source) {
    this.target = target;

    target.mRvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mRvActivityLeftBack'", ImageView.class);
    target.mSuggestCount = Utils.findRequiredViewAsType(source, R.id.tv_suggest_count, "field 'mSuggestCount'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AppScrollView.class);
    target.mLLBehaviorContent = Utils.findRequiredViewAsType(source, R.id.ll_behavior_content, "field 'mLLBehaviorContent'", LinearLayout.class);
    target.mLLBehaviorTitle = Utils.findRequiredViewAsType(source, R.id.ll_behavior_title, "field 'mLLBehaviorTitle'", LinearLayout.class);
    target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecruitBehaviorFragment target = this.target;
    // Unbinding twice throws an IllegalStateException; the target reference is dropped before its
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvActivityLeftBack = null;
    target.mSuggestCount = null;
    target.mScrollView = null;
    target.mLLBehaviorContent = null;
    target.mLLBehaviorTitle = null;
    target.mRvActivityTitle = null;
  }
}
