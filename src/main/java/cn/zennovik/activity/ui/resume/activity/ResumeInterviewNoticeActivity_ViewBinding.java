/*
 * Connects the three view fields of ResumeInterviewNoticeActivity to views found by id, and sets
 * them back to null in unbind.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.DropDownMenu;

public class ResumeInterviewNoticeActivity_ViewBinding implements Unbinder {
  private ResumeInterviewNoticeActivity target;

  /**
   * Uses the window's decor view as the root, so the ids are searched in the whole activity
   * layout.
   */
  public ResumeInterviewNoticeActivity_ViewBinding(ResumeInterviewNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeInterviewNoticeActivity_ViewBinding(ResumeInterviewNoticeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type, and the
    // quoted field name appears in that error.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropdown_menu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResumeInterviewNoticeActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.mTvRightTitle = null;
    target.mIvActivityLeftBack = null;
  }
}
