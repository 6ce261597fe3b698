/*
 * Binds the drop-down menu, right title text and back icon of a WhoSeeMeActivity to its fields,
 * and nulls them again in unbind. The one-argument constructor searches the activity's decor view,
 * so the layout must be set first. A missing id or a wrong view type throws during binding.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.DropDownMenu;

public class WhoSeeMeActivity_ViewBinding implements Unbinder {
  private WhoSeeMeActivity target;

  public WhoSeeMeActivity_ViewBinding(WhoSeeMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WhoSeeMeActivity_ViewBinding(WhoSeeMeActivity target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropdown_menu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    WhoSeeMeActivity target = this.target;
    // A second unbind throws, because the first call cleared the target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.mTvRightTitle = null;
    target.mIvActivityLeftBack = null;
  }
}
