/*
 * Butter Knife view binding for AutoRefreshShadeActivity: the constructor finds the content layout
 * and the start tip in the window's decor view and assigns them to the activity's fields. unbind
 * clears both fields and the stored target.
 */
package cn.zennovik.activity.ui.refresh;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class AutoRefreshShadeActivity_ViewBinding implements Unbinder {
  private AutoRefreshShadeActivity target;

  public AutoRefreshShadeActivity_ViewBinding(AutoRefreshShadeActivity target) {
    // The decor view is the lookup root, so both ids must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AutoRefreshShadeActivity_ViewBinding(AutoRefreshShadeActivity target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", ConstraintLayout.class);
    target.mStartRefreshShade = Utils.findRequiredViewAsType(source, R.id.rl_start_refresh_shade_tip1, "field 'mStartRefreshShade'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AutoRefreshShadeActivity target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mStartRefreshShade = null;
  }
}
