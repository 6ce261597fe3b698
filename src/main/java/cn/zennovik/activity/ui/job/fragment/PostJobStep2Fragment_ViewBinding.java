/*
 * Wires the views of a PostJobStep2Fragment layout into the fragment and sends their clicks to it.
 * The constructor looks up each view under the given source view and writes thirty fields of the
 * target. For eighteen clickable views it installs a debouncing listener that forwards to
 * target.onViewClicked, and keeps each of those views in a private field. unbind must follow
 * construction and may run only once: it clears the target's fields, then uses the kept views to
 * remove the listeners.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.DrawableStateTextView;
import cn.stzp.framework.view.ExpandableLinearLayout;

public class PostJobStep2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; it is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private PostJobStep2Fragment target;

  /**
   * Holds the ll_job_tag view so unbind can remove its click listener; each view7f0a… field below
   * plays the same role for one clickable view set up in the constructor.
   */
  private View view7f0a070a;

  private View view7f0a06ff;

  private View view7f0a0706;

  private View view7f0a0d65;

  private View view7f0a06f8;

  private View view7f0a06f6;

  private View view7f0a0707;

  private View view7f0a0705;

  private View view7f0a0702;

  private View view7f0a0700;

  private View view7f0a06ec;

  private View view7f0a06f0;

  private View view7f0a06ee;

  private View view7f0a06f9;

  private View view7f0a06f4;

  private View view7f0a0703;

  private View view7f0a07a0;

  private View view7f0a06f2;

  /**
   * Every lookup here is required: if source lacks an id, or the view is of another class,
   * Butterknife throws and uses the quoted field or method text in the message, leaving the
   * fragment partly bound. target is final so the anonymous listeners can capture it; they call it
   * directly, not through this.target.
   */
  public PostJobStep2Fragment_ViewBinding(final PostJobStep2Fragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a listener, with or without a field.
    View view;
    // findRequiredViewAsType finds and casts in one step; it is used for views that get no click
    // listener.
    target.mTvJobMatching = Utils.findRequiredViewAsType(source, R.id.tv_job_matching, "field 'mTvJobMatching'", DrawableStateTextView.class);
    target.mLLJumpQrcode = Utils.findRequiredViewAsType(source, R.id.ll_jump_qrcode, "field 'mLLJumpQrcode'", TextView.class);
    // A view that is both a field and a click target is first found as a plain View and then cast
    // separately, so the same reference can be kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_job_tag, "field 'mLLJobTag' and method 'onViewClicked'");
    target.mLLJobTag = Utils.castView(view, R.id.ll_job_tag, "field 'mLLJobTag'", LinearLayout.class);
    view7f0a070a = view;
    // Butterknife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick. Every listener here passes the clicked view to the single onViewClicked method,
    // which must tell the cases apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views bound in this run are fields only and get no listener here, so the fragment
    // handles their behaviour itself.
    target.mTvActionAutoInvite = Utils.findRequiredViewAsType(source, R.id.tv_action_auto_invite, "field 'mTvActionAutoInvite'", TextView.class);
    target.mIvActionAutoInvite = Utils.findRequiredViewAsType(source, R.id.iv_action_auto_invite, "field 'mIvActionAutoInvite'", ImageView.class);
    target.mLlJobPostMain = Utils.findRequiredViewAsType(source, R.id.ll_job_post_main, "field 'mLlJobPostMain'", LinearLayout.class);
    // The field mFlFocusMin is bound to the fl_focus id, not to an id matching its name; layout
    // changes must keep fl_focus.
    target.mFlFocusMin = Utils.findRequiredViewAsType(source, R.id.fl_focus, "field 'mFlFocusMin'", FrameLayout.class);
    target.mEtJobPostSalaryMin = Utils.findRequiredViewAsType(source, R.id.et_job_post_salary_min, "field 'mEtJobPostSalaryMin'", EditText.class);
    target.mEtJobPostSalaryMax = Utils.findRequiredViewAsType(source, R.id.et_job_post_salary_max, "field 'mEtJobPostSalaryMax'", EditText.class);
    target.mTvJobPostFuli = Utils.findRequiredViewAsType(source, R.id.tv_job_post_fuli, "field 'mTvJobPostFuli'", DrawableStateTextView.class);
    target.mTvJobPostEducate = Utils.findRequiredViewAsType(source, R.id.tv_job_post_educate, "field 'mTvJobPostEducate'", DrawableStateTextView.class);
    target.mTvJobPostWorkExpr = Utils.findRequiredViewAsType(source, R.id.tv_job_post_work_expr, "field 'mTvJobPostWorkExpr'", DrawableStateTextView.class);
    target.mTvJobPostWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_post_work_address, "field 'mTvJobPostWorkAddress'", DrawableStateTextView.class);
    target.mTvJobPostPoster = Utils.findRequiredViewAsType(source, R.id.tv_job_post_poster, "field 'mTvJobPostPoster'", DrawableStateTextView.class);
    // Poster row: the same find, cast, keep and listen sequence as ll_job_tag.
    view = Utils.findRequiredView(source, R.id.ll_job_post_poster, "field 'mLLJobPostPoster' and method 'onViewClicked'");
    target.mLLJobPostPoster = Utils.castView(view, R.id.ll_job_post_poster, "field 'mLLJobPostPoster'", LinearLayout.class);
    view7f0a06ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlExpandContent = Utils.findRequiredViewAsType(source, R.id.ll_expand_content, "field 'mLlExpandContent'", ExpandableLinearLayout.class);
    target.mTvJobPostShrink = Utils.findRequiredViewAsType(source, R.id.tv_job_post_shrink, "field 'mTvJobPostShrink'", TextView.class);
    target.mIvJobPostShrink = Utils.findRequiredViewAsType(source, R.id.iv_job_post_shrink, "field 'mIvJobPostShrink'", ImageView.class);
    target.mTvJobPostProperty = Utils.findRequiredViewAsType(source, R.id.tv_job_post_property, "field 'mTvJobPostProperty'", DrawableStateTextView.class);
    target.mTvJobPostAccommodation = Utils.findRequiredViewAsType(source, R.id.tv_job_post_accommodation, "field 'mTvJobPostAccommodation'", DrawableStateTextView.class);
    target.mTvJobPostAmount = Utils.findRequiredViewAsType(source, R.id.tv_job_post_amount, "field 'mTvJobPostAmount'", DrawableStateTextView.class);
    target.mTvJobPostAge = Utils.findRequiredViewAsType(source, R.id.tv_job_post_age, "field 'mTvJobPostAge'", DrawableStateTextView.class);
    target.mTvJobPostGender = Utils.findRequiredViewAsType(source, R.id.tv_job_post_gender, "field 'mTvJobPostGender'", DrawableStateTextView.class);
    target.mTvJobPostDepartment = Utils.findRequiredViewAsType(source, R.id.tv_job_post_department, "field 'mTvJobPostDepartment'", DrawableStateTextView.class);
    target.mTvJobPostSort = Utils.findRequiredViewAsType(source, R.id.tv_job_post_sort, "field 'mTvJobPostSort'", DrawableStateTextView.class);
    target.mTvJobPostContact = Utils.findRequiredViewAsType(source, R.id.tv_job_post_contact, "field 'mTvJobPostContact'", DrawableStateTextView.class);
    // Cast to SwitchCompat, so the layout must use that class or a subclass for this id, or
    // binding fails.
    target.mSwitchJobPostEmerge = Utils.findRequiredViewAsType(source, R.id.switch_job_post_emerge, "field 'mSwitchJobPostEmerge'", SwitchCompat.class);
    target.mTvJobTagDesc = Utils.findRequiredViewAsType(source, R.id.tv_job_tag_desc, "field 'mTvJobTagDesc'", TextView.class);
    // The work-area row gets both a field and a listener, while its text view in the next
    // statement is a plain field.
    view = Utils.findRequiredView(source, R.id.ll_job_post_work_area, "field 'mLLJobPostWorkArea' and method 'onViewClicked'");
    target.mLLJobPostWorkArea = Utils.castView(view, R.id.ll_job_post_work_area, "field 'mLLJobPostWorkArea'", LinearLayout.class);
    view7f0a0706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvJobPostWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_job_post_work_area, "field 'mTvJobPostWorkArea'", DrawableStateTextView.class);
    // From here on, views are bound for clicks only. The fragment gets no field for them, so the
    // kept view7f0a… reference is the only handle unbind has to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_job_post_pick_salary, "method 'onViewClicked'");
    view7f0a0d65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_fuli, "method 'onViewClicked'");
    view7f0a06f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_educate, "method 'onViewClicked'");
    view7f0a06f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_work_expr, "method 'onViewClicked'");
    view7f0a0707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_work_address, "method 'onViewClicked'");
    view7f0a0705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_shrink, "method 'onViewClicked'");
    view7f0a0702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_property, "method 'onViewClicked'");
    view7f0a0700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_accommodation, "method 'onViewClicked'");
    view7f0a06ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_amount, "method 'onViewClicked'");
    view7f0a06f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_age, "method 'onViewClicked'");
    view7f0a06ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_gender, "method 'onViewClicked'");
    view7f0a06f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_department, "method 'onViewClicked'");
    view7f0a06f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_sort, "method 'onViewClicked'");
    view7f0a0703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resume-matching row's click also goes to onViewClicked; its text view, tv_job_matching,
    // was bound as a field at the start.
    view = Utils.findRequiredView(source, R.id.ll_resume_matching, "method 'onViewClicked'");
    view7f0a07a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click target; its id ll_job_post_contactt must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.ll_job_post_contactt, "method 'onViewClicked'");
    view7f0a06f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and this binding's hold on the fragment, so neither
   * keeps the old view hierarchy reachable.
   */
  @Override
  public void unbind() {
    PostJobStep2Fragment target = this.target;
    // A second call fails fast here instead of dereferencing null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding stops referencing the fragment; the local
    // copy serves the rest of the method.
    this.target = null;

    // Every field set in the constructor is reset to null, including those for views that also had
    // listeners.
    target.mTvJobMatching = null;
    target.mLLJumpQrcode = null;
    target.mLLJobTag = null;
    target.mTvActionAutoInvite = null;
    target.mIvActionAutoInvite = null;
    target.mLlJobPostMain = null;
    target.mFlFocusMin = null;
    target.mEtJobPostSalaryMin = null;
    target.mEtJobPostSalaryMax = null;
    target.mTvJobPostFuli = null;
    target.mTvJobPostEducate = null;
    target.mTvJobPostWorkExpr = null;
    target.mTvJobPostWorkAddress = null;
    target.mTvJobPostPoster = null;
    target.mLLJobPostPoster = null;
    target.mLlExpandContent = null;
    target.mTvJobPostShrink = null;
    target.mIvJobPostShrink = null;
    target.mTvJobPostProperty = null;
    target.mTvJobPostAccommodation = null;
    target.mTvJobPostAmount = null;
    target.mTvJobPostAge = null;
    target.mTvJobPostGender = null;
    target.mTvJobPostDepartment = null;
    target.mTvJobPostSort = null;
    target.mTvJobPostContact = null;
    target.mSwitchJobPostEmerge = null;
    target.mTvJobTagDesc = null;
    target.mLLJobPostWorkArea = null;
    target.mTvJobPostWorkArea = null;

    // Listeners are detached through the kept views, not the fragment's fields, which are already
    // null at this point; each kept reference is then dropped.
    view7f0a070a.setOnClickListener(null);
    view7f0a070a = null;
    view7f0a06ff.setOnClickListener(null);
    view7f0a06ff = null;
    view7f0a0706.setOnClickListener(null);
    view7f0a0706 = null;
    view7f0a0d65.setOnClickListener(null);
    view7f0a0d65 = null;
    view7f0a06f8.setOnClickListener(null);
    view7f0a06f8 = null;
    view7f0a06f6.setOnClickListener(null);
    view7f0a06f6 = null;
    view7f0a0707.setOnClickListener(null);
    view7f0a0707 = null;
    view7f0a0705.setOnClickListener(null);
    view7f0a0705 = null;
    view7f0a0702.setOnClickListener(null);
    view7f0a0702 = null;
    view7f0a0700.setOnClickListener(null);
    view7f0a0700 = null;
    view7f0a06ec.setOnClickListener(null);
    view7f0a06ec = null;
    view7f0a06f0.setOnClickListener(null);
    view7f0a06f0 = null;
    view7f0a06ee.setOnClickListener(null);
    view7f0a06ee = null;
    view7f0a06f9.setOnClickListener(null);
    view7f0a06f9 = null;
    view7f0a06f4.setOnClickListener(null);
    view7f0a06f4 = null;
    view7f0a0703.setOnClickListener(null);
    view7f0a0703 = null;
    view7f0a07a0.setOnClickListener(null);
    view7f0a07a0 = null;
    view7f0a06f2.setOnClickListener(null);
    view7f0a06f2 = null;
  }
}
