/*
 * Fills the dialog's close icon and pager from its inflated view, and clears them on unbind. The
 * target's fields must not be private, because they are assigned directly here.
 */
package cn.zennovik.activity.ui.live2.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class TIMLiveEntAudienceDialog_ViewBinding implements Unbinder {
  private TIMLiveEntAudienceDialog target;

  public TIMLiveEntAudienceDialog_ViewBinding(TIMLiveEntAudienceDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing from the layout or the
    // view has another type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TIMLiveEntAudienceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.mViewPager = null;
  }
}
