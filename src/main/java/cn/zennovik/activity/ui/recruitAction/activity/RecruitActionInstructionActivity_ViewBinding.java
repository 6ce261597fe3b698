/*
 * Binds the four views of RecruitActionInstructionActivity to its fields and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. unbind nulls the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package cn.zennovik.activity.ui.recruitAction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppScrollView;

public class RecruitActionInstructionActivity_ViewBinding implements Unbinder {
  private RecruitActionInstructionActivity target;

  public RecruitActionInstructionActivity_ViewBinding(RecruitActionInstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecruitActionInstructionActivity_ViewBinding(RecruitActionInstructionActivity target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing under source or the view
    // is not of the given class; the quoted text names the field in that error.
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AppScrollView.class);
    target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
    target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'mIv4'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecruitActionInstructionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftBack = null;
    target.mScrollView = null;
    target.mRvActivityTitle = null;
    target.mIv4 = null;
  }
}
