/*
 * Binds the date range screen's two pickers, two labels and two underline views into the fragment,
 * and releases them, using ButterKnife's Utils lookups and the Unbinder contract.
 */
package cn.zennovik.activity.ui.refresh.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.picker.view.ResumeSearcherYMDTimeFilterView;

public class AutoRefreshSelectTimeFragment_ViewBinding implements Unbinder {
  private AutoRefreshSelectTimeFragment target;

  /**
   * Each lookup throws if its id is missing from source, and the typed lookups also throw if the
   * view has a different class. The two lines are bound as plain View, so no cast is done.
   */
  @UiThread
  public AutoRefreshSelectTimeFragment_ViewBinding(AutoRefreshSelectTimeFragment target,
      View source) {
    this.target = target;

    target.mResumeSearcherYMDStartTimeFilterView = Utils.findRequiredViewAsType(source, R.id.ll_ymd_start_time_picker, "field 'mResumeSearcherYMDStartTimeFilterView'", ResumeSearcherYMDTimeFilterView.class);
    target.mResumeSearcherYMDEndTimeFilterView = Utils.findRequiredViewAsType(source, R.id.ll_ymd_end_time_picker, "field 'mResumeSearcherYMDEndTimeFilterView'", ResumeSearcherYMDTimeFilterView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ymd_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ymd_end_time, "field 'mTvEndTime'", TextView.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.ymd_line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.ymd_line2, "field 'mLine2'");
  }

  /**
   * Clears target first so a second unbind throws instead of running again. It then nulls all six
   * view fields, so the fragment holds no views once its layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    AutoRefreshSelectTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResumeSearcherYMDStartTimeFilterView = null;
    target.mResumeSearcherYMDEndTimeFilterView = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLine1 = null;
    target.mLine2 = null;
  }
}
