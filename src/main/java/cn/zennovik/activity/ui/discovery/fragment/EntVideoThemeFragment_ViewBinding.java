/*
 * Binds the fragment's banner view from the inflated layout and clears it again on unbind. The
 * constructor must run before unbind, and unbind may be called only once.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.zennovik.activity.view.AppBannerView;

public class EntVideoThemeFragment_ViewBinding implements Unbinder {
  private EntVideoThemeFragment target;

  @UiThread
  public EntVideoThemeFragment_ViewBinding(EntVideoThemeFragment target, View source) {
    this.target = target;

    target.mAppBannerView = Utils.findRequiredViewAsType(source, R.id.app_banner, "field 'mAppBannerView'", AppBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntVideoThemeFragment target = this.target;
    // A second unbind finds target already null and throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBannerView = null;
  }
}
