/*
 * Binds the six @BindView views of EntVideoDetailFragment by id and clears them again. The
 * constructor fills each field from the given root view, and unbind nulls the fields along with
 * its own target reference, so it works only once.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.zennovik.activity.view.AppVideoView;
import cn.stzp.framework.widget.behavior.FixAppBarLayout;

public class EntVideoDetailFragment_ViewBinding implements Unbinder {
  private EntVideoDetailFragment target;

  @UiThread
  public EntVideoDetailFragment_ViewBinding(EntVideoDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has a different type, and
    // its message names the field given here.
    target.mAppVideoView = Utils.findRequiredViewAsType(source, R.id.gsyvideo_palyer, "field 'mAppVideoView'", AppVideoView.class);
    target.mRvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'mRvJob'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", FixAppBarLayout.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mActivityTitle'", RelativeLayout.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntVideoDetailFragment target = this.target;
    // A second call finds the target already null and throws, because the reference is cleared
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppVideoView = null;
    target.mRvJob = null;
    target.mAppBarLayout = null;
    target.mActivityTitle = null;
    target.mIvLeftBack = null;
    target.mTitle = null;
  }
}
