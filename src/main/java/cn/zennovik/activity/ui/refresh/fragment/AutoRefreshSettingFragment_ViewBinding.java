/*
 * Binds the auto refresh settings screen into its fragment and routes its taps. The constructor
 * stores sixteen views as fields on the fragment. It also gives nine views a debouncing click
 * listener that calls the fragment's single onViewClicked(View). Two of those nine, the refresh
 * toggle and the select time row, are also fields. Each clicked view is kept in a private field so
 * unbind can detach its listener. unbind reverses the constructor: it nulls the fragment's fields,
 * then removes and forgets the listeners, and it may run only once.
 */
package cn.zennovik.activity.ui.refresh.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.ToggleButton;

public class AutoRefreshSettingFragment_ViewBinding implements Unbinder {
  private AutoRefreshSettingFragment target;

  /**
   * Views that carry a click listener, held only so unbind can remove that listener; nothing else
   * in this class reads them.
   */
  private View refreshToggleClickView;

  private View selectTimeClickView;

  private View buyClickView;

  private View jobClickView;

  private View timesClickView;

  private View startTimeClickView;

  private View intervalClickView;

  private View saveClickView;

  private View modeClickView;

  /**
   * target is final because the anonymous listeners capture it. They pass the tapped view to
   * onViewClicked, so the fragment must tell the nine sources apart from that argument. Each
   * required lookup throws if its id is missing from source.
   */
  @UiThread
  public AutoRefreshSettingFragment_ViewBinding(final AutoRefreshSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvAutoRefreshSettingLeftCount = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh_setting_left_count, "field 'mTvAutoRefreshSettingLeftCount'", TextView.class);
    // One lookup serves both the field and the listener: castView checks that the found view is a
    // ToggleButton, and the same view keeps the click listener.
    view = Utils.findRequiredView(source, R.id.tb_auto_refresh_setting_refresh, "field 'mTbAutoRefreshSettingRefresh' and method 'onViewClicked'");
    target.mTbAutoRefreshSettingRefresh = Utils.castView(view, R.id.tb_auto_refresh_setting_refresh, "field 'mTbAutoRefreshSettingRefresh'", ToggleButton.class);
    refreshToggleClickView = view;
    // DebouncingOnClickListener ignores further taps on any view using it until the current tap
    // has been handed on and the main thread runs again, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAutoRefreshSettingJob = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh_setting_job, "field 'mTvAutoRefreshSettingJob'", TextView.class);
    target.mTvAutoRefreshSettingTimes = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh_setting_times, "field 'mTvAutoRefreshSettingTimes'", TextView.class);
    target.mTvAutoRefreshSettingStartTime = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh_setting_start_time, "field 'mTvAutoRefreshSettingStartTime'", TextView.class);
    target.mTvAutoRefreshSettingInterval = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh_setting_interval, "field 'mTvAutoRefreshSettingInterval'", TextView.class);
    target.mTvAutoRefreshSettingMode = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh_setting_mode, "field 'mTvAutoRefreshSettingMode'", TextView.class);
    // The select time row is both a LinearLayout field and a click source, bound the same way as
    // the toggle.
    view = Utils.findRequiredView(source, R.id.ll_auto_refresh_select_time, "field 'mLLAutoRefereshSelectTime' and method 'onViewClicked'");
    target.mLLAutoRefereshSelectTime = Utils.castView(view, R.id.ll_auto_refresh_select_time, "field 'mLLAutoRefereshSelectTime'", LinearLayout.class);
    selectTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight views are only read or changed by the fragment; none of them gets a listener.
    target.mTvAutoRefereshSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh_select_time, "field 'mTvAutoRefereshSelectTime'", TextView.class);
    target.mLLConsumeTip = Utils.findRequiredViewAsType(source, R.id.ll_consume_tip, "field 'mLLConsumeTip'", LinearLayout.class);
    target.mTvConsumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_consume_title, "field 'mTvConsumeTitle'", TextView.class);
    target.mTvConsumeTip = Utils.findRequiredViewAsType(source, R.id.tv_consume_tip, "field 'mTvConsumeTip'", TextView.class);
    target.mTvAutoRefreshTip = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh_tip, "field 'mTvAutoRefreshTip'", TextView.class);
    target.mLLAutoRefreshJobAll = Utils.findRequiredViewAsType(source, R.id.ll_auto_refresh_job_all, "field 'mLLAutoRefreshJobAll'", LinearLayout.class);
    target.mTvAutoRefreshJobALl = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh_job_all, "field 'mTvAutoRefreshJobALl'", TextView.class);
    target.mLLAutoRefreshSettingJobWrapper = Utils.findRequiredViewAsType(source, R.id.ll_auto_refresh_setting_job_wrapper, "field 'mLLAutoRefreshSettingJobWrapper'", LinearLayout.class);
    // From here on the views exist only as click sources: the buy label, the job, times, start
    // time, interval and mode rows, and the save label. No fragment field receives them.
    view = Utils.findRequiredView(source, R.id.tv_auto_refresh_buy, "method 'onViewClicked'");
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_refresh_setting_job, "method 'onViewClicked'");
    jobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_refresh_setting_times, "method 'onViewClicked'");
    timesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_refresh_setting_start_time, "method 'onViewClicked'");
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_refresh_setting_interval, "method 'onViewClicked'");
    intervalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto_refresh_setting_save, "method 'onViewClicked'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_refresh_setting_mode, "method 'onViewClicked'");
    modeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and clearing the field first makes a second call throw instead
    // of nulling the fields again.
    AutoRefreshSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAutoRefreshSettingLeftCount = null;
    target.mTbAutoRefreshSettingRefresh = null;
    target.mTvAutoRefreshSettingJob = null;
    target.mTvAutoRefreshSettingTimes = null;
    target.mTvAutoRefreshSettingStartTime = null;
    target.mTvAutoRefreshSettingInterval = null;
    target.mTvAutoRefreshSettingMode = null;
    target.mLLAutoRefereshSelectTime = null;
    target.mTvAutoRefereshSelectTime = null;
    target.mLLConsumeTip = null;
    target.mTvConsumeTitle = null;
    target.mTvConsumeTip = null;
    target.mTvAutoRefreshTip = null;
    target.mLLAutoRefreshJobAll = null;
    target.mTvAutoRefreshJobALl = null;
    target.mLLAutoRefreshSettingJobWrapper = null;

    // Listeners are removed as well as the references dropped, because each listener captures the
    // fragment. A view that outlived the binding would otherwise still call onViewClicked on it.
    refreshToggleClickView.setOnClickListener(null);
    refreshToggleClickView = null;
    selectTimeClickView.setOnClickListener(null);
    selectTimeClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    jobClickView.setOnClickListener(null);
    jobClickView = null;
    timesClickView.setOnClickListener(null);
    timesClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    intervalClickView.setOnClickListener(null);
    intervalClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    modeClickView.setOnClickListener(null);
    modeClickView = null;
  }
}
