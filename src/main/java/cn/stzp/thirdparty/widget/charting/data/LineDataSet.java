/*
 * Holds one line's entries together with its style settings, which are plain fields set and read
 * back through setter/getter pairs. Nothing here draws, checks or clamps a value, so widths, radii
 * and colours are kept exactly as given. The entry list is the one object the set shares with its
 * caller.
 */
package cn.stzp.thirdparty.widget.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of one line with how they are drawn: line colour and width, circles at the points
 * (with a hole), straight segments or a horizontal bezier curve.
 */
public class LineDataSet {

    public enum Mode {
        LINEAR, HORIZONTAL_BEZIER
    }

    /**
     * Kept by reference, not copied, so later changes to the caller's list show up here.
     */
    private final List<Entry> mEntries;
    private final String mLabel;
    private int mColor = Color.BLUE;
    private int mValueTextColor = Color.BLACK;
    private int mCircleColor = Color.BLUE;
    /**
     * The default hole radius is half the default circle radius (2 of 4); the two setters change
     * them independently.
     */
    private float mCircleRadius = 4f;
    private int mCircleHoleColor = Color.WHITE;
    private float mCircleHoleRadius = 2f;
    private float mLineWidth = 1f;
    /**
     * True by default, so touched points get cross lines unless a caller turns them off.
     */
    private boolean mDrawHighlightIndicators = true;
    /**
     * Default draws straight segments; setMode(HORIZONTAL_BEZIER) switches this line to the curve.
     */
    private Mode mMode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        // A null list becomes a new empty ArrayList, so getEntries never returns null; such a set
        // has zero points.
        mEntries = entries == null ? new ArrayList<Entry>() : entries;
        mLabel = label;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleRadius(float radiusDp) {
        mCircleRadius = radiusDp;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleHoleColor(int color) {
        mCircleHoleColor = color;
    }

    public int getCircleHoleColor() {
        return mCircleHoleColor;
    }

    public void setCircleHoleRadius(float radiusDp) {
        mCircleHoleRadius = radiusDp;
    }

    public float getCircleHoleRadius() {
        return mCircleHoleRadius;
    }

    public void setLineWidth(float widthDp) {
        mLineWidth = widthDp;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    /** Entries here carry no icons, so there is nothing this would switch. */
    public void setDrawIcons(boolean drawIcons) {
    }

    /** Whether a touched point is marked with cross lines. */
    public void setDrawHighlightIndicators(boolean enabled) {
        mDrawHighlightIndicators = enabled;
    }

    public boolean isDrawHighlightIndicatorsEnabled() {
        return mDrawHighlightIndicators;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }
}
