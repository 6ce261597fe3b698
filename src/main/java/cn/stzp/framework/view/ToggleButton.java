/*
 * Draws a pill-shaped switch whose track colour and knob side follow one boolean. A click calls
 * toggleOn or toggleOff, which set the flag through setToggleOn or setToggleOff and then report
 * the new state to the listener. Calling the set methods directly changes the picture without any
 * report. When the view is disabled the track takes a third colour whatever the state.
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
 * On/off switch. A tap flips it and tells OnToggleChanged. toggleOn/toggleOff set the state and
 * tell the listener; setToggleOn/setToggleOff only set the state.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private static final int COLOR_ON = Color.parseColor("#0378D8");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private boolean mToggleOn;
    private OnToggleChanged mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through toggleOff and toggleOn rather than the setters, so a tap reaches
                // the listener when one is set.
                if (mToggleOn) {
                    toggleOff();
                } else {
                    toggleOn();
                }
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    public boolean getToggleState() {
        return mToggleOn;
    }

    public void toggleOn() {
        setToggleOn();
        notifyToggle();
    }

    public void toggleOff() {
        setToggleOff();
        notifyToggle();
    }

    public void setToggleOn() {
        mToggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        mToggleOn = false;
        invalidate();
    }

    private void notifyToggle() {
        if (mListener != null) {
            // Reports the state as it is after the change; with no listener nothing is sent.
            mListener.onToggle(mToggleOn);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 48 by 28 dp unless the parent's measure spec decides otherwise.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // A radius of half the height makes the track a pill; the knob is 8% of the height
        // smaller, so at 56 px high it has radius 28 - 4.48 = 23.52 and is centred at x = 28 when
        // off or width - 28 when on.
        float radius = height / 2f;
        mPaint.setColor(isEnabled() ? (mToggleOn ? COLOR_ON : COLOR_OFF) : Color.parseColor("#EEEEEE"));
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        float knob = radius - height * 0.08f;
        canvas.drawCircle(mToggleOn ? width - radius : radius, radius, knob, mPaint);
    }
}
