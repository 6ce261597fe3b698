/*
 * Binds views from the inflated layout to the fields of HomeSectionCategoryViewHolder, sends
 * clicks on the three job text views to its onViewClicked, and undoes all of this in unbind. The
 * constructor looks up every view by id. ButterKnife's Utils throws if a required id is missing or
 * has the wrong type, and the description string names the field in that error. The three
 * clickable views are also kept in this binding, so unbind can still detach their listeners after
 * the target's fields are nulled. Binding and unbinding must pair one to one: a second unbind
 * throws.
 */
package cn.zennovik.activity.ui.home.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class HomeSectionCategoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is nulled by unbind, which is how a repeated unbind is
   * detected.
   */
  private HomeSectionCategoryViewHolder target;

  /**
   * Kept only so unbind can remove the click listener. The target's own field for this view is
   * cleared first and cannot be used for that.
   */
  private View mTvShowBasicJobView;

  private View mTvShowMiddleJobView;

  private View mTvShowHighJobView;

  @UiThread
  public HomeSectionCategoryViewHolder_ViewBinding(HomeSectionCategoryViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The same view serves as both a field and a click source, so it is looked up once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.tv_show_basicJob, "field 'mTvShowBasicJob' and method 'onViewClicked'");
    target.mTvShowBasicJob = Utils.castView(view, R.id.tv_show_basicJob, "field 'mTvShowBasicJob'", TextView.class);
    mTvShowBasicJobView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives while an earlier one is
    // still being dispatched. It then forwards the clicked view so onViewClicked can tell the
    // three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mShowLine1 = Utils.findRequiredView(source, R.id.show_line_1, "field 'mShowLine1'");
    view = Utils.findRequiredView(source, R.id.tv_show_middleJob, "field 'mTvShowMiddleJob' and method 'onViewClicked'");
    target.mTvShowMiddleJob = Utils.castView(view, R.id.tv_show_middleJob, "field 'mTvShowMiddleJob'", TextView.class);
    mTvShowMiddleJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mShowLine2 = Utils.findRequiredView(source, R.id.show_line_2, "field 'mShowLine2'");
    view = Utils.findRequiredView(source, R.id.tv_show_highJob, "field 'mTvShowHighJob' and method 'onViewClicked'");
    target.mTvShowHighJob = Utils.castView(view, R.id.tv_show_highJob, "field 'mTvShowHighJob'", TextView.class);
    mTvShowHighJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound by type only, with no listener. The holder's code decides what it shows.
    target.mJobSecitonCategory = Utils.findRequiredViewAsType(source, R.id.rv_job_section_category, "field 'mJobSecitonCategory'", RecyclerView.class);
    target.mTvShowHotJob = Utils.findRequiredViewAsType(source, R.id.tv_show_hotJob, "field 'mTvShowHotJob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSectionCategoryViewHolder target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind fail here
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShowBasicJob = null;
    target.mShowLine1 = null;
    target.mTvShowMiddleJob = null;
    target.mShowLine2 = null;
    target.mTvShowHighJob = null;
    target.mJobSecitonCategory = null;
    target.mTvShowHotJob = null;

    // Listeners are removed before the references are dropped, so a click on a still-attached view
    // cannot call back into the unbound holder.
    mTvShowBasicJobView.setOnClickListener(null);
    mTvShowBasicJobView = null;
    mTvShowMiddleJobView.setOnClickListener(null);
    mTvShowMiddleJobView = null;
    mTvShowHighJobView.setOnClickListener(null);
    mTvShowHighJobView = null;
  }
}
