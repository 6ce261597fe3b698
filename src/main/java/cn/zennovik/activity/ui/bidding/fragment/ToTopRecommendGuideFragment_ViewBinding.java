package cn.zennovik.activity.ui.bidding.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.indicator.FlycoPageIndicaor;

/**
 * Connects the guide fragment's four view fields to views in its inflated layout and later clears
 * them. The constructor looks up each id under the source view and fails if a view is absent or of
 * the wrong type. unbind nulls the same fields and is valid only once per binding.
 */
public class ToTopRecommendGuideFragment_ViewBinding implements Unbinder {
  private ToTopRecommendGuideFragment target;

  public ToTopRecommendGuideFragment_ViewBinding(ToTopRecommendGuideFragment target, View source) {
    this.target = target;

    target.mRvUtilsGuide = Utils.findRequiredViewAsType(source, R.id.rv_utils_guide, "field 'mRvUtilsGuide'", RecyclerView.class);
    target.mLLUtilsIndicator = Utils.findRequiredViewAsType(source, R.id.ll_utils_indicator, "field 'mLLUtilsIndicator'", FlycoPageIndicaor.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLLJumpToTopRecommend = Utils.findRequiredViewAsType(source, R.id.ll_jump_totop_recommend, "field 'mLLJumpToTopRecommend'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ToTopRecommendGuideFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvUtilsGuide = null;
    target.mLLUtilsIndicator = null;
    target.mTvPrice = null;
    target.mLLJumpToTopRecommend = null;
  }
}
