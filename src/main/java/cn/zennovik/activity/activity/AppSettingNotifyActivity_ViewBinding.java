/*
 * Butter Knife binding for AppSettingNotifyActivity: the constructor looks up four views by id
 * under a root view and stores them in the activity's fields, and unbind sets those same fields
 * back to null. Each lookup is required, so a missing id or a view of the wrong type fails at bind
 * time, and the error names the quoted field.
 */
package cn.zennovik.activity.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.ToggleButton;

public class AppSettingNotifyActivity_ViewBinding implements Unbinder {
  private AppSettingNotifyActivity target;

  public AppSettingNotifyActivity_ViewBinding(AppSettingNotifyActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AppSettingNotifyActivity_ViewBinding(AppSettingNotifyActivity target, View source) {
    this.target = target;

    target.mToggleIMNotify = Utils.findRequiredViewAsType(source, R.id.ll_action_toggle_im, "field 'mToggleIMNotify'", ToggleButton.class);
    target.mToggleButtonUM = Utils.findRequiredViewAsType(source, R.id.ll_action_toggle_um, "field 'mToggleButtonUM'", ToggleButton.class);
    target.mToggleButtonTJ = Utils.findRequiredViewAsType(source, R.id.ll_action_toggle_tj, "field 'mToggleButtonTJ'", ToggleButton.class);
    target.mLLUM = Utils.findRequiredViewAsType(source, R.id.ll_um, "field 'mLLUM'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppSettingNotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToggleIMNotify = null;
    target.mToggleButtonUM = null;
    target.mToggleButtonTJ = null;
    target.mLLUM = null;
  }
}
