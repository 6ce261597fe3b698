/*
 * Fills the four container fields of HomeSpecialColumnViewHolder from its inflated layout by id
 * and checked type, and clears them again in unbind. No listeners are attached here; setData in
 * the holder sets them on the child images. ButterKnife's Utils throws if an id is missing or has
 * another type.
 */
package cn.zennovik.activity.ui.home.home.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class HomeSpecialColumnViewHolder_ViewBinding implements Unbinder {
  private HomeSpecialColumnViewHolder target;

  @UiThread
  public HomeSpecialColumnViewHolder_ViewBinding(HomeSpecialColumnViewHolder target,
      View source) {
    this.target = target;

    // The outer frame is bound first. setData toggles it as the panel-wide show or hide switch.
    target.mLLHomeSpecialColumn = Utils.findRequiredViewAsType(source, R.id.ll_home_special_column, "field 'mLLHomeSpecialColumn'", FrameLayout.class);
    target.mLLHomeSpecialColumnSmall = Utils.findRequiredViewAsType(source, R.id.ll_home_special_column_small, "field 'mLLHomeSpecialColumnSmall'", ConstraintLayout.class);
    target.mLLHomeSpecialColumnMiddle = Utils.findRequiredViewAsType(source, R.id.ll_home_special_column_middle, "field 'mLLHomeSpecialColumnMiddle'", ConstraintLayout.class);
    target.mLLHomeSpecialColumnBig = Utils.findRequiredViewAsType(source, R.id.ll_home_special_column_big, "field 'mLLHomeSpecialColumnBig'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSpecialColumnViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLHomeSpecialColumn = null;
    target.mLLHomeSpecialColumnSmall = null;
    target.mLLHomeSpecialColumnMiddle = null;
    target.mLLHomeSpecialColumnBig = null;
  }
}
