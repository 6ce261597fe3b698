/*
 * Connects a MenuStatusHolder to its item view. The constructor looks up eight views by id, stores
 * the title view in the holder's mTitle, and sends clicks from all eight views to the single
 * holder method onViewClick, passing the clicked view so the holder can tell them apart by id.
 * Each looked-up view is also kept in its own field so that unbind can detach the listeners later.
 * The constructor must run before any click can reach the holder, and unbind works only once: a
 * second call throws.
 */
package cn.zennovik.activity.ui.attracttalent.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class MenuStatusHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private MenuStatusHolder target;

  private View view7f090132;

  private View view7f090305;

  private View view7f0902fc;

  private View view7f09029c;

  private View view7f090289;

  private View view7f090276;

  private View view7f090059;

  private View view7f0901af;

  public MenuStatusHolder_ViewBinding(final MenuStatusHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if source has no view with this id, so
    // the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onViewClick'");
    // The same view serves as both the mTitle field and a click target, so it is cast to TextView
    // once and reused for the listener below.
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
    view7f090132 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current click has been
    // handled, so a rapid double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This view and the ones after it get no holder field, only the shared click handler, so
    // onViewClick must use the passed view's id to decide what was tapped.
    view = Utils.findRequiredView(source, R.id.normal, "method 'onViewClick'");
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop, "method 'onViewClick'");
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.overdue, "method 'onViewClick'");
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.soldout, "method 'onViewClick'");
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inreview, "method 'onViewClick'");
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_tab, "method 'onViewClick'");
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawback, "method 'onViewClick'");
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy first lets the binding report itself cleared right away while the rest
    // of the method still reaches the holder.
    MenuStatusHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the holder's reference to the title view.
    target.mTitle = null;

    // The anonymous listeners capture the holder, so removing them breaks the link from each view
    // back to it.
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
  }
}
