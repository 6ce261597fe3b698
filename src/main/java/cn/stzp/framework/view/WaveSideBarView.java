/*
 * Lays out 27 index labels, A to Z and "#", in equal slices down the view's height and maps the
 * finger's y position to one of them. A touch down or move that lands on a new label stores it,
 * reports it once to the listener and redraws it enlarged in the accent colour. Any other action
 * clears the choice.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side index of letters A-Z and #: touching or sliding over it tells the letter under the finger
 * (once per change); the touched letter is drawn larger in the accent colour.
 */
public class WaveSideBarView extends View {

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListener mListener;
    private int mChoose = -1;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The label under the finger is y over height times 27, clamped to 0..26 so touches above
        // or below the view still pick an end; e.g. height 540 and y 100 give 100 / 540 * 27 = 5,
        // "F". The height is at least 1 so the division is defined.
        int index = (int) (event.getY() / Math.max(1, getHeight()) * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of label is reported, so sliding within one cell sends nothing.
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChange(LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            default:
                // Up, cancel and every other action clear the highlight.
                mChoose = -1;
                invalidate();
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean chosen = i == mChoose;
            mPaint.setTextSize((chosen ? 16 : 11) * density);
            mPaint.setColor(chosen ? Color.parseColor("#0378D8") : Color.parseColor("#666666"));
            // Each label is centred in its cell by offsetting the baseline by half of ascent plus
            // descent; the chosen one is 16 dp against 11 dp for the rest.
            float y = cell * i + cell / 2f - (mPaint.ascent() + mPaint.descent()) / 2f;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }
}
