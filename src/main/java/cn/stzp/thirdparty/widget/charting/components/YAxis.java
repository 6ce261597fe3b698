package cn.stzp.thirdparty.widget.charting.components;

/**
 * Vertical axis: when the data decide the range, spaceTop / spaceBottom (percent of the data
 * range) are left free above and below the data.
 */
public class YAxis extends AxisBase {

    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;

    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    public float getSpaceBottom() {
        return mSpaceBottom;
    }
}
