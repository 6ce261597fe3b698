/*
 * Binds the interview notice fragment's view fields, including its calendar and rounded layouts,
 * to views found by id under a given root, and releases them again. The constructor fills ten
 * fields before the fragment's setup code touches them, since that code calls methods on them
 * directly. unbind nulls each field so the fragment stops holding the views, and it refuses a
 * second call.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.necer.calendar.Miui10Calendar;

public class ResumeSendInterviewNoticeFragment_ViewBinding implements Unbinder {
  private ResumeSendInterviewNoticeFragment target;

  public ResumeSendInterviewNoticeFragment_ViewBinding(ResumeSendInterviewNoticeFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is of
    // another class.
    target.mTvInterviewAddress = Utils.findRequiredViewAsType(source, R.id.tv_interview_address, "field 'mTvInterviewAddress'", TextView.class);
    target.mEditInterviewRequirement = Utils.findRequiredViewAsType(source, R.id.edit_interview_requirement, "field 'mEditInterviewRequirement'", EditText.class);
    target.mTvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mTvContentCount'", TextView.class);
    target.mRvResumeInviteTemplete = Utils.findRequiredViewAsType(source, R.id.rv_resume_invite_templete, "field 'mRvResumeInviteTemplete'", RecyclerView.class);
    target.mMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'mMiui10Calendar'", Miui10Calendar.class);
    // This field is bound as an ImageView, so the view under this id must be one.
    target.mLLJumpResumeInterviewTemplete = Utils.findRequiredViewAsType(source, R.id.ll_jump_resume_interview_templete, "field 'mLLJumpResumeInterviewTemplete'", ImageView.class);
    target.mTvInterviewJob = Utils.findRequiredViewAsType(source, R.id.tv_interview_job, "field 'mTvInterviewJob'", TextView.class);
    target.mLLInterviewAddress = Utils.findRequiredViewAsType(source, R.id.ll_interview_address, "field 'mLLInterviewAddress'", RoundLinearLayout.class);
    target.mLLInterviewJobName = Utils.findRequiredViewAsType(source, R.id.ll_interview_jobname, "field 'mLLInterviewJobName'", RoundLinearLayout.class);
    target.mLLActionSend = Utils.findRequiredViewAsType(source, R.id.ll_action_send, "field 'mLLActionSend'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ResumeSendInterviewNoticeFragment target = this.target;
    // Repeating unbind throws rather than passing silently, because the target reference was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes the repeat check above work.
    this.target = null;

    target.mTvInterviewAddress = null;
    target.mEditInterviewRequirement = null;
    target.mTvContentCount = null;
    target.mRvResumeInviteTemplete = null;
    target.mMiui10Calendar = null;
    target.mLLJumpResumeInterviewTemplete = null;
    target.mTvInterviewJob = null;
    target.mLLInterviewAddress = null;
    target.mLLInterviewJobName = null;
    target.mLLActionSend = null;
  }
}
