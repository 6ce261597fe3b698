/*
 * Butter Knife binding for AppVipOtherViewActivity. It looks up the back icon and the VIP
 * container by id, casts them, and assigns them to the activity's fields. unbind clears them
 * again. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.zennovik.activity.view.AppVipContainerPageView;

public class AppVipOtherViewActivity_ViewBinding implements Unbinder {
  private AppVipOtherViewActivity target;

  @UiThread
  public AppVipOtherViewActivity_ViewBinding(AppVipOtherViewActivity target) {
    // Searching the decor view covers the whole window, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppVipOtherViewActivity_ViewBinding(AppVipOtherViewActivity target, View source) {
    this.target = target;

    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
    target.mAppVipContainerView = Utils.findRequiredViewAsType(source, R.id.app_vip_container_pageview, "field 'mAppVipContainerView'", AppVipContainerPageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppVipOtherViewActivity target = this.target;
    // Unbinding twice throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvActivityLeftBack = null;
    target.mAppVipContainerView = null;
  }
}
