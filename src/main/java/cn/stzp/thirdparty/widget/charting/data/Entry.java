/*
 * Immutable point: both coordinates are fixed when it is made and can only be read back.
 */
package cn.stzp.thirdparty.widget.charting.data;

/**
 * One data point.
 */
public class Entry {

    private final float mX;
    private final float mY;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
