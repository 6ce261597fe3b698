/*
 * Binds the close button and video view of AppVideoPlayBackFragment through ButterKnife's
 * Unbinder, and clears them on unbind.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.zennovik.activity.view.video.AppVideoLiveView;

public class AppVideoPlayBackFragment_ViewBinding implements Unbinder {
  private AppVideoPlayBackFragment target;

  public AppVideoPlayBackFragment_ViewBinding(AppVideoPlayBackFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // quoted field.
    target.mLLActionClose = Utils.findRequiredViewAsType(source, R.id.ll_action_close, "field 'mLLActionClose'", ImageView.class);
    target.mAppVideoView = Utils.findRequiredViewAsType(source, R.id.gsyvideo_palyer, "field 'mAppVideoView'", AppVideoLiveView.class);
  }

  @Override
  public void unbind() {
    AppVideoPlayBackFragment target = this.target;
    // A second unbind throws, because target is cleared at the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionClose = null;
    target.mAppVideoView = null;
  }
}
