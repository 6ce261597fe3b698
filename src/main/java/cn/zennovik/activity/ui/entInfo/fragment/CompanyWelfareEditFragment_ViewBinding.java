/*
 * Connects the fragment's counter TextView to the layout view tv_welfare_count. The constructor
 * fails if that view is missing from the source view.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class CompanyWelfareEditFragment_ViewBinding implements Unbinder {
  private CompanyWelfareEditFragment target;

  public CompanyWelfareEditFragment_ViewBinding(CompanyWelfareEditFragment target, View source) {
    this.target = target;

    target.mTvWelfareCount = Utils.findRequiredViewAsType(source, R.id.tv_welfare_count, "field 'mTvWelfareCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyWelfareEditFragment target = this.target;
    // A second unbind throws, so the fragment must call it at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWelfareCount = null;
  }
}
