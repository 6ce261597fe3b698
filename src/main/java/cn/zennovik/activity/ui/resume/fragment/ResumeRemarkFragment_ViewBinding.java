/*
 * Binds ResumeRemarkFragment's three @BindView fields to views looked up by id in a root view, and
 * nulls those fields again on unbind. findRequiredViewAsType throws when a view is missing or has
 * the wrong type.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class ResumeRemarkFragment_ViewBinding implements Unbinder {
  private ResumeRemarkFragment target;

  public ResumeRemarkFragment_ViewBinding(ResumeRemarkFragment target, View source) {
    this.target = target;

    target.mEditResumeRemark = Utils.findRequiredViewAsType(source, R.id.edit_resume_remark, "field 'mEditResumeRemark'", EditText.class);
    target.mRvResumeRemarkOptions = Utils.findRequiredViewAsType(source, R.id.rv_resume_remark_options, "field 'mRvResumeRemarkOptions'", RecyclerView.class);
    target.mLLActionSendRemark = Utils.findRequiredViewAsType(source, R.id.ll_action_send_remark, "field 'mLLActionSendRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeRemarkFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditResumeRemark = null;
    target.mRvResumeRemarkOptions = null;
    target.mLLActionSendRemark = null;
  }
}
