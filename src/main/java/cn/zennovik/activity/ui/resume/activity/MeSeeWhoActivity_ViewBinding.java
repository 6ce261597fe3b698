/*
 * Looks up the five views that MeSeeWhoActivity binds with @BindView from the given root and
 * assigns them to its fields. unbind clears those fields and the stored target. No click listeners
 * are set here, because the activity attaches its own in initTitle and initView.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.DropDownMenu;

public class MeSeeWhoActivity_ViewBinding implements Unbinder {
  private MeSeeWhoActivity target;

  public MeSeeWhoActivity_ViewBinding(MeSeeWhoActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MeSeeWhoActivity_ViewBinding(MeSeeWhoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type differs, naming the field it was
    // meant for.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropdown_menu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
    target.mLLTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLLTip'", ConstraintLayout.class);
    target.mRvTip = Utils.findRequiredViewAsType(source, R.id.rv_tip, "field 'mRvTip'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeSeeWhoActivity target = this.target;
    // Unbinding twice throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.mTvRightTitle = null;
    target.mIvActivityLeftBack = null;
    target.mLLTip = null;
    target.mRvTip = null;
  }
}
