/*
 * Shows weekly daily-task completion: a line chart of daily values with a recommended limit line,
 * and two colored lines of text giving the count of completed days and of enterprises that met the
 * standard. initView wraps the bound LineChart in a RecruitEfficiencyLineChartWrapper, and setData
 * and setData2 then feed that wrapper from the RecruitAction's daily completion stats. setData
 * also makes the footer visible and sets the limit line; setData2 refreshes only the chart height,
 * the data and the texts.
 */
package cn.zennovik.activity.ui.recruitAction.viewHolder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.bean.RecruitAction;
import cn.zennovik.activity.ui.recruitAction.view.RecruitEfficiencyLineChartWrapper;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.thirdparty.widget.charting.charts.LineChart;

public class RecruitActionFooterWeekKPIViewHolder extends BaseViewHolder implements LifecycleObserver {
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    RecruitEfficiencyLineChartWrapper mRecruitEfficiencyLineChartWrapper;
    @BindView(R.id.recruit_action_recommended)
    TextView mRecruitActionRecommended;
    @BindView(R.id.recruit_action_standard)
    TextView mRecruitActionStandard;


    RecruitAction mRecruitAction;

    public RecruitActionFooterWeekKPIViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recruit_action_footer_week_kpi;
    }

    @Override
    protected void initView() {
        // The wrapper must exist before either setData method runs, because both call it without a
        // null check.
        mRecruitEfficiencyLineChartWrapper = new RecruitEfficiencyLineChartWrapper(mLineChart);
        mRecruitEfficiencyLineChartWrapper.init();
    }

    public void setData(RecruitAction recruitAction) {
        mView.setVisibility(View.VISIBLE);
        mRecruitAction = recruitAction;
        // getDailyTaskCompleteStat and its daily diagram must be non-null; every chart and text
        // value below is read from them.
        mRecruitEfficiencyLineChartWrapper.setHeight(mRecruitAction.getDailyTaskCompleteStat()
                .getDailyDiagram().getHeight());
        mRecruitEfficiencyLineChartWrapper.setData(mRecruitAction.getDailyTaskCompleteStat()
                .getDailyDiagram().getDatas());
        // The diagram's recommend value is drawn as the limit line; the text below counts the days
        // that reach it, and three or more such days a week count as meeting the standard.
        mRecruitEfficiencyLineChartWrapper.setLimitLineHeight(mRecruitAction.getDailyTaskCompleteStat().getDailyDiagram().getRecommend());
        // Html.fromHtml turns the font tag into a colored span, so a completed-day count of 4 is
        // shown with the 4 in #FF9900.
        mRecruitActionRecommended.setText(Html.fromHtml(String.format("已完成 <font color='#FF9900'> %s </font> 天，每周3天以上达到推荐值则达标"
                , String.valueOf(mRecruitAction.getDailyTaskCompleteStat().getCompleteDay()))));
        // Same pattern for the number of enterprises that met the standard, with that number
        // colored #096BF3.
        mRecruitActionStandard.setText(Html.fromHtml(String.format("已有 <font color='#096BF3'> %s </font> 家企业达标"
                , String.valueOf(mRecruitAction.getDailyTaskCompleteStat().getEntCompletedCount()))));
    }
    /**
     * Leaves the footer's visibility and the limit line as they were, so any limit line set by an
     * earlier setData stays in place.
     */
    public void setData2(RecruitAction recruitAction) {
        mRecruitAction = recruitAction;
        mRecruitEfficiencyLineChartWrapper.setHeight(mRecruitAction.getDailyTaskCompleteStat()
                .getDailyDiagram().getHeight());
        mRecruitEfficiencyLineChartWrapper.setData(mRecruitAction.getDailyTaskCompleteStat()
                .getDailyDiagram().getDatas());
        mRecruitActionRecommended.setText(Html.fromHtml(String.format("已完成 <font color='#FF9900'> %s </font> 天，每周3天以上达到推荐值则达标"
                , String.valueOf(mRecruitAction.getDailyTaskCompleteStat().getCompleteDay()))));
        mRecruitActionStandard.setText(Html.fromHtml(String.format("已有 <font color='#096BF3'> %s </font> 家企业达标"
                , String.valueOf(mRecruitAction.getDailyTaskCompleteStat().getEntCompletedCount()))));
    }
}
