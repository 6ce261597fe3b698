package cn.stzp.thirdparty.widget.charting.components;

/**
 * Key of a chart: the data set's colour and label, drawn at the bottom left.
 */
public class Legend extends ComponentBase {
}
