/*
 * Butter Knife binding for LiveResumeDetailDialogFragment: the constructor finds the resume scroll
 * view, close icon and invite row by id under the source view and assigns them to the fragment,
 * failing if any is missing or has another type. unbind clears the target reference first and then
 * the three fields, so a second call throws IllegalStateException instead of running again.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppScrollView;

public class LiveResumeDetailDialogFragment_ViewBinding implements Unbinder {
  private LiveResumeDetailDialogFragment target;

  public LiveResumeDetailDialogFragment_ViewBinding(LiveResumeDetailDialogFragment target,
      View source) {
    this.target = target;

    target.mSvResumeDetailView = Utils.findRequiredViewAsType(source, R.id.sv_resume_detail_view, "field 'mSvResumeDetailView'", AppScrollView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.llInviteDeliverResume = Utils.findRequiredViewAsType(source, R.id.llInviteDeliverResume, "field 'llInviteDeliverResume'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveResumeDetailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvResumeDetailView = null;
    target.ivClose = null;
    target.llInviteDeliverResume = null;
  }
}
