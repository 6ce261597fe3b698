/*
 * Binds the back arrow of CompanyInfoPicHelpActivity and clears it in unbind. The one-argument
 * constructor uses the window's decor view as the root to search.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class CompanyInfoPicHelpActivity_ViewBinding implements Unbinder {
  private CompanyInfoPicHelpActivity target;

  public CompanyInfoPicHelpActivity_ViewBinding(CompanyInfoPicHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInfoPicHelpActivity_ViewBinding(CompanyInfoPicHelpActivity target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view that is not an ImageView fails here, at bind time.
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyInfoPicHelpActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftBack = null;
  }
}
