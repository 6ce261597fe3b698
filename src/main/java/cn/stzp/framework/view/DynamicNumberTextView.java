/*
 * Shows an integer that counts upward: setNumberText stores the target and resets the text to 0,
 * and a later play() runs a 1.5-second ValueAnimator from 0 to that target, writing each
 * intermediate value as the text.
 */
package cn.stzp.framework.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Number that counts up: setNumberText sets the target (showing 0), play() counts from 0 to it.
 */
public class DynamicNumberTextView extends AppCompatTextView {

    private int mNumber;

    public DynamicNumberTextView(Context context) {
        super(context);
    }

    public DynamicNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberText(int number) {
        mNumber = number;
        setText("0");
    }

    public void play() {
        // Each call builds a fresh animator starting at 0, so replaying restarts the count, and a
        // negative target counts downward.
        ValueAnimator animator = ValueAnimator.ofInt(0, mNumber);
        animator.setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
