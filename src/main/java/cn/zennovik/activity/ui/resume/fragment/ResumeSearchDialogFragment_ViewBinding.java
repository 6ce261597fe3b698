/*
 * Connects the search dialog fragment's view fields to views found by id under a given root, and
 * later releases them. The constructor looks up seven views and assigns each to the matching field
 * on the fragment. unbind nulls those same fields so the fragment no longer holds the views, and
 * it may run only once per binding.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class ResumeSearchDialogFragment_ViewBinding implements Unbinder {
  private ResumeSearchDialogFragment target;

  public ResumeSearchDialogFragment_ViewBinding(ResumeSearchDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.ivSearchBack = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mIvResumeSearch = Utils.findRequiredViewAsType(source, R.id.iv_resume_search, "field 'mIvResumeSearch'", ImageView.class);
    target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvSearchHistory'", RecyclerView.class);
    target.mTvSearchClean = Utils.findRequiredViewAsType(source, R.id.tv_search_clean, "field 'mTvSearchClean'", TextView.class);
    target.mLLCircularRevealView = Utils.findRequiredViewAsType(source, R.id.ll_circular_reveal_view, "field 'mLLCircularRevealView'", LinearLayout.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResumeSearchDialogFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields is what makes the check above catch a
    // repeat call.
    this.target = null;

    target.ivSearchBack = null;
    target.mEditSearch = null;
    target.mIvResumeSearch = null;
    target.mRvSearchHistory = null;
    target.mTvSearchClean = null;
    target.mLLCircularRevealView = null;
    target.mIvClear = null;
  }
}
