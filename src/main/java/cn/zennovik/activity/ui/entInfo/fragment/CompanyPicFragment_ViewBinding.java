/*
 * Binds the picture fragment's two tip TextViews by id and nulls them on unbind. No listeners are
 * set here; the fragment attaches its own in initView.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class CompanyPicFragment_ViewBinding implements Unbinder {
  private CompanyPicFragment target;

  public CompanyPicFragment_ViewBinding(CompanyPicFragment target, View source) {
    this.target = target;

    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyPicFragment target = this.target;
    // The null check makes unbind one-shot; a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mTvTip = null;
  }
}
