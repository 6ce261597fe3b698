/*
 * Binds the two action rows of PostJobSuccessFragment and releases them again. The constructor
 * fills both fields from source and fails if either id is missing; unbind clears them and throws
 * if it runs twice.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundLinearLayout;

public class PostJobSuccessFragment_ViewBinding implements Unbinder {
  private PostJobSuccessFragment target;

  public PostJobSuccessFragment_ViewBinding(PostJobSuccessFragment target, View source) {
    this.target = target;

    target.mLLAction1 = Utils.findRequiredViewAsType(source, R.id.ll_action1, "field 'mLLAction1'", RoundLinearLayout.class);
    target.mLLAction2 = Utils.findRequiredViewAsType(source, R.id.ll_action2, "field 'mLLAction2'", RoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    PostJobSuccessFragment target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLAction1 = null;
    target.mLLAction2 = null;
  }
}
