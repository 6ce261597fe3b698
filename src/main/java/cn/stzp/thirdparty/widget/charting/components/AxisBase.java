package cn.stzp.thirdparty.widget.charting.components;

import android.graphics.Color;

import cn.stzp.thirdparty.widget.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * What both axes have: labels (through a formatter), grid lines, the axis line, a fixed range
 * if set, and limit lines.
 */
public abstract class AxisBase extends ComponentBase {

    protected IAxisValueFormatter mValueFormatter;
    protected boolean mDrawGridLines = true;
    protected int mGridColor = Color.LTGRAY;
    protected boolean mDrawLabels = true;
    protected int mAxisLineColor = Color.GRAY;
    protected boolean mDrawLimitLinesBehindData;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();
    protected Float mAxisMinimum;
    protected Float mAxisMaximum;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The label of value: the formatter's, or the value itself without needless decimals. */
    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, this);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
        mDrawLimitLinesBehindData = behind;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLinesBehindData;
    }

    public void addLimitLine(LimitLine limitLine) {
        mLimitLines.add(limitLine);
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    /** The fixed lower end, or null when the data decide it. */
    public Float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** The fixed upper end, or null when the data decide it. */
    public Float getAxisMaximum() {
        return mAxisMaximum;
    }
}
