/*
 * Draws a line chart onto its own Canvas. notifyDataSetChanged, run by setData and
 * setAutoScaleMinMaxEnabled, recomputes the x and y ranges. Each draw with data recomputes the
 * content rectangle from padding, offsets and label sizes, then maps values to pixels through xPx
 * and yPx. onDraw paints in a fixed order: background, axes, limit lines behind or in front of the
 * data, the data sets (optionally clipped), border, legend, then highlight and pop-up on top.
 * Touches pick the entry nearest in x across all sets and store it in mHighlighted. mPhaseY,
 * driven by animateY, scales only what is drawn through yPx.
 */
package cn.stzp.thirdparty.widget.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.stzp.thirdparty.widget.charting.components.Description;
import cn.stzp.thirdparty.widget.charting.components.Legend;
import cn.stzp.thirdparty.widget.charting.components.LimitLine;
import cn.stzp.thirdparty.widget.charting.components.MarkerView;
import cn.stzp.thirdparty.widget.charting.components.XAxis;
import cn.stzp.thirdparty.widget.charting.components.YAxis;
import cn.stzp.thirdparty.widget.charting.data.Entry;
import cn.stzp.thirdparty.widget.charting.data.LineData;
import cn.stzp.thirdparty.widget.charting.data.LineDataSet;

import java.util.List;

/**
 * Line chart drawn with Canvas: x axis labels (through the axis formatter) with vertical grid
 * lines, left (and optionally right) y axis, limit lines with their label and fill, each data set
 * as straight segments or a horizontal bezier curve with circles and value texts, an entry pop-up
 * at the touched point, and a grow-from-the-bottom animation. Without data it shows the no-data
 * text.
 */
public class LineChart extends View {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * Shared by every shape drawing step, so each step sets style, width and color before use.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Plot area in pixels, recomputed by computeContent on each draw with data and each handled
     * touch. All drawing and both value mappings read it.
     */
    private final RectF mContent = new RectF();
    /**
     * Reused for each data set's line to avoid allocating a Path per draw.
     */
    private final Path mPath = new Path();

    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mDrawBorders;
    private boolean mClipValuesToContent;
    private boolean mAutoScaleMinMax;
    private int mGridBackgroundColor = Color.TRANSPARENT;
    private float mExtraLeftOffset;
    private float mExtraRightOffset;
    private MarkerView mPop;
    /**
     * Animation factor from 0 to 1. It stays 1 unless animateY runs, so an unanimated chart draws
     * values at their real heights.
     */
    private float mPhaseY = 1f;
    /**
     * Cleared by setData, so a pop-up never shows an entry from replaced data.
     */
    private Entry mHighlighted;

