/*
 * Draws rings spaced one inner radius apart out to the smaller half side, plus a line from the
 * centre whose angle a repeating ValueAnimator advances. start creates the animator only once.
 * Detaching from the window cancels and clears it, so start works again after the view is attached
 * anew.
 */
package cn.stzp.framework.widget.radar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Radar: concentric rings, the innermost of a fixed radius, and a sweep line that turns once
 * start() is called.
 */
public class RadarView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mInnerRadius;
    private float mAngle;
    private ValueAnimator mAnimator;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 50 dp in pixels, which is also the spacing between rings.
        mInnerRadius = 50 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public float getInnerRadius() {
        return mInnerRadius;
    }

    public void start() {
        if (mAnimator != null) {
            // Already turning, so a second call must not add another animator.
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        // One full turn every 3000 ms at constant speed, repeated without end.
        mAnimator.setDuration(3000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(density);
        mPaint.setColor(Color.parseColor("#550378D8"));
        // Example: density 2 gives a radius of 100 px. A 600 x 500 view has outer 250, so rings
        // are drawn at 100 and 200 px.
        for (float r = mInnerRadius; r <= outer; r += mInnerRadius) {
            canvas.drawCircle(cx, cy, r, mPaint);
        }
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(Color.parseColor("#0378D8"));
        // Angle 0 points right. Since y grows downward, rising angles turn the line clockwise on
        // screen.
        double radians = Math.toRadians(mAngle);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(radians) * outer,
                cy + (float) Math.sin(radians) * outer, mPaint);
    }
}
