/*
 * Wires a BuyMoreFragment to its layout. The constructor looks up three required views in source
 * and stores two of them in the fragment's mSelectAdState and mShowTimePicker fields. Clicks on
 * all three go to the fragment's onClick through debouncing listeners. The views are also kept in
 * this object's fields so that unbind can detach those listeners later. unbind works once; a
 * second call throws.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.CarceerGuideSettingView;

public class BuyMoreFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private BuyMoreFragment target;

  private View selectAdStateView;

  private View showTimePickerView;

  private View saveInfoView;

  @UiThread
  public BuyMoreFragment_ViewBinding(final BuyMoreFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // three views fails here rather than leaving a null field for later.
    view = Utils.findRequiredView(source, R.id.select_ad_state, "field 'mSelectAdState' and method 'onClick'");
    target.mSelectAdState = Utils.castView(view, R.id.select_ad_state, "field 'mSelectAdState'", CarceerGuideSettingView.class);
    selectAdStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_time_picker, "field 'mShowTimePicker' and method 'onClick'");
    target.mShowTimePicker = Utils.castView(view, R.id.show_time_picker, "field 'mShowTimePicker'", CarceerGuideSettingView.class);
    showTimePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_save_info only gets a click listener; the fragment has no field for it, and onClick tells
    // it apart by id.
    view = Utils.findRequiredView(source, R.id.tv_save_info, "method 'onClick'");
    saveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the cleanup makes any repeated unbind hit the exception
    // above.
    this.target = null;

    target.mSelectAdState = null;
    target.mShowTimePicker = null;

    // Listeners are removed because each anonymous listener holds the fragment through the
    // captured final target.
    selectAdStateView.setOnClickListener(null);
    selectAdStateView = null;
    showTimePickerView.setOnClickListener(null);
    showTimePickerView = null;
    saveInfoView.setOnClickListener(null);
    saveInfoView = null;
  }
}
