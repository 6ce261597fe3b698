/*
 * Sets up and fills a line chart of daily task values with an optional recommended-value limit
 * line. init must run once before setHeight or setLimitLineHeight, because it assigns the left
 * axis those methods use. setData turns a list of key/value items into points placed by list
 * position, and labels the top x axis with the keys through a formatter that reads the same list.
 */
package cn.zennovik.activity.ui.recruitAction.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.bean.RecruitAction;
import cn.stzp.thirdparty.widget.charting.charts.LineChart;
import cn.stzp.thirdparty.widget.charting.components.AxisBase;
import cn.stzp.thirdparty.widget.charting.components.LimitLine;
import cn.stzp.thirdparty.widget.charting.components.XAxis;
import cn.stzp.thirdparty.widget.charting.components.YAxis;
import cn.stzp.thirdparty.widget.charting.data.Entry;
import cn.stzp.thirdparty.widget.charting.data.LineData;
import cn.stzp.thirdparty.widget.charting.data.LineDataSet;
import cn.stzp.thirdparty.widget.charting.formatter.IAxisValueFormatter;
import cn.stzp.thirdparty.widget.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecruitEfficiencyLineChartWrapper {

    private LineChart mLineChart;
    /**
     * Assigned in setData, not in init.
     */
    private XAxis mLineChartXAxis;
    /**
     * Assigned in init; null before that call.
     */
    private YAxis mLineChartLeftAxis;

    public RecruitEfficiencyLineChartWrapper(LineChart mLineChart) {
        this.mLineChart = mLineChart;
    }

    /**
     * 初始化图标，只需要初始化一次
     */
    public void init() {
        mLineChart.requestFocus();
        mLineChart.setFocusableInTouchMode(false);
        //重新刷新焦点
        mLineChart.requestFocus();
        //图表描述
        mLineChart.getDescription().setEnabled(false);
        //设置图标下面的背景色
        mLineChart.setBackgroundColor(Color.WHITE);
        //界面加载动画
        mLineChart.animateY(1000);
        //设置是否可以触摸
        mLineChart.setTouchEnabled(true);
        //是否可以拖拽
        mLineChart.setDragEnabled(true);
        //是否可以缩放
        mLineChart.setScaleEnabled(false);
        mLineChart.setGridBackgroundColor(Color.WHITE);
        mLineChart.setPinchZoom(false);
        //隐藏右边Y轴
        mLineChart.getAxisRight().setEnabled(false);

        mLineChart.setDrawBorders(false);

        mLineChart.setNoDataText("招聘实力");

        //自定义标记View
        LineMarkerView lineMarkerView = new LineMarkerView(
                App.getContext(),
                R.layout.custom_marker_view);
        lineMarkerView.setChartView(mLineChart);

        mLineChart.setPop(lineMarkerView);

        mLineChart.setClipValuesToContent(false);
        mLineChart.setAutoScaleMinMaxEnabled(false);
        mLineChart.setExtraRightOffset(60f);
        mLineChart.setExtraLeftOffset(22f);
        // Called here before any data is set; setData calls it again after attaching the data.
        mLineChart.notifyDataSetChanged();

        mLineChart.getLegend().setEnabled(false);

        mLineChartLeftAxis = mLineChart.getAxisLeft();
        mLineChartLeftAxis.setEnabled(true);
        mLineChartLeftAxis.setDrawGridLines(false);
        // The left axis stays enabled with its grid, labels and line hidden, so it only sets the
        // vertical scale and carries the limit lines.
        mLineChartLeftAxis.setDrawLabels(false);
        mLineChartLeftAxis.setDrawLimitLinesBehindData(true);
        mLineChartLeftAxis.setAxisLineColor(Color.TRANSPARENT);

        mLineChartLeftAxis.setSpaceBottom(5f);
        mLineChartLeftAxis.setSpaceTop(20f);
    }

    public void setHeight(int height) {

        // Fixes the vertical range from 0 to height instead of deriving it from the data;
        // autoscaling was turned off in init.
        mLineChartLeftAxis.setAxisMinimum(0);
        mLineChartLeftAxis.setAxisMaximum(height);
    }

    public void setLimitLineHeight(int height) {

        // Each call adds one more limit line to the left axis; earlier ones are kept, and init
        // must have run first.
        LimitLine ll = new LimitLine(height, "推荐值");
        ll.setLineWidth(1f);
        ll.setLineColor(Color.parseColor("#FF9900"));
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT);
        ll.setTextSize(8f);
        ll.setTextColor(Color.parseColor("#FF9900"));

        if(Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
        Drawable drawable = ContextCompat.getDrawable(App.getContext(), R.drawable.fade_red);
            ll.setFillDrawable(drawable);
        }
        else {
            ll.setFillColor(Color.parseColor("#0378D8"));
        }
        mLineChartLeftAxis.addLimitLine(ll);
    }

    /**
     * 设置数据
     */
    public void setData(List<RecruitAction.DailyTaskCompleteStatBean.DailyDiagramBean.DatasBean> data) {

        // Final because the axis formatter below reads it after this method returns.
        final ArrayList<String> mXAxisData = new ArrayList<>();
        //数据
        ArrayList<Entry> values = new ArrayList<>();
        // Each item becomes a point at x equal to its list index, and its key becomes the label at
        // that index: items (Mon, 3) and (Tue, 5) give points (0, 3) and (1, 5) labelled Mon and
        // Tue. An empty list yields a data set with no points.
        for (int i = 0; i < data.size(); i++) {
            mXAxisData.add(data.get(i).getKey());
            values.add(new Entry(Float.valueOf(i), data.get(i).getValue()));
        }

        LineDataSet lineDataSet = new LineDataSet(values, "");
        lineDataSet.setColor(Color.parseColor("#0378D8"));
        lineDataSet.setValueTextColor(Color.parseColor("#0378D8"));
        lineDataSet.setCircleColor(Color.parseColor("#ffffff"));

        //设置小圆点的外径大小
        lineDataSet.setCircleRadius(5.0f);
        //设置小圆点的空心圆的颜色
        lineDataSet.setCircleHoleColor(Color.parseColor("#0378D8"));
        //设置空心圆的半径
        lineDataSet.setCircleHoleRadius(3f);
        //设置线的宽度
        lineDataSet.setLineWidth(2);
        lineDataSet.setDrawIcons(true);
        lineDataSet.setDrawHighlightIndicators(false);

        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        LineData lineData = new LineData(lineDataSet);

        // The x axis is styled here rather than in init, so every setData call reapplies the same
        // settings and installs a new formatter.
        mLineChartXAxis = mLineChart.getXAxis();
        mLineChartXAxis.setPosition(XAxis.XAxisPosition.TOP);

        mLineChartXAxis.setAxisLineColor(0xFFF2F5FA);
        mLineChartXAxis.setGridColor(0xFFF2F6F9);
        mLineChartXAxis.setTextSize(9f);
        mLineChartXAxis.setTextColor(0xFF666666);

        mLineChartXAxis.setDrawGridLines(true);

        mLineChartXAxis.setRenderAxisLineEnable(false);
        mLineChartXAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // The axis value is truncated to an index, so 1.7 reads label 1; a null key
                    // gives an empty label, and an index outside the list throws and is caught,
                    // also giving an empty label.
                    return mXAxisData.get((int) value) == null ? "" : mXAxisData.get((int) value);
                } catch (Exception e) {
                    return "";
                }
            }
        });

        //给chart设置数据
        mLineChart.setData(lineData);

        // Recomputes the chart from the newly attached data.
        mLineChart.notifyDataSetChanged();
    }
}
