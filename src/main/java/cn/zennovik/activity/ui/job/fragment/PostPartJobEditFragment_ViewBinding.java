/*
 * Binds a PostPartJobEditFragment to its inflated layout and undoes that binding. The constructor
 * assigns 26 view fields on the fragment and gives 15 views a debounced click listener, all
 * forwarding to the fragment's one onViewClicked(View), so that handler must branch on the view
 * passed in. Five views are both stored in a fragment field and made clickable. The others are
 * made clickable only and are kept in this class's own fields. unbind nulls every fragment field,
 * detaches all 15 listeners and throws if called again.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.DrawableStateTextView;
import cn.stzp.framework.view.ExpandableLinearLayout;

public class PostPartJobEditFragment_ViewBinding implements Unbinder {
  private PostPartJobEditFragment target;

  /**
   * Each private View field mirrors one clickable view purely so unbind can reach it again to
   * clear its listener.
   */
  private View llJobPostJobNameView;

  private View llJobPostTypeView;

  private View tvJobPostPartTimeView;

  private View tvJobPostSalaryUnitView;

  private View llJobPostPosterView;

  private View llJobPostAmountView;

  private View llJobPostSalaryTypeView;

  private View llJobPostWorkAddressView;

  private View llJobPostDescView;

  private View llJobPostShrinkView;

  private View llJobPostPartTimeExtraView;

  private View llJobPostGenderView;

  private View llJobPostDepartmentView;

  private View llJobPostSortView;

  private View llJobPostContacttView;

  /**
   * The target parameter is final because the anonymous listeners below capture it.
   */
  public PostPartJobEditFragment_ViewBinding(final PostPartJobEditFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing from source or the
    // view has the wrong type; the quoted text names the field or method in that error message.
    target.mLlJobPostMain = Utils.findRequiredViewAsType(source, R.id.ll_job_post_main, "field 'mLlJobPostMain'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click binding, so the same view object gets the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.ll_job_post_job_name, "field 'mLlJobPostJobName' and method 'onViewClicked'");
    // castView checks the already found view against LinearLayout and throws with this description
    // on a mismatch.
    target.mLlJobPostJobName = Utils.castView(view, R.id.ll_job_post_job_name, "field 'mLlJobPostJobName'", LinearLayout.class);
    llJobPostJobNameView = view;
    // Rapid repeat taps are dropped by DebouncingOnClickListener, so onViewClicked sees one click
    // per quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvJobPostJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_post_job_name, "field 'mTvJobPostJobName'", DrawableStateTextView.class);
    // mFlFocusMin is bound to the salary row id, not an id matching its name; a change to either
    // side must keep them paired.
    target.mFlFocusMin = Utils.findRequiredViewAsType(source, R.id.ll_job_post_job_salary, "field 'mFlFocusMin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_job_post_type, "field 'mLlJobPostType' and method 'onViewClicked'");
    target.mLlJobPostType = Utils.castView(view, R.id.ll_job_post_type, "field 'mLlJobPostType'", LinearLayout.class);
    llJobPostTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvJobPostType = Utils.findRequiredViewAsType(source, R.id.tv_job_post_type, "field 'mTvJobPostType'", DrawableStateTextView.class);
    // mTvJobPostCount takes the part-count text view; its id and field name differ, so search by
    // id when editing the layout.
    target.mTvJobPostCount = Utils.findRequiredViewAsType(source, R.id.tv_job_post_part_count, "field 'mTvJobPostCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_job_post_part_time, "field 'mTvJobPostPartTime' and method 'onViewClicked'");
    target.mTvJobPostPartTime = Utils.castView(view, R.id.tv_job_post_part_time, "field 'mTvJobPostPartTime'", TextView.class);
    tvJobPostPartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The selected salary type label and the salary EditText are plain fields; clicks go to the
    // salary type row further down, not to this label.
    target.mTvJobPostSelectSalaryType = Utils.findRequiredViewAsType(source, R.id.tv_job_post_select_salary_type, "field 'mTvJobPostSelectSalaryType'", TextView.class);
    target.mEtJobPostPartSalary = Utils.findRequiredViewAsType(source, R.id.et_job_post_part_salary, "field 'mEtJobPostPartSalary'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_job_post_salary_unit, "field 'mTvJobPostSalaryUnit' and method 'onViewClicked'");
    target.mTvJobPostSalaryUnit = Utils.castView(view, R.id.tv_job_post_salary_unit, "field 'mTvJobPostSalaryUnit'", TextView.class);
    tvJobPostSalaryUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvJobPostWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_post_work_address, "field 'mTvJobPostWorkAddress'", DrawableStateTextView.class);
    target.mTvJobPostPoster = Utils.findRequiredViewAsType(source, R.id.tv_job_post_poster, "field 'mTvJobPostPoster'", DrawableStateTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_job_post_poster, "field 'mLLJobPostPoster' and method 'onViewClicked'");
    target.mLLJobPostPoster = Utils.castView(view, R.id.ll_job_post_poster, "field 'mLLJobPostPoster'", LinearLayout.class);
    llJobPostPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvJobPostDesc = Utils.findRequiredViewAsType(source, R.id.tv_job_post_desc, "field 'mTvJobPostDesc'", DrawableStateTextView.class);
    // Typed as the framework's ExpandableLinearLayout, so the layout must use that class for this
    // id or the cast fails.
    target.mLlExpandContent = Utils.findRequiredViewAsType(source, R.id.ll_expand_content, "field 'mLlExpandContent'", ExpandableLinearLayout.class);
    target.mTvJobPostShrink = Utils.findRequiredViewAsType(source, R.id.tv_job_post_shrink, "field 'mTvJobPostShrink'", TextView.class);
    target.mIvJobPostShrink = Utils.findRequiredViewAsType(source, R.id.iv_job_post_shrink, "field 'mIvJobPostShrink'", ImageView.class);
    target.mTvJobPostPartTimeExtra = Utils.findRequiredViewAsType(source, R.id.tv_job_post_part_time_extra, "field 'mTvJobPostPartTimeExtra'", DrawableStateTextView.class);
    target.mTvJobPostGender = Utils.findRequiredViewAsType(source, R.id.tv_job_post_gender, "field 'mTvJobPostGender'", DrawableStateTextView.class);
    target.mTvJobPostDepartment = Utils.findRequiredViewAsType(source, R.id.tv_job_post_department, "field 'mTvJobPostDepartment'", DrawableStateTextView.class);
    target.mTvJobPostSort = Utils.findRequiredViewAsType(source, R.id.tv_job_post_sort, "field 'mTvJobPostSort'", DrawableStateTextView.class);
    target.mTvJobPostContact = Utils.findRequiredViewAsType(source, R.id.tv_job_post_contact, "field 'mTvJobPostContact'", DrawableStateTextView.class);
    // Two SwitchCompat fields hold toggle state the fragment reads directly; no listener is
    // attached to them here.
    target.mSwitchJobPostEmerge = Utils.findRequiredViewAsType(source, R.id.switch_job_post_emerge, "field 'mSwitchJobPostEmerge'", SwitchCompat.class);
    target.mSwitchJobPostCircle = Utils.findRequiredViewAsType(source, R.id.switch_job_post_circle, "field 'mSwitchJobPostCircle'", SwitchCompat.class);
    // The circle container is a RelativeLayout, unlike the LinearLayout rows; a type change in XML
    // must be matched here.
    target.mLlJobPostCircle = Utils.findRequiredViewAsType(source, R.id.ll_job_post_circle, "field 'mLlJobPostCircle'", RelativeLayout.class);
    // From here on the views are bound for clicks only, and the fragment has no field referencing
    // them.
    view = Utils.findRequiredView(source, R.id.ll_job_post_amount, "method 'onViewClicked'");
    llJobPostAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_salary_type, "method 'onViewClicked'");
    llJobPostSalaryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_work_address, "method 'onViewClicked'");
    llJobPostWorkAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_desc, "method 'onViewClicked'");
    llJobPostDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_shrink, "method 'onViewClicked'");
    llJobPostShrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_part_time_extra, "method 'onViewClicked'");
    llJobPostPartTimeExtraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_gender, "method 'onViewClicked'");
    llJobPostGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_department, "method 'onViewClicked'");
    llJobPostDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_sort, "method 'onViewClicked'");
    llJobPostSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and the field both use the spelling contactt; they must match the layout as written.
    view = Utils.findRequiredView(source, R.id.ll_job_post_contactt, "method 'onViewClicked'");
    llJobPostContacttView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostPartJobEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a second unbind throws above instead of
    // running again.
    this.target = null;

    // The fragment's view fields are nulled so it keeps no references to a destroyed view
    // hierarchy.
    target.mLlJobPostMain = null;
    target.mLlJobPostJobName = null;
    target.mTvJobPostJobName = null;
    target.mFlFocusMin = null;
    target.mLlJobPostType = null;
    target.mTvJobPostType = null;
    target.mTvJobPostCount = null;
    target.mTvJobPostPartTime = null;
    target.mTvJobPostSelectSalaryType = null;
    target.mEtJobPostPartSalary = null;
    target.mTvJobPostSalaryUnit = null;
    target.mTvJobPostWorkAddress = null;
    target.mTvJobPostPoster = null;
    target.mLLJobPostPoster = null;
    target.mTvJobPostDesc = null;
    target.mLlExpandContent = null;
    target.mTvJobPostShrink = null;
    target.mIvJobPostShrink = null;
    target.mTvJobPostPartTimeExtra = null;
    target.mTvJobPostGender = null;
    target.mTvJobPostDepartment = null;
    target.mTvJobPostSort = null;
    target.mTvJobPostContact = null;
    target.mSwitchJobPostEmerge = null;
    target.mSwitchJobPostCircle = null;
    target.mLlJobPostCircle = null;

    // Setting each listener to null breaks the view-to-fragment link held by the anonymous
    // listeners, then the local reference is dropped.
    llJobPostJobNameView.setOnClickListener(null);
    llJobPostJobNameView = null;
    llJobPostTypeView.setOnClickListener(null);
    llJobPostTypeView = null;
    tvJobPostPartTimeView.setOnClickListener(null);
    tvJobPostPartTimeView = null;
    tvJobPostSalaryUnitView.setOnClickListener(null);
    tvJobPostSalaryUnitView = null;
    llJobPostPosterView.setOnClickListener(null);
    llJobPostPosterView = null;
    llJobPostAmountView.setOnClickListener(null);
    llJobPostAmountView = null;
    llJobPostSalaryTypeView.setOnClickListener(null);
    llJobPostSalaryTypeView = null;
    llJobPostWorkAddressView.setOnClickListener(null);
    llJobPostWorkAddressView = null;
    llJobPostDescView.setOnClickListener(null);
    llJobPostDescView = null;
    llJobPostShrinkView.setOnClickListener(null);
    llJobPostShrinkView = null;
    llJobPostPartTimeExtraView.setOnClickListener(null);
    llJobPostPartTimeExtraView = null;
    llJobPostGenderView.setOnClickListener(null);
    llJobPostGenderView = null;
    llJobPostDepartmentView.setOnClickListener(null);
    llJobPostDepartmentView = null;
    llJobPostSortView.setOnClickListener(null);
    llJobPostSortView = null;
    llJobPostContacttView.setOnClickListener(null);
    llJobPostContacttView = null;
  }
}
