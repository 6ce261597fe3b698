package cn.stzp.thirdparty.widget.charting.formatter;

import cn.stzp.thirdparty.widget.charting.components.AxisBase;

/**
 * Turns an axis value into the label drawn for it.
 */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
