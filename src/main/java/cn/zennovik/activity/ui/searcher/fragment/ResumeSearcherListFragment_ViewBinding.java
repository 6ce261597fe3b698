/*
 * Binds five views from the list fragment's layout into the fragment's fields, and clears them
 * again. The constructor looks up each view by id in the given root view and casts it to the
 * field's type. unbind drops the reference to the fragment and sets every field to null.
 */
package cn.zennovik.activity.ui.searcher.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class ResumeSearcherListFragment_ViewBinding implements Unbinder {
  private ResumeSearcherListFragment target;

  @UiThread
  public ResumeSearcherListFragment_ViewBinding(ResumeSearcherListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type, and the quoted string names the field in that error.
    target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
    target.mTvAllDelete = Utils.findRequiredViewAsType(source, R.id.tv_all_delete, "field 'mTvAllDelete'", TextView.class);
    target.mAddResumeSearcher = Utils.findRequiredViewAsType(source, R.id.ll_add_resume_searcher, "field 'mAddResumeSearcher'", FrameLayout.class);
    target.mDeleteResumeSearcher = Utils.findRequiredViewAsType(source, R.id.ll_delete_resume_searcher, "field 'mDeleteResumeSearcher'", LinearLayout.class);
    target.mTvAddResumeSearcher = Utils.findRequiredViewAsType(source, R.id.tv_add_resume_searcher, "field 'mTvAddResumeSearcher'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeSearcherListFragment target = this.target;
    // The first unbind sets target to null, so a second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllCheck = null;
    target.mTvAllDelete = null;
    target.mAddResumeSearcher = null;
    target.mDeleteResumeSearcher = null;
    target.mTvAddResumeSearcher = null;
  }
}
