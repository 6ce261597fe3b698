/*
 * Attaches the holder's name TextView and avatar ImageView from an inflated view, then clears them
 * again on unbind.
 */
package cn.zennovik.activity.ui.splash.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class AppRadarViewHolder_ViewBinding implements Unbinder {
  private AppRadarViewHolder target;

  public AppRadarViewHolder_ViewBinding(AppRadarViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view id is missing or the view has another type. The
    // quoted field name appears in that error.
    target.mTvSplashTalentItemName = Utils.findRequiredViewAsType(source, R.id.tv_splash_talent_item_name, "field 'mTvSplashTalentItemName'", TextView.class);
    target.mIvSplashTalentItemAvatar = Utils.findRequiredViewAsType(source, R.id.iv_splash_talent_item_avatar, "field 'mIvSplashTalentItemAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppRadarViewHolder target = this.target;
    // Unbinding a second time throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views.
    target.mTvSplashTalentItemName = null;
    target.mIvSplashTalentItemAvatar = null;
  }
}
