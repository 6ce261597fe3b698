/*
 * Draws a centred row of round dots, one per page, with the current page's dot in a different
 * colour. setCount and onPageSelected change the state and redraw, and onMeasure and onDraw use
 * the same spacing, so the measured width fits the drawn row.
 */
package cn.stzp.framework.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of page dots, the selected page's dot in the accent colour. Pages are set with setCount and
 * the selection with onPageSelected.
 */
public class FlycoPageIndicaor extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mCurrent;

    public FlycoPageIndicaor(Context context) {
        this(context, null);
    }

    public FlycoPageIndicaor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The selection moves only with onPageSelected, so it always jumps from dot to dot. */
    public FlycoPageIndicaor setIsSnap(boolean isSnap) {
        return this;
    }

    public void setCount(int count) {
        mCount = Math.max(0, count);
        // Keeps the selection in range when pages shrink: with 5 pages at index 4, setCount(3)
        // moves it to 2, and setCount(0) gives 0.
        mCurrent = Math.min(mCurrent, Math.max(0, mCount - 1));
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        if (position >= 0 && position < mCount) {
            mCurrent = position;
            invalidate();
        }
    }

    private float dot() {
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dot = dot();
        // Dots and the gaps between them are each one dot wide: with 6 px dots and 3 pages, 3*6 +
        // 2*6 = 30 px plus padding.
        int width = (int) (mCount * dot + Math.max(0, mCount - 1) * dot) + getPaddingLeft() + getPaddingRight();
        int height = (int) dot + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dot = dot();
        float total = mCount * dot + Math.max(0, mCount - 1) * dot;
        float left = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? Color.parseColor("#0378D8") : Color.parseColor("#D8D8D8"));
            // Centres are two dots apart, the first half a dot in from the left edge of the
            // centred row.
            canvas.drawCircle(left + dot / 2f + i * 2 * dot, cy, dot / 2f, mPaint);
        }
    }
}
