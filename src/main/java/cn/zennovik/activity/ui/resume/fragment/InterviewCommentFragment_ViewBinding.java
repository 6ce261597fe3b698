/*
 * Wires the views of the interview-comment fragment into its fields and routes three of them to
 * the fragment's click handler. The constructor looks up each view in the inflated layout by
 * resource id, casts it to the declared type and stores it on the target fragment. The good, bad
 * and submit views also get a debouncing click listener that forwards to target.onViewClicked, and
 * the binding keeps those three views for later. unbind() must be called at most once: it clears
 * every field it set, detaches the three listeners and then refuses further calls.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppNestedScrollView;
import cn.stzp.framework.view.DrawableStateTextView;
import cn.stzp.framework.view.KeyboardPanelView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and call unbind() when
 * its view is destroyed.
 */
public class InterviewCommentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null value is what marks the bindings as
   * already released.
   */
  private InterviewCommentFragment target;

  /**
   * The good, bad and submit views are kept only so that unbind() can remove the click listeners
   * attached to them.
   */
  private View goodView;

  private View badView;

  private View submitView;

  /**
   * Every lookup uses the required variants, so a layout missing any of these ids or holding a
   * view of another type fails here with an exception rather than leaving a null field.
   */
  public InterviewCommentFragment_ViewBinding(final InterviewCommentFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string is used only in the error message that names the field when the lookup
    // fails.
    target.mKpvContainer = Utils.findRequiredViewAsType(source, R.id.kpv_container, "field 'mKpvContainer'", KeyboardPanelView.class);
    target.mSvContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mSvContainer'", AppNestedScrollView.class);
    target.mLlSvContent = Utils.findRequiredViewAsType(source, R.id.ll_sv_content, "field 'mLlSvContent'", ConstraintLayout.class);
    target.mLlInterviewCommentMiddle = Utils.findRequiredViewAsType(source, R.id.ll_interview_comment_middle, "field 'mLlInterviewCommentMiddle'", ConstraintLayout.class);
    target.mIvInterviewCommentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_interview_comment_avatar, "field 'mIvInterviewCommentAvatar'", ImageView.class);
    target.mTvInterviewCommentEmName = Utils.findRequiredViewAsType(source, R.id.tv_interview_comment_em_name, "field 'mTvInterviewCommentEmName'", TextView.class);
    target.mTvInterviewCommentEmDesc = Utils.findRequiredViewAsType(source, R.id.tv_interview_comment_em_desc, "field 'mTvInterviewCommentEmDesc'", TextView.class);
    target.mTvInterviewCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_interview_comment_time, "field 'mTvInterviewCommentTime'", TextView.class);
    // Clickable views are found and cast in two steps because the raw view is also needed to
    // attach the listener and to keep for unbind().
    view = Utils.findRequiredView(source, R.id.ll_interview_cmm_good, "field 'mInterviewCmmGood' and method 'onViewClicked'");
    target.mInterviewCmmGood = Utils.castView(view, R.id.ll_interview_cmm_good, "field 'mInterviewCmmGood'", RoundLinearLayout.class);
    goodView = view;
    // Good, bad and submit all forward to the same onViewClicked, so that handler has to tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interview_cmm_bad, "field 'mInterviewCmmBad' and method 'onViewClicked'");
    target.mInterviewCmmBad = Utils.castView(view, R.id.ll_interview_cmm_bad, "field 'mInterviewCmmBad'", RoundLinearLayout.class);
    badView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvInterviewCommentTag = Utils.findRequiredViewAsType(source, R.id.rv_interview_comment_tag, "field 'mRvInterviewCommentTag'", RecyclerView.class);
    target.mEtInterviewCommentExtra = Utils.findRequiredViewAsType(source, R.id.et_interview_comment_extra, "field 'mEtInterviewCommentExtra'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_interview_comment_submit, "field 'mTvInterviewCommentSubmit' and method 'onViewClicked'");
    target.mTvInterviewCommentSubmit = Utils.castView(view, R.id.tv_interview_comment_submit, "field 'mTvInterviewCommentSubmit'", RoundTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInterviewCommentGood = Utils.findRequiredViewAsType(source, R.id.tv_interview_comment_good, "field 'mTvInterviewCommentGood'", DrawableStateTextView.class);
    target.mIvInterviewCommentGood = Utils.findRequiredViewAsType(source, R.id.iv_interview_comment_good, "field 'mIvInterviewCommentGood'", ImageView.class);
    target.mTvInterviewCommentBad = Utils.findRequiredViewAsType(source, R.id.tv_interview_comment_bad, "field 'mTvInterviewCommentBad'", DrawableStateTextView.class);
    target.mIvInterviewCommentBad = Utils.findRequiredViewAsType(source, R.id.iv_interview_comment_bad, "field 'mIvInterviewCommentBad'", ImageView.class);
    target.mTvInterviewCommentTip2 = Utils.findRequiredViewAsType(source, R.id.tv_interview_comment_tip2, "field 'mTvInterviewCommentTip2'", TextView.class);
    target.mTvInterviewCommentTip = Utils.findRequiredViewAsType(source, R.id.tv_interview_comment_tip, "field 'mTvInterviewCommentTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before anything else, so a second unbind() hits
    // the null check and throws.
    InterviewCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKpvContainer = null;
    target.mSvContainer = null;
    target.mLlSvContent = null;
    target.mLlInterviewCommentMiddle = null;
    target.mIvInterviewCommentAvatar = null;
    target.mTvInterviewCommentEmName = null;
    target.mTvInterviewCommentEmDesc = null;
    target.mTvInterviewCommentTime = null;
    target.mInterviewCmmGood = null;
    target.mInterviewCmmBad = null;
    target.mRvInterviewCommentTag = null;
    target.mEtInterviewCommentExtra = null;
    target.mTvInterviewCommentSubmit = null;
    target.mTvInterviewCommentGood = null;
    target.mIvInterviewCommentGood = null;
    target.mTvInterviewCommentBad = null;
    target.mIvInterviewCommentBad = null;
    target.mTvInterviewCommentTip2 = null;
    target.mTvInterviewCommentTip = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // otherwise keep the fragment reachable through its views.
    goodView.setOnClickListener(null);
    goodView = null;
    badView.setOnClickListener(null);
    badView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
