/*
 * Binds a PostAIJobStep5Fragment to its inflated layout. The constructor looks up every required
 * view under source and stores it in the fragment's fields. It also attaches a debouncing click
 * listener to twelve containers, and every listener forwards to the same target.onViewClicked, so
 * that method has to tell the containers apart by the view it is given. Each container that gets a
 * listener is also kept in a field here, so unbind can detach it later. unbind clears the
 * fragment's view fields and those listeners, and it may run only once per binding.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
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

import com.flyco.roundview.RoundTextView;

public class PostAIJobStep5Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and a null value is what marks the
   * bindings as already cleared.
   */
  private PostAIJobStep5Fragment target;

  /**
   * This field and the eleven view fields after it each hold one clicked container, only so that
   * unbind can remove its listener and drop the reference.
   */
  private View view7f0a0702;

  private View view7f0a06ff;

  private View view7f0a06f8;

  private View view7f0a0700;

  private View view7f0a07a0;

  private View view7f0a06ec;

  private View view7f0a06f0;

  private View view7f0a06ee;

  private View view7f0a06f9;

  private View view7f0a06f4;

  private View view7f0a0703;

  private View view7f0a06f2;

  /**
   * source is the root searched for every id. Each lookup throws if its id is absent or the view
   * has the wrong type, so the layout must contain every id used below. The local view variable is
   * reused for each clickable container.
   */
  public PostAIJobStep5Fragment_ViewBinding(final PostAIJobStep5Fragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the lookup fails.
    target.mLLActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLLActionNext'", RoundTextView.class);
    target.mLlExpandContent = Utils.findRequiredViewAsType(source, R.id.ll_expand_content, "field 'mLlExpandContent'", ExpandableLinearLayout.class);
    target.mTvJobPostShrink = Utils.findRequiredViewAsType(source, R.id.tv_job_post_shrink, "field 'mTvJobPostShrink'", TextView.class);
    target.mIvJobPostShrink = Utils.findRequiredViewAsType(source, R.id.iv_job_post_shrink, "field 'mIvJobPostShrink'", ImageView.class);
    // A view that is both a fragment field and a click target is found once. It is then cast for
    // the field, kept for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.ll_job_post_shrink, "field 'mLLJobPostShrink' and method 'onViewClicked'");
    target.mLLJobPostShrink = Utils.castView(view, R.id.ll_job_post_shrink, "field 'mLLJobPostShrink'", LinearLayout.class);
    view7f0a0702 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view through,
    // which is what lets onViewClicked branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlJobPostMain = Utils.findRequiredViewAsType(source, R.id.ll_job_post_main, "field 'mLlJobPostMain'", LinearLayout.class);
    target.mTvJobPostFuli = Utils.findRequiredViewAsType(source, R.id.tv_job_post_fuli, "field 'mTvJobPostFuli'", DrawableStateTextView.class);
    target.mTvJobPostPoster = Utils.findRequiredViewAsType(source, R.id.tv_job_post_poster, "field 'mTvJobPostPoster'", DrawableStateTextView.class);
    target.mTvJobMatching = Utils.findRequiredViewAsType(source, R.id.tv_job_matching, "field 'mTvJobMatching'", DrawableStateTextView.class);
    target.mTvJobPostProperty = Utils.findRequiredViewAsType(source, R.id.tv_job_post_property, "field 'mTvJobPostProperty'", DrawableStateTextView.class);
    target.mTvJobPostAccommodation = Utils.findRequiredViewAsType(source, R.id.tv_job_post_accommodation, "field 'mTvJobPostAccommodation'", DrawableStateTextView.class);
    target.mTvJobPostAmount = Utils.findRequiredViewAsType(source, R.id.tv_job_post_amount, "field 'mTvJobPostAmount'", DrawableStateTextView.class);
    target.mTvJobPostAge = Utils.findRequiredViewAsType(source, R.id.tv_job_post_age, "field 'mTvJobPostAge'", DrawableStateTextView.class);
    target.mTvJobPostGender = Utils.findRequiredViewAsType(source, R.id.tv_job_post_gender, "field 'mTvJobPostGender'", DrawableStateTextView.class);
    target.mTvJobPostDepartment = Utils.findRequiredViewAsType(source, R.id.tv_job_post_department, "field 'mTvJobPostDepartment'", DrawableStateTextView.class);
    target.mTvJobPostSort = Utils.findRequiredViewAsType(source, R.id.tv_job_post_sort, "field 'mTvJobPostSort'", DrawableStateTextView.class);
    target.mTvJobPostContact = Utils.findRequiredViewAsType(source, R.id.tv_job_post_contact, "field 'mTvJobPostContact'", DrawableStateTextView.class);
    // The poster container follows the same field-plus-listener pattern as the shrink container
    // above.
    view = Utils.findRequiredView(source, R.id.ll_job_post_poster, "field 'mLLJobPostPoster' and method 'onViewClicked'");
    target.mLLJobPostPoster = Utils.castView(view, R.id.ll_job_post_poster, "field 'mLLJobPostPoster'", LinearLayout.class);
    view7f0a06ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is bound only as a field. It gets no listener in this binding.
    target.mSwitchJobPostEmerge = Utils.findRequiredViewAsType(source, R.id.switch_job_post_emerge, "field 'mSwitchJobPostEmerge'", SwitchCompat.class);
    // From here on, containers are bound only for clicks. The fragment has no field for them, so
    // the view fields in this class are their only references here.
    view = Utils.findRequiredView(source, R.id.ll_job_post_fuli, "method 'onViewClicked'");
    view7f0a06f8 = view;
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
    // This container is wired to the same onViewClicked as all the others. Its matching text view,
    // mTvJobMatching, is bound separately above.
    view = Utils.findRequiredView(source, R.id.ll_resume_matching, "method 'onViewClicked'");
    view7f0a07a0 = view;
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
    // The id is used exactly as the layout declares it. A mismatch would make findRequiredView
    // throw when the binding is built.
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
   * Releases everything the constructor set up. It must follow a successful construction and must
   * not be called twice.
   */
  @Override
  public void unbind() {
    // target is copied to a local and the field is then nulled, so a second call sees null and
    // throws instead of clearing twice.
    PostAIJobStep5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding on to views from a hierarchy it no
    // longer uses.
    target.mLLActionNext = null;
    target.mLlExpandContent = null;
    target.mTvJobPostShrink = null;
    target.mIvJobPostShrink = null;
    target.mLLJobPostShrink = null;
    target.mLlJobPostMain = null;
    target.mTvJobPostFuli = null;
    target.mTvJobPostPoster = null;
    target.mTvJobMatching = null;
    target.mTvJobPostProperty = null;
    target.mTvJobPostAccommodation = null;
    target.mTvJobPostAmount = null;
    target.mTvJobPostAge = null;
    target.mTvJobPostGender = null;
    target.mTvJobPostDepartment = null;
    target.mTvJobPostSort = null;
    target.mTvJobPostContact = null;
    target.mLLJobPostPoster = null;
    target.mSwitchJobPostEmerge = null;

    // Each view field was assigned in the constructor, which would have thrown otherwise, so none
    // of them is null here. The listener is removed before the field is reset, because after the
    // reset the view can no longer be reached.
    view7f0a0702.setOnClickListener(null);
    view7f0a0702 = null;
    view7f0a06ff.setOnClickListener(null);
    view7f0a06ff = null;
    view7f0a06f8.setOnClickListener(null);
    view7f0a06f8 = null;
    view7f0a0700.setOnClickListener(null);
    view7f0a0700 = null;
    view7f0a07a0.setOnClickListener(null);
    view7f0a07a0 = null;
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
    view7f0a06f2.setOnClickListener(null);
    view7f0a06f2 = null;
  }
}
