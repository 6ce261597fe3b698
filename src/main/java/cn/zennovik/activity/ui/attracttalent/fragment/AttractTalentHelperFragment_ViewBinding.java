/*
 * Looks up the four views that AttractTalentHelperFragment declares with @BindView by their ids in
 * the source view and assigns them to its fields, then sets those fields back to null on unbind. A
 * missing id, or a view of a different type, makes the lookup fail with a message naming the
 * field.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.indicator.FlycoPageIndicaor;

public class AttractTalentHelperFragment_ViewBinding implements Unbinder {
  private AttractTalentHelperFragment target;

  public AttractTalentHelperFragment_ViewBinding(AttractTalentHelperFragment target, View source) {
    this.target = target;

    target.mRvUtilsGuide = Utils.findRequiredViewAsType(source, R.id.rv_utils_guide, "field 'mRvUtilsGuide'", RecyclerView.class);
    target.mLLUtilsIndicator = Utils.findRequiredViewAsType(source, R.id.ll_utils_indicator, "field 'mLLUtilsIndicator'", FlycoPageIndicaor.class);
    target.mLLJumpAttractTalent = Utils.findRequiredViewAsType(source, R.id.ll_jump_attract_talent, "field 'mLLJumpAttractTalent'", ConstraintLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    AttractTalentHelperFragment target = this.target;
    // Unbind works once; after the first call clears target, a second call throws
    // IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvUtilsGuide = null;
    target.mLLUtilsIndicator = null;
    target.mLLJumpAttractTalent = null;
    target.mTvPrice = null;
  }
}
