package cn.stzp.thirdparty.widget.charting.components;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Horizontal line at a value of the y axis, with a label at one end and an optional fill
 * (drawable or colour) of the area below it.
 */
public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition {
        LEFT, RIGHT
    }

    private final float mLimit;
    private final String mLabel;
    private float mLineWidth = 1f;
    private int mLineColor = Color.RED;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT;
    private Drawable mFillDrawable;
    private Integer mFillColor;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() {
        return mLimit;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLineWidth(float widthDp) {
        mLineWidth = widthDp;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        mLabelPosition = position;
    }

    public LimitLabelPosition getLabelPosition() {
        return mLabelPosition;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    /** The fill colour, or null for none. */
    public Integer getFillColor() {
        return mFillColor;
    }
}
