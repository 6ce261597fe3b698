/*
 * Looks up the five views of ResumeInterviewTempleteModifyFragment inside a given root view,
 * assigns them to its fields, and sets them back to null in unbind.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class ResumeInterviewTempleteModifyFragment_ViewBinding implements Unbinder {
  private ResumeInterviewTempleteModifyFragment target;

  /**
   * Only a root-view constructor exists, so the caller must supply the fragment's inflated view.
   * Each lookup throws if its id is missing or has another type, and names the field in the
   * message.
   */
  public ResumeInterviewTempleteModifyFragment_ViewBinding(
      ResumeInterviewTempleteModifyFragment target, View source) {
    this.target = target;

    target.mRvResumeInviteTemplete = Utils.findRequiredViewAsType(source, R.id.rv_resume_invite_templete, "field 'mRvResumeInviteTemplete'", RecyclerView.class);
    target.mEditInterviewAddress = Utils.findRequiredViewAsType(source, R.id.edit_interview_address, "field 'mEditInterviewAddress'", EditText.class);
    target.mEditInterviewRequirement = Utils.findRequiredViewAsType(source, R.id.edit_interview_requirement, "field 'mEditInterviewRequirement'", EditText.class);
    target.mTvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mTvContentCount'", TextView.class);
    // The ll_action_modify id must be a RoundTextView in the layout, or this type check fails.
    target.mLLActionModify = Utils.findRequiredViewAsType(source, R.id.ll_action_modify, "field 'mLLActionModify'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ResumeInterviewTempleteModifyFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mRvResumeInviteTemplete = null;
    target.mEditInterviewAddress = null;
    target.mEditInterviewRequirement = null;
    target.mTvContentCount = null;
    target.mLLActionModify = null;
  }
}
