/*
 * Binds the fragment's seven view fields to views looked up by id in the given source view, and
 * clears them on unbind. The lookup fails if a view is missing or has the wrong type.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class PostJobPickNameFragment_ViewBinding implements Unbinder {
  private PostJobPickNameFragment target;

  /**
   * Each id is resolved in source and cast to the field's type. The field name string is used in
   * the error message if the lookup fails.
   */
  public PostJobPickNameFragment_ViewBinding(PostJobPickNameFragment target, View source) {
    this.target = target;

    target.mRvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'mRvIndustry'", RecyclerView.class);
    target.mRvPerfession = Utils.findRequiredViewAsType(source, R.id.rv_profession, "field 'mRvPerfession'", RecyclerView.class);
    target.mRvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'mRvJob'", RecyclerView.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search_keyword, "field 'mEditSearch'", EditText.class);
    target.mTvSearchKeyCount = Utils.findRequiredViewAsType(source, R.id.tv_search_key_count, "field 'mTvSearchKeyCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PostJobPickNameFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mRvIndustry = null;
    target.mRvPerfession = null;
    target.mRvJob = null;
    target.mRvSearch = null;
    target.mDrawerLayout = null;
    target.mEditSearch = null;
    target.mTvSearchKeyCount = null;
  }
}
