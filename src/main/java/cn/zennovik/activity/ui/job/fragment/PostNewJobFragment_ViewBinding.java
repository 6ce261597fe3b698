/*
 * Binds a PostNewJobFragment to its inflated layout. The constructor stores the tip text view into
 * the fragment and sends clicks on three views to the fragment's single onViewClicked handler,
 * which must tell them apart by the view it receives. unbind reverses both and works only once per
 * binding.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class PostNewJobFragment_ViewBinding implements Unbinder {
  private PostNewJobFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment has no field for this view.
   */
  private View ivJobPostFulltimeView;

  private View ivJobPostParttimeView;

  private View llJobPostAiView;

  public PostNewJobFragment_ViewBinding(final PostNewJobFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so a layout change fails here rather than later.
    target.mTvJobPostTip = Utils.findRequiredViewAsType(source, R.id.tv_job_post_tip, "field 'mTvJobPostTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_job_post_fulltime, "method 'onViewClicked'");
    ivJobPostFulltimeView = view;
    // DebouncingOnClickListener ignores a tap that lands before the previous click has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_job_post_parttime, "method 'onViewClicked'");
    ivJobPostParttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_post_ai, "method 'onViewClicked'");
    llJobPostAiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostNewJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind hit the exception above instead of clearing
    // twice.
    this.target = null;

    target.mTvJobPostTip = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so these views no
    // longer keep it reachable.
    ivJobPostFulltimeView.setOnClickListener(null);
    ivJobPostFulltimeView = null;
    ivJobPostParttimeView.setOnClickListener(null);
    ivJobPostParttimeView = null;
    llJobPostAiView.setOnClickListener(null);
    llJobPostAiView = null;
  }
}
