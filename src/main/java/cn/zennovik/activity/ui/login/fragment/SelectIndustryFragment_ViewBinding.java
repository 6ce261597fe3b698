/*
 * Connects SelectIndustryFragment's label and list fields to views found by id in the given root,
 * failing if either view is missing or has the wrong type. unbind nulls both fields and may run
 * only once: a second call throws IllegalStateException because target is already cleared.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class SelectIndustryFragment_ViewBinding implements Unbinder {
  private SelectIndustryFragment target;

  public SelectIndustryFragment_ViewBinding(SelectIndustryFragment target, View source) {
    this.target = target;

    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectIndustryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIndustry = null;
    target.mRvList = null;
  }
}
