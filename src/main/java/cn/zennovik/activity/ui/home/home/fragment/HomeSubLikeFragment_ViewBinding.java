/*
 * Assigns the fragment's app bar, header container and to-top button from views found by id in the
 * given root, and sets them back to null on unbind.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.behavior.FixAppBarLayout;

public class HomeSubLikeFragment_ViewBinding implements Unbinder {
  private HomeSubLikeFragment target;

  public HomeSubLikeFragment_ViewBinding(HomeSubLikeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", FixAppBarLayout.class);
    target.mLLHomeHeader = Utils.findRequiredViewAsType(source, R.id.ll_home_header, "field 'mLLHomeHeader'", LinearLayout.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'mIvToTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeSubLikeFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mLLHomeHeader = null;
    target.mIvToTop = null;
  }
}
