/*
 * Binds the talent fragment's views to its fields and routes clicks on four views to
 * onViewClicked; unbind undoes both. Every lookup in the constructor is required, so the source
 * view must contain all six IDs. The four clicked views are kept in fields so that unbind can
 * detach their listeners.
 */
package cn.zennovik.activity.ui.splash.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.DynamicNumberTextView;
import cn.stzp.framework.view.FullViewLayout;
import cn.stzp.framework.widget.radar.RadarPanel;
import cn.stzp.framework.widget.radar.RadarView;

public class SplashFindTalentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the binding has been released.
   */
  private SplashFindTalentFragment target;

  private View view7f0a04da;

  private View view7f0a04db;

  private View view7f0a07bf;

  private View view7f0a04d9;

  public SplashFindTalentFragment_ViewBinding(final SplashFindTalentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException whose message names the field when
    // the ID is missing or the view has another type.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", FullViewLayout.class);
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.rv_found_talent, "field 'mRadarView'", RadarView.class);
    target.mRadarPanel = Utils.findRequiredViewAsType(source, R.id.rp_found_talent, "field 'mRadarPanel'", RadarPanel.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_splash_radar_number, "field 'mTextView'", DynamicNumberTextView.class);
    // Item2 is both a field and a click target, so it is looked up once, cast for the field and
    // kept in view7f0a04da for unbind.
    view = Utils.findRequiredView(source, R.id.iv_splash_talent_item2, "field 'mDirectAccountView' and method 'onViewClicked'");
    target.mDirectAccountView = Utils.castView(view, R.id.iv_splash_talent_item2, "field 'mDirectAccountView'", ImageView.class);
    view7f0a04da = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_splash_talent_item3, "field 'mIvSplashTalentItems' and method 'onViewClicked'");
    target.mIvSplashTalentItems = Utils.castView(view, R.id.iv_splash_talent_item3, "field 'mIvSplashTalentItems'", ImageView.class);
    view7f0a04db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top container and item1 are only click targets and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_splash_talent_top, "method 'onViewClicked'");
    view7f0a07bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_splash_talent_item1, "method 'onViewClicked'");
    view7f0a04d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashFindTalentFragment target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the fragment's null checks treat the views as gone.
    target.mContainer = null;
    target.mRadarView = null;
    target.mRadarPanel = null;
    target.mTextView = null;
    target.mDirectAccountView = null;
    target.mIvSplashTalentItems = null;

    // Removing the listeners leaves the views with no reference back to the fragment.
    view7f0a04da.setOnClickListener(null);
    view7f0a04da = null;
    view7f0a04db.setOnClickListener(null);
    view7f0a04db = null;
    view7f0a07bf.setOnClickListener(null);
    view7f0a07bf = null;
    view7f0a04d9.setOnClickListener(null);
    view7f0a04d9 = null;
  }
}
