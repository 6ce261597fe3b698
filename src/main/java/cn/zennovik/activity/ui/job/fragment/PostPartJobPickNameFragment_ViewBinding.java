/*
 * Assigns the name EditText and the next button of a PostPartJobPickNameFragment from its layout,
 * and clears them in unbind. No click listeners are bound here; the fragment attaches its own in
 * initView.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class PostPartJobPickNameFragment_ViewBinding implements Unbinder {
  private PostPartJobPickNameFragment target;

  public PostPartJobPickNameFragment_ViewBinding(PostPartJobPickNameFragment target,
      View source) {
    this.target = target;

    target.mEditBlanckSpacesValue = Utils.findRequiredViewAsType(source, R.id.edit_job_name, "field 'mEditBlanckSpacesValue'", EditText.class);
    target.mLLActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLLActionNext'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    PostPartJobPickNameFragment target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditBlanckSpacesValue = null;
    target.mLLActionNext = null;
  }
}
