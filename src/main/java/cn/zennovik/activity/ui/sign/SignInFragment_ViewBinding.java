/*
 * Connects each @BindView field of SignInFragment to its view in an inflated layout and releases
 * them again. The constructor looks each id up under source and stores the result straight into
 * the fragment's fields. unbind nulls the same fields and drops its target reference. An instance
 * is single-use: unbind may run once, and a second call throws. The constructor must run before
 * initView or updateView, since both dereference these fields.
 */
package cn.zennovik.activity.ui.sign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.ToggleButton;

import com.flyco.roundview.RoundTextView;

/**
 * Implements Unbinder so its owner can release every view through one unbind call.
 */
public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SignInFragment target;

  /**
   * source is the root to search. Each lookup throws when the id is missing or the view has the
   * wrong type, naming the field in the message, so a layout change fails here rather than as a
   * later NullPointerException.
   */
  public SignInFragment_ViewBinding(SignInFragment target, View source) {
    this.target = target;

    // The RoundTextView type matters because updateView recolors the button through its
    // getDelegate.
    target.mLLActionSignIn = Utils.findRequiredViewAsType(source, R.id.ll_action_sign_in, "field 'mLLActionSignIn'", RoundTextView.class);
    target.mLLActionSignRule = Utils.findRequiredViewAsType(source, R.id.ll_action_sign_rule, "field 'mLLActionSignRule'", TextView.class);
    target.mLLJumpNoviceTaskAction = Utils.findRequiredViewAsType(source, R.id.ll_jump_novicetask_action, "field 'mLLJumpNoviceTaskAction'", ConstraintLayout.class);
    target.mTvSignInDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'mTvSignInDay'", TextView.class);
    target.mLLToggleSignInTip = Utils.findRequiredViewAsType(source, R.id.ll_toggle_signin_tip, "field 'mLLToggleSignInTip'", LinearLayout.class);
    // ToggleButton is the framework's view whose toggle state the fragment reads and sets.
    target.mToggleSignInTip = Utils.findRequiredViewAsType(source, R.id.toggle_signin_tip, "field 'mToggleSignInTip'", ToggleButton.class);
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
    target.mIvContinuiDay1 = Utils.findRequiredViewAsType(source, R.id.iv_continui_day1, "field 'mIvContinuiDay1'", ImageView.class);
    // The connectors are declared as plain View, so findRequiredView is used without a type cast.
    target.mProgressContinuiDay2 = Utils.findRequiredView(source, R.id.progress_continui_day2, "field 'mProgressContinuiDay2'");
    target.mIvContinuiDay2 = Utils.findRequiredViewAsType(source, R.id.iv_continui_day2, "field 'mIvContinuiDay2'", ImageView.class);
    target.mProgressContinuiDay3 = Utils.findRequiredView(source, R.id.progress_continui_day3, "field 'mProgressContinuiDay3'");
    target.mIvContinuiDay3 = Utils.findRequiredViewAsType(source, R.id.iv_continui_day3, "field 'mIvContinuiDay3'", ImageView.class);
    target.mProgressContinuiDay4 = Utils.findRequiredView(source, R.id.progress_continui_day4, "field 'mProgressContinuiDay4'");
    target.mIvContinuiDay4 = Utils.findRequiredViewAsType(source, R.id.iv_continui_day4, "field 'mIvContinuiDay4'", ImageView.class);
    target.mProgressContinuiDay5 = Utils.findRequiredView(source, R.id.progress_continui_day5, "field 'mProgressContinuiDay5'");
    target.mIvContinuiDay5 = Utils.findRequiredViewAsType(source, R.id.iv_continui_day5, "field 'mIvContinuiDay5'", ImageView.class);
    target.mProgressContinuiDay6 = Utils.findRequiredView(source, R.id.progress_continui_day6, "field 'mProgressContinuiDay6'");
    target.mIvContinuiDay6 = Utils.findRequiredViewAsType(source, R.id.iv_continui_day6, "field 'mIvContinuiDay6'", ImageView.class);
    target.mProgressContinuiDay7 = Utils.findRequiredView(source, R.id.progress_continui_day7, "field 'mProgressContinuiDay7'");
    target.mIvContinuiDay7 = Utils.findRequiredViewAsType(source, R.id.iv_continui_day7, "field 'mIvContinuiDay7'", ImageView.class);
    target.mIvDay1Shader = Utils.findRequiredViewAsType(source, R.id.iv_day1_shader, "field 'mIvDay1Shader'", FrameLayout.class);
    target.mIvDay2Shader = Utils.findRequiredViewAsType(source, R.id.iv_day2_shader, "field 'mIvDay2Shader'", FrameLayout.class);
    target.mIvDay3Shader = Utils.findRequiredViewAsType(source, R.id.iv_day3_shader, "field 'mIvDay3Shader'", FrameLayout.class);
    target.mIvDay4Shader = Utils.findRequiredViewAsType(source, R.id.iv_day4_shader, "field 'mIvDay4Shader'", FrameLayout.class);
    target.mIvDay5Shader = Utils.findRequiredViewAsType(source, R.id.iv_day5_shader, "field 'mIvDay5Shader'", FrameLayout.class);
    target.mIvDay6Shader = Utils.findRequiredViewAsType(source, R.id.iv_day6_shader, "field 'mIvDay6Shader'", FrameLayout.class);
    target.mIvDay7Shader = Utils.findRequiredViewAsType(source, R.id.iv_day7_shader, "field 'mIvDay7Shader'", FrameLayout.class);
    // Only days 4 to 7 have caption fields, matching the captions initView may rewrite.
    target.mTvDay4Content = Utils.findRequiredViewAsType(source, R.id.tv_day4_content, "field 'mTvDay4Content'", TextView.class);
    target.mTvDay5Content = Utils.findRequiredViewAsType(source, R.id.tv_day5_content, "field 'mTvDay5Content'", TextView.class);
    target.mTvDay6Content = Utils.findRequiredViewAsType(source, R.id.tv_day6_content, "field 'mTvDay6Content'", TextView.class);
    target.mTvDay7Content = Utils.findRequiredViewAsType(source, R.id.tv_day7_content, "field 'mTvDay7Content'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing the field first makes a repeat call hit the null check and throw
    // IllegalStateException.
    SignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so no listener or observer may touch
    // them; releasing them lets the view tree be collected while the fragment lives on.
    target.mLLActionSignIn = null;
    target.mLLActionSignRule = null;
    target.mLLJumpNoviceTaskAction = null;
    target.mTvSignInDay = null;
    target.mLLToggleSignInTip = null;
    target.mToggleSignInTip = null;
    target.mIvActivityLeftBack = null;
    target.mIvContinuiDay1 = null;
    target.mProgressContinuiDay2 = null;
    target.mIvContinuiDay2 = null;
    target.mProgressContinuiDay3 = null;
    target.mIvContinuiDay3 = null;
    target.mProgressContinuiDay4 = null;
    target.mIvContinuiDay4 = null;
    target.mProgressContinuiDay5 = null;
    target.mIvContinuiDay5 = null;
    target.mProgressContinuiDay6 = null;
    target.mIvContinuiDay6 = null;
    target.mProgressContinuiDay7 = null;
    target.mIvContinuiDay7 = null;
    target.mIvDay1Shader = null;
    target.mIvDay2Shader = null;
    target.mIvDay3Shader = null;
    target.mIvDay4Shader = null;
    target.mIvDay5Shader = null;
    target.mIvDay6Shader = null;
    target.mIvDay7Shader = null;
    target.mTvDay4Content = null;
    target.mTvDay5Content = null;
    target.mTvDay6Content = null;
    target.mTvDay7Content = null;
  }
}
