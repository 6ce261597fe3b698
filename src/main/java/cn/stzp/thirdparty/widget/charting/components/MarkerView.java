package cn.stzp.thirdparty.widget.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.stzp.thirdparty.widget.charting.charts.LineChart;
import cn.stzp.thirdparty.widget.charting.data.Entry;

/**
 * Pop-up a LineChart draws above the touched point (LineChart.setPop). Its content is the given
 * layout; refreshContent is called with the touched entry before each draw.
 */
public class MarkerView extends RelativeLayout {

    private LineChart mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    public void setChartView(LineChart chart) {
        mChart = chart;
    }

    public LineChart getChartView() {
        return mChart;
    }

    /** Fills the pop-up for the touched entry. */
    public void refreshContent(Entry entry) {
    }
}