    /**
     * Value ranges mapped onto mContent. The y range is already widened by the axis spaces or
     * replaced by fixed limits.
     */
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mXAxis.setTextColor(Color.DKGRAY);
        mAxisLeft.setTextColor(Color.DKGRAY);
        mAxisRight.setTextColor(Color.DKGRAY);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlighted = null;
        notifyDataSetChanged();
    }

    /** Works out the ranges again from the data and the axes, and redraws. */
    public void notifyDataSetChanged() {
        // Starts from opposite extremes so the first entry sets both the minimum and the maximum.
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        if (mData != null) {
            for (LineDataSet set : mData.getDataSets()) {
                for (Entry entry : set.getEntries()) {
                    mXMin = Math.min(mXMin, entry.getX());
                    mXMax = Math.max(mXMax, entry.getX());
                    yMin = Math.min(yMin, entry.getY());
                    yMax = Math.max(yMax, entry.getY());
                }
            }
        }
        // No entries at all, with the minimum still above the maximum, fall back to a 0..1 range
        // on both axes.
        if (mXMin > mXMax) {
            mXMin = 0;
            mXMax = 1;
            yMin = 0;
            yMax = 1;
        }
        // A flat series has zero spread, so the larger of 1 and |y| serves as the range for the
        // spaces, which are percentages of it; e.g. all values 5 with 10% spaces give 4.5..5.5.
        float range = yMax - yMin == 0 ? Math.max(1f, Math.abs(yMax)) : yMax - yMin;
        mYMin = yMin - range * mAxisLeft.getSpaceBottom() / 100f;
        mYMax = yMax + range * mAxisLeft.getSpaceTop() / 100f;
        // Fixed axis limits replace the computed ones unless auto-scale is on.
        if (!mAutoScaleMinMax) {
            if (mAxisLeft.getAxisMinimum() != null) {
                mYMin = mAxisLeft.getAxisMinimum();
            }
            if (mAxisLeft.getAxisMaximum() != null) {
                mYMax = mAxisLeft.getAxisMaximum();
            }
        }
        // Keeps the y span positive, since yPx, the ticks and the limit lines divide by it; e.g. a
        // fixed minimum and maximum of 10 become 10..11.
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1;
        }
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Whether a finger moving over the chart moves the highlighted point with it. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** This chart always shows all its data and does not zoom, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** See setScaleEnabled: no zoom, pinched or not. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
        invalidate();
    }

    /** Whether data drawing is cut at the edges of the content area. */
    public void setClipValuesToContent(boolean enabled) {
        mClipValuesToContent = enabled;
        invalidate();
    }

    /** When on, the y range always fits the data, ignoring a fixed axis minimum / maximum. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMax = enabled;
        notifyDataSetChanged();
    }

    /** Extra space (dp) left of the content area. */
    public void setExtraLeftOffset(float offsetDp) {
        mExtraLeftOffset = offsetDp;
        invalidate();
    }

    /** Extra space (dp) right of the content area. */
    public void setExtraRightOffset(float offsetDp) {
        mExtraRightOffset = offsetDp;
        invalidate();
    }

    /** The pop-up shown above a touched point. */
    public void setPop(MarkerView pop) {
        mPop = pop;
    }

    /** Grows the lines from the bottom over the given time. */
    public void animateY(int durationMillis) {
        // Each frame sets mPhaseY and redraws; at 0 all points sit on the bottom edge, and at 1 in
        // place.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** The point shown as touched, or null. */
    public Entry getHighlighted() {
        return mHighlighted;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float sp(float value) {
        // Scaled density includes the user's font-size setting, so chart text follows it.
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    private float xPx(float x) {
        float span = mXMax - mXMin;
        // Linear map onto the content width, with a single x value (span 0) centred; e.g. x range
        // 0..10 over content 100..300 puts x 5 at 200.
        return span == 0 ? mContent.centerX() : mContent.left + (x - mXMin) / span * mContent.width();
    }

    private float yPx(float y) {
        // mYMin sits at the bottom and values grow upward, scaled by mPhaseY; e.g. range 0..100
        // over content 0..200, y 50 maps to 100 at phase 1 and 150 at phase 0.5.
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height() * mPhaseY;
    }

    private boolean hasData() {
        // True only when some data set has at least one entry; data made only of empty sets counts
        // as none.
        if (mData == null) {
            return false;
        }
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reserves room around the plot: 8dp on every side, and one line of x labels (font spacing
     * plus 4dp) above or below by axis position. It also takes 16dp at the bottom for the legend,
     * the extra dp offsets on both sides, and, for each side with y labels, the width of mYMax's
     * label plus 4dp.
     */
    private void computeContent() {
        mTextPaint.setTextSize(sp(mXAxis.getTextSize()));
        float labelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? mTextPaint.getFontSpacing() + dp(4) : 0;
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - dp(8);
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            top += labelHeight;
        } else {
            bottom -= labelHeight;
        }
        if (mLegend.isEnabled()) {
            bottom -= dp(16);
        }
        float left = getPaddingLeft() + dp(mExtraLeftOffset) + dp(8);
        float right = getWidth() - getPaddingRight() - dp(mExtraRightOffset) - dp(8);
        mTextPaint.setTextSize(sp(mAxisLeft.getTextSize()));
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += mTextPaint.measureText(mAxisLeft.getFormattedLabel(mYMax)) + dp(4);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right -= mTextPaint.measureText(mAxisRight.getFormattedLabel(mYMax)) + dp(4);
        }
        // Keeps the rectangle at least 1px wide and tall even when the view is smaller than its
        // margins.
        mContent.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without entries the chart draws only the centred no-data text, with no axes or legend.
        if (!hasData()) {
            mTextPaint.setColor(Color.parseColor("#999999"));
            mTextPaint.setTextSize(sp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        // Must run before any drawing below, since every helper and both mappings read mContent.
        computeContent();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mGridBackgroundColor);
        canvas.drawRect(mContent, mPaint);

        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        // The left axis setting chooses whether limit lines go under or over the data.
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas);
        }
        // Saved so the optional clip affects the data sets only and not the limit lines, border,
        // legend or pop-up.
        int save = canvas.save();
        if (mClipValuesToContent) {
            canvas.clipRect(mContent);
        }
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        canvas.restoreToCount(save);
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas);
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.GRAY);
            canvas.drawRect(mContent, mPaint);
        }
        // Drawn last so the legend, indicators and pop-up are never covered by data.
        drawLegend(canvas);
        drawHighlight(canvas);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float axisY = top ? mContent.top : mContent.bottom;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mTextPaint.setTextSize(sp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // One grid line and label per whole x value in range; e.g. x from 0.5 to 3.2 gives 1, 2
        // and 3.
        for (int x = (int) Math.ceil(mXMin); x <= mXMax; x++) {
            float px = xPx(x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getFormattedLabel(x);
                // Below the axis, subtracting the negative ascent puts the text's top 4dp under
                // the content. Above it, the baseline sits 4dp over the top edge.
                float baseline = top ? mContent.top - dp(4) : mContent.bottom + dp(4) - mTextPaint.ascent();
                canvas.drawText(label, px, baseline, mTextPaint);
            }
        }
        if (mXAxis.isRenderAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mTextPaint.setTextSize(sp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // Six evenly spaced ticks from mYMin to mYMax inclusive; e.g. 0..50 gives 0, 10, 20, 30,
        // 40, 50. They ignore mPhaseY, so the grid stays still during animateY.
        int steps = 5;
        for (int i = 0; i <= steps; i++) {
            float value = mYMin + (mYMax - mYMin) * i / steps;
            float py = mContent.bottom - (value - mYMin) / (mYMax - mYMin) * mContent.height();
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = left ? mContent.left - dp(4) : mContent.right + dp(4);
                // The value is rounded to two decimals before formatting, and subtracting half of
                // ascent plus descent centres the text vertically on the tick.
                canvas.drawText(axis.getFormattedLabel(Math.round(value * 100) / 100f), x,
                        py - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            }
        }
        mPaint.setColor(axis.getAxisLineColor());
        float x = left ? mContent.left : mContent.right;
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
    }

    private void drawLimitLines(Canvas canvas) {
        // Only the left axis's limit lines are drawn, both scaled to the shared y range.
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            // Uses the same mapping as the ticks, without mPhaseY, so limit lines stay fixed
            // during animateY.
            float py = mContent.bottom - (line.getLimit() - mYMin) / (mYMax - mYMin) * mContent.height();
            Drawable fill = line.getFillDrawable();
            // A fill drawable wins over a fill color; either covers the area from the line down to
            // the bottom of the content.
            if (fill != null) {
                fill.setBounds((int) mContent.left, (int) py, (int) mContent.right, (int) mContent.bottom);
                fill.draw(canvas);
            } else if (line.getFillColor() != null) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(line.getFillColor());
                // The fill color is drawn at alpha 60 of 255, then alpha is reset, because mPaint
                // is reused by later steps.
                mPaint.setAlpha(60);
                canvas.drawRect(mContent.left, py, mContent.right, mContent.bottom, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(line.getLineWidth()));
            mPaint.setColor(line.getLineColor());
            canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                mTextPaint.setTextSize(sp(line.getTextSize()));
                mTextPaint.setColor(line.getTextColor());
                boolean right = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT;
                mTextPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                // The label is placed just outside the content, on the chosen side.
                float x = right ? mContent.right + dp(4) : mContent.left - dp(4);
                canvas.drawText(line.getLabel(), x, py - (mTextPaint.ascent() + mTextPaint.descent()) / 2f,
                        mTextPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        // Reset so the previous set's segments are not stroked again with this set's color.
        mPath.reset();
        for (int i = 0; i < entries.size(); i++) {
            float x = xPx(entries.get(i).getX());
            float y = yPx(entries.get(i).getY());
            if (i == 0) {
                mPath.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float prevX = xPx(entries.get(i - 1).getX());
                float prevY = yPx(entries.get(i - 1).getY());
                // Control points at the horizontal midpoint make the curve level at each point;
                // e.g. from (0,100) to (40,60) the controls are (20,100) and (20,60).
                float midX = (prevX + x) / 2f;
                mPath.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(mPath, mPaint);

        mTextPaint.setTextSize(sp(9));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry entry : entries) {
            float x = xPx(entry.getX());
            float y = yPx(entry.getY());
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
            mPaint.setColor(set.getCircleHoleColor());
            canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
            float value = entry.getY();
            // Whole values print without a decimal part, e.g. 12.0 as 12 and 12.5 as 12.5.
            String text = value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
            // Drawn above the circle, offset by the circle radius plus 3dp.
            canvas.drawText(text, x, y - dp(set.getCircleRadius()) - dp(3), mTextPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float x = mContent.left;
        // Sits in the 16dp strip computeContent reserves at the bottom when the legend is enabled.
        float y = getHeight() - getPaddingBottom() - dp(6);
        mTextPaint.setTextSize(sp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, y - dp(8), x + dp(8), y, mPaint);
            x += dp(12);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, mTextPaint);
            // Each entry advances by its label width plus 12dp, all on one line.
            x += mTextPaint.measureText(label) + dp(12);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlighted == null) {
            return;
        }
        float x = xPx(mHighlighted.getX());
        float y = yPx(mHighlighted.getY());
        // The indicator switch and color come from the first data set, whichever set holds the
        // highlighted entry.
        LineDataSet set = mData.getDataSets().get(0);
        if (set.isDrawHighlightIndicatorsEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(set.getColor());
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        if (mPop != null) {
            mPop.refreshContent(mHighlighted);
            // Measured without constraints and laid out at its natural size here, because it is
            // drawn straight onto this canvas rather than added as a child.
            mPop.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mPop.layout(0, 0, mPop.getMeasuredWidth(), mPop.getMeasuredHeight());
            // Centred above the point but clamped inside the view horizontally and below the top;
            // e.g. view width 300, pop-up 100 wide, point at 280 gives left 200.
            float left = Math.max(0, Math.min(getWidth() - mPop.getWidth(), x - mPop.getWidth() / 2f));
            float top = Math.max(0, y - mPop.getHeight() - dp(6));
            int save = canvas.save();
            canvas.translate(left, top);
            mPop.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return false;
        }
        int action = event.getActionMasked();
        // A press always picks a point; moves do so only with drag enabled.
        if (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_MOVE && mDragEnabled) {
            // Recomputed so xPx maps touches with the current view size, even before a draw has
            // run with this data.
            computeContent();
            Entry nearest = null;
            float best = Float.MAX_VALUE;
            for (LineDataSet set : mData.getDataSets()) {
                for (Entry entry : set.getEntries()) {
                    // Only horizontal distance counts, across all sets; on a tie the entry found
                    // first stays.
                    float distance = Math.abs(xPx(entry.getX()) - event.getX());
                    if (distance < best) {
                        best = distance;
                        nearest = entry;
                    }
                }
            }
            // Redraws only when the pick changes, so moving within one point's zone does not
            // invalidate on every event.
            if (nearest != mHighlighted) {
                mHighlighted = nearest;
                invalidate();
            }
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                // Stops parents such as scroll views from taking over the gesture while the finger
                // is on the chart. It is released again on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            if (action == MotionEvent.ACTION_UP) {
                // Reports the tap as a click on release, so click listeners and accessibility see
                // it.
                performClick();
            }
        }
        // Other actions are consumed too, so the view keeps receiving the rest of the gesture,
        // including the final up.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
