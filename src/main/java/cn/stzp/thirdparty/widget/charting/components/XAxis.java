package cn.stzp.thirdparty.widget.charting.components;

/**
 * Horizontal axis: labels above or below the data, one at each data x value.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private boolean mRenderAxisLine = true;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /** Whether the axis line itself is drawn. */
    public void setRenderAxisLineEnable(boolean enabled) {
        mRenderAxisLine = enabled;
    }

    public boolean isRenderAxisLineEnabled() {
        return mRenderAxisLine;
    }
}
