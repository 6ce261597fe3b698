/*
 * Binds the five view fields of TIMSearchFragment from a root view by resource id, and sets them
 * back to null on unbind.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class TIMSearchFragment_ViewBinding implements Unbinder {
  private TIMSearchFragment target;

  public TIMSearchFragment_ViewBinding(TIMSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.ivSearchBack = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mLLCircularRevealView = Utils.findRequiredViewAsType(source, R.id.ll_circular_reveal_view, "field 'mLLCircularRevealView'", LinearLayout.class);
    target.mIvResumeSearch = Utils.findRequiredViewAsType(source, R.id.iv_resume_search, "field 'mIvResumeSearch'", ImageView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    TIMSearchFragment target = this.target;
    // A second unbind call fails here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so an unbind that gets past the check can only run
    // once.
    this.target = null;

    target.ivSearchBack = null;
    target.mEditSearch = null;
    target.mLLCircularRevealView = null;
    target.mIvResumeSearch = null;
    target.mIvClear = null;
  }
}
