/*
 * Looks up the industry text view and the list by id in the given root view and assigns them to
 * the fragment's fields, failing if either is missing or of the wrong type. unbind sets both
 * fields back to null.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class CompanyIndustryEditFragment_ViewBinding implements Unbinder {
  private CompanyIndustryEditFragment target;

  public CompanyIndustryEditFragment_ViewBinding(CompanyIndustryEditFragment target, View source) {
    this.target = target;

    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyIndustryEditFragment target = this.target;
    // A second unbind is refused, because the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIndustry = null;
    target.mRvList = null;
  }
}
