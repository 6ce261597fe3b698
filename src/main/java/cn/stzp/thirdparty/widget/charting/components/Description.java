package cn.stzp.thirdparty.widget.charting.components;

/**
 * Description line of a chart; the charts of this app switch it off.
 */
public class Description extends ComponentBase {
}
