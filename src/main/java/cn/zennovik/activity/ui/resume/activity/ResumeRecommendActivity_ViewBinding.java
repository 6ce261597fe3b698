/*
 * Binds the back icon, drop-down menu and view pager of a ResumeRecommendActivity to its fields,
 * then clears them in unbind. The one-argument constructor looks the views up in the activity
 * window's decor view, so the content layout must already be set when it runs.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.DropDownMenu;

public class ResumeRecommendActivity_ViewBinding implements Unbinder {
  private ResumeRecommendActivity target;

  public ResumeRecommendActivity_ViewBinding(ResumeRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeRecommendActivity_ViewBinding(ResumeRecommendActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropdown_menu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_position, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ResumeRecommendActivity target = this.target;
    // Unbinding is one-shot, because the target is nulled first and a second call finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvActivityLeftBack = null;
    target.mDropDownMenu = null;
    target.mViewPager = null;
  }
}
