/*
 * Draws nothing until check() is called. Then a ValueAnimator moves mFraction from 0 to 1 over 400
 * ms and invalidates on each frame. onDraw paints a filled circle and, in white, the first
 * mFraction of a tick path.
 */
package cn.stzp.framework.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * Success mark: check() draws a circle and a tick, the tick drawn out in a short animation.
 */
public class AwesomeCheckView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mChecked;
    /**
     * Share of the tick length drawn, from 0 to 1; the circle is always drawn in full once
     * checked.
     */
    private float mFraction;

    public AwesomeCheckView(Context context) {
        this(context, null);
    }

    public AwesomeCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void check() {
        mChecked = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 60dp each way, for example 180px at density 3.0, unless the parent's spec
        // imposes a limit.
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mChecked) {
            return;
        }
        // Sizes come from the smaller side so the circle fits; tick points and stroke width are
        // fractions of it, for example a 9.6px stroke at a size of 120px.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#2FBF71"));
        canvas.drawCircle(cx, cy, size / 2f, mPaint);
        Path tick = new Path();
        tick.moveTo(cx - size * 0.22f, cy);
        tick.lineTo(cx - size * 0.05f, cy + size * 0.17f);
        tick.lineTo(cx + size * 0.24f, cy - size * 0.15f);
        PathMeasure measure = new PathMeasure(tick, false);
        Path drawn = new Path();
        // Copies the first mFraction of the two-segment tick into drawn, so the tick grows from
        // its left end.
        measure.getSegment(0, measure.getLength() * mFraction, drawn, true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(size * 0.08f);
        mPaint.setColor(Color.WHITE);
        canvas.drawPath(drawn, mPaint);
    }
}
