/*
 * Looks up the tip bar view in the fragment's layout, assigns it to the fragment, and clears it
 * again on unbind.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class ResumeReceiverFragment2_ViewBinding implements Unbinder {
  private ResumeReceiverFragment2 target;

  public ResumeReceiverFragment2_ViewBinding(ResumeReceiverFragment2 target, View source) {
    this.target = target;

    // Throws if the layout has no ll_tip view or if that view is not a ConstraintLayout.
    target.mLLTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLLTip'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ResumeReceiverFragment2 target = this.target;
    // A second unbind throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLTip = null;
  }
}
