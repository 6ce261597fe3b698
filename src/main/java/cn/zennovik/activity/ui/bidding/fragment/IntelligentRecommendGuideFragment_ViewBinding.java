/*
 * Binds four views from the guide fragment's layout to that fragment's fields, and later clears
 * them. The constructor looks up each view by id under the given root view and casts it to the
 * field's type. unbind then nulls those fields and drops the stored fragment, so each binding can
 * be undone only once.
 */
package cn.zennovik.activity.ui.bidding.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.indicator.FlycoPageIndicaor;

public class IntelligentRecommendGuideFragment_ViewBinding implements Unbinder {
  private IntelligentRecommendGuideFragment target;

  public IntelligentRecommendGuideFragment_ViewBinding(IntelligentRecommendGuideFragment target,
      View source) {
    this.target = target;

    // Each lookup is required. The quoted field name only appears in the error raised when the id
    // is missing or the view has a different type.
    target.mRvUtilsGuide = Utils.findRequiredViewAsType(source, R.id.rv_utils_guide, "field 'mRvUtilsGuide'", RecyclerView.class);
    target.mLLUtilsIndicator = Utils.findRequiredViewAsType(source, R.id.ll_utils_indicator, "field 'mLLUtilsIndicator'", FlycoPageIndicaor.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLLJumpIntelligentRecommend = Utils.findRequiredViewAsType(source, R.id.ll_jump_intelligent_recommend, "field 'mLLJumpIntelligentRecommend'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    IntelligentRecommendGuideFragment target = this.target;
    // A second unbind call reaches this line with target already null, so it fails instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvUtilsGuide = null;
    target.mLLUtilsIndicator = null;
    target.mTvPrice = null;
    target.mLLJumpIntelligentRecommend = null;
  }
}
