/*
 * Binds the four guide views by id into the fragment's fields. Each lookup checks that the view
 * exists and has the declared type. No listeners are attached here; the fragment wires its own
 * click and scroll handlers. unbind nulls the same fields and throws if it is called a second
 * time.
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

public class AccurateRecommendGuideFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a repeated unbind is detected.
     */
    private AccurateRecommendGuideFragment target;

    public AccurateRecommendGuideFragment_ViewBinding(AccurateRecommendGuideFragment target, View source) {
        this.target = target;

        target.mRvUtilsGuide = Utils.findRequiredViewAsType(source, R.id.rv_utils_guide, "field 'mRvUtilsGuide'", RecyclerView.class);
        target.mLLUtilsIndicator = Utils.findRequiredViewAsType(source, R.id.ll_utils_indicator, "field 'mLLUtilsIndicator'", FlycoPageIndicaor.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        // Despite its ll prefix, this id is cast to ConstraintLayout, so the layout must declare
        // that type or binding throws.
        target.mLLJumpAccurateRecommend = Utils.findRequiredViewAsType(source, R.id.ll_jump_accurate_recommend, "field 'mLLJumpAccurateRecommend'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AccurateRecommendGuideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvUtilsGuide = null;
        target.mLLUtilsIndicator = null;
        target.mTvPrice = null;
        target.mLLJumpAccurateRecommend = null;
    }
}
