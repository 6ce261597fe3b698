/*
 * Draws a fixed, unanimated pattern of ten round-capped vertical bars, evenly spaced and centred
 * on the view's middle line.
 */
package cn.stzp.framework.widget.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Voice-recording wave: a row of vertical bars of varying height around the middle line.
 */
public class LineWaveVoiceView extends View {

    private static final float[] BARS = {0.3f, 0.6f, 0.9f, 0.5f, 0.8f, 0.4f, 0.7f, 1f, 0.6f, 0.35f};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#0378D8"));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dividing by bars + 1 leaves one step of margin at each side. For example, width 220
        // gives step 20 and bars at x = 20 to 200.
        float step = getWidth() / (float) (BARS.length + 1);
        float cy = getHeight() / 2f;
        mPaint.setStrokeWidth(step / 3f);
        for (int i = 0; i < BARS.length; i++) {
            // Each entry is a fraction of the full height, split evenly above and below the
            // middle; 1f spans the whole height.
            float half = BARS[i] * getHeight() / 2f;
            float x = step * (i + 1);
            canvas.drawLine(x, cy - half, x, cy + half, mPaint);
        }
    }
}
