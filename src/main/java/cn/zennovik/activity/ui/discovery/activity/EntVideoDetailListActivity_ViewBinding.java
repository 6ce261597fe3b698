/*
 * Butter Knife style view binding for EntVideoDetailListActivity. It looks up the ViewPager2 by id
 * and stores it in the activity's mVpEntVideoVideo field, and unbind clears that field again.
 */
package cn.zennovik.activity.ui.discovery.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class EntVideoDetailListActivity_ViewBinding implements Unbinder {
  private EntVideoDetailListActivity target;

  public EntVideoDetailListActivity_ViewBinding(EntVideoDetailListActivity target) {
    // With no source view given, the activity window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public EntVideoDetailListActivity_ViewBinding(EntVideoDetailListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the layout lacks this id or the view is
    // not a ViewPager2.
    target.mVpEntVideoVideo = Utils.findRequiredViewAsType(source, R.id.vp_ent_video_video, "field 'mVpEntVideoVideo'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    EntVideoDetailListActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpEntVideoVideo = null;
  }
}
