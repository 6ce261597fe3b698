/*
 * Looks up sixteen views by id in a source view and stores each one in a field of
 * InterviewNoticeDetailFragment, then sets those same fields back to null in unbind. The binding
 * holds the fragment until unbind, and unbind may run only once per instance.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class InterviewNoticeDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private InterviewNoticeDetailFragment target;

    public InterviewNoticeDetailFragment_ViewBinding(InterviewNoticeDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws at once if the id is missing from source or the view is not of the
        // given class, and the quoted text names the field in that error. The assignments run in
        // order, so a failure partway leaves the earlier fields set.
        target.mLLUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'mLLUserInfo'", ConstraintLayout.class);
        target.mTvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'mTvEmployeeName'", TextView.class);
        target.mIvEmployeeFace = Utils.findRequiredViewAsType(source, R.id.iv_employee_face, "field 'mIvEmployeeFace'", ImageView.class);
        target.mIvEmployeeSex = Utils.findRequiredViewAsType(source, R.id.iv_employee_sex, "field 'mIvEmployeeSex'", ImageView.class);
        target.mTvInterviewState = Utils.findRequiredViewAsType(source, R.id.tv_interview_state, "field 'mTvInterviewState'", TextView.class);
        target.mTvInterviewJob = Utils.findRequiredViewAsType(source, R.id.tv_interview_job, "field 'mTvInterviewJob'", TextView.class);
        target.mTvInterviewTime = Utils.findRequiredViewAsType(source, R.id.tv_interview_time, "field 'mTvInterviewTime'", TextView.class);
        target.mTvInterviewAddress = Utils.findRequiredViewAsType(source, R.id.tv_interview_address, "field 'mTvInterviewAddress'", TextView.class);
        target.mTvOtherRequirement = Utils.findRequiredViewAsType(source, R.id.tv_other_requirement, "field 'mTvOtherRequirement'", TextView.class);
        target.mTvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'mTvRemarkContent'", TextView.class);
        // These four ll_ ids are read as TextView and the next one as RoundTextView, so the layout
        // must declare views of those types at these ids or construction fails.
        target.mLLJumpResumeRemark = Utils.findRequiredViewAsType(source, R.id.ll_jump_resume_remark, "field 'mLLJumpResumeRemark'", TextView.class);
        target.mLLJumpResume = Utils.findRequiredViewAsType(source, R.id.ll_jump_resume, "field 'mLLJumpResume'", TextView.class);
        target.mLLJumpIM = Utils.findRequiredViewAsType(source, R.id.ll_jump_im, "field 'mLLJumpIM'", TextView.class);
        target.mLLJumpPhone = Utils.findRequiredViewAsType(source, R.id.ll_jump_phone, "field 'mLLJumpPhone'", TextView.class);
        target.mLLActionChangeInterview = Utils.findRequiredViewAsType(source, R.id.ll_action_change_interview, "field 'mLLActionChangeInterview'", RoundTextView.class);
        target.mTvStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'mTvStatusContent'", TextView.class);
    }

    @Override
    public void unbind() {
        InterviewNoticeDetailFragment target = this.target;
        // A second unbind call on the same instance ends here with the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the fragment's references to the old view tree, so these
        // fields must not be used again until a new binding sets them.
        target.mLLUserInfo = null;
        target.mTvEmployeeName = null;
        target.mIvEmployeeFace = null;
        target.mIvEmployeeSex = null;
        target.mTvInterviewState = null;
        target.mTvInterviewJob = null;
        target.mTvInterviewTime = null;
        target.mTvInterviewAddress = null;
        target.mTvOtherRequirement = null;
        target.mTvRemarkContent = null;
        target.mLLJumpResumeRemark = null;
        target.mLLJumpResume = null;
        target.mLLJumpIM = null;
        target.mLLJumpPhone = null;
        target.mLLActionChangeInterview = null;
        target.mTvStatusContent = null;
    }
}
