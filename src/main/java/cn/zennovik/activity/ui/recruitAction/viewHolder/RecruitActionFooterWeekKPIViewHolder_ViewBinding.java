/*
 * Binds the chart and the two text fields of RecruitActionFooterWeekKPIViewHolder for ButterKnife
 * and clears all three on unbind, which may run only once.
 */
package cn.zennovik.activity.ui.recruitAction.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.thirdparty.widget.charting.charts.LineChart;

public class RecruitActionFooterWeekKPIViewHolder_ViewBinding implements Unbinder {
  private RecruitActionFooterWeekKPIViewHolder target;

  @UiThread
  public RecruitActionFooterWeekKPIViewHolder_ViewBinding(
      RecruitActionFooterWeekKPIViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view found there has a different
    // type, so the layout must provide all three views.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mRecruitActionRecommended = Utils.findRequiredViewAsType(source, R.id.recruit_action_recommended, "field 'mRecruitActionRecommended'", TextView.class);
    target.mRecruitActionStandard = Utils.findRequiredViewAsType(source, R.id.recruit_action_standard, "field 'mRecruitActionStandard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitActionFooterWeekKPIViewHolder target = this.target;
    // Guards against a second unbind: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.mRecruitActionRecommended = null;
    target.mRecruitActionStandard = null;
  }
}
