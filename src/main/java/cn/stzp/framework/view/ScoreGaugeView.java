/*
 * Draws a circular dial as two arcs on the same square: a track of the full configured sweep, then
 * a second arc whose sweep is scaled by progress over max, with the progress number optionally
 * centred on top. Subclasses fix max, start angle, sweep and whether the number shows through the
 * protected constructor, and setMax and setProgressValue keep progress within 0..max and trigger a
 * redraw.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dial of the recruit-efficiency screens: a grey ring with the progress part of it drawn in blue
 * and, for score dials, the value in the middle. Base of the score and loading dials.
 */
public class ScoreGaugeView extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStartAngle;
    private final float mSweepAngle;
    private final boolean mShowValue;
    private int mMax;
    private int mProgress;

    protected ScoreGaugeView(Context context, AttributeSet attrs, int max, float startAngle,
                             float sweepAngle, boolean showValue) {
        super(context, attrs);
        mMax = max;
        mStartAngle = startAngle;
        mSweepAngle = sweepAngle;
        mShowValue = showValue;
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 8 dp wide, and the round caps make both ends of each arc rounded.
        mRingPaint.setStrokeWidth(8 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#0378D8"));
        mTextPaint.setFakeBoldText(true);
    }

    public void setMax(int max) {
        mMax = Math.max(1, max);
        // Lowering max pulls the current progress down with it, so the progress arc never runs
        // past the track.
        mProgress = Math.min(mProgress, mMax);
        invalidate();
    }

    /** The value, limited to 0..max. */
    public void setProgressValue(int value) {
        mProgress = Math.max(0, Math.min(mMax, value));
        invalidate();
    }

    public int getProgressValue() {
        return mProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 120 dp square unless the parent's measure spec forces another size.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is the largest centred square, shrunk by one stroke width on each side so the
        // thick stroke stays inside the view; e.g. 300x200 px with a 16 px stroke gives side 200
        // and an oval from (66,16) to (234,184).
        float inset = mRingPaint.getStrokeWidth();
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2f + inset;
        float top = (getHeight() - side) / 2f + inset;
        mOval.set(left, top, left + side - 2 * inset, top + side - 2 * inset);
        mRingPaint.setColor(Color.parseColor("#E8EEF7"));
        canvas.drawArc(mOval, mStartAngle, mSweepAngle, false, mRingPaint);
        mRingPaint.setColor(Color.parseColor("#0378D8"));
        // The progress sweep is proportional: sweep 270, progress 30 and max 100 draw 81 degrees.
        canvas.drawArc(mOval, mStartAngle, mSweepAngle * mProgress / mMax, false, mRingPaint);
        if (mShowValue) {
            mTextPaint.setTextSize(side / 4f);
            // Shifting the baseline by half of ascent plus descent centres the digits vertically
            // on the view's middle.
            canvas.drawText(String.valueOf(mProgress), getWidth() / 2f,
                    getHeight() / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
        }
    }
}
