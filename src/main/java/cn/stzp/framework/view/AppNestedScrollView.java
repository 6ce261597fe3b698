/*
 * Tracks whether a pointer is down, using the touch events it dispatches, and passes that flag
 * with every scroll change to one listener. Scrolls during a drag report manual as true, while
 * fling or programmatic scrolls after the finger lifts report false.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports each scroll change and whether a finger is on it (a manual
 * scroll) or the change comes from a fling or from code.
 */
public class AppNestedScrollView extends NestedScrollView {

    public interface ManualScrollListener {
        void onManualScroll(NestedScrollView scrollView, int x, int y, int oldx, int oldy, boolean manual);
    }

    private ManualScrollListener mManualScrollListener;
    private boolean mTouching;

    public AppNestedScrollView(Context context) {
        super(context);
    }

    public AppNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setManualScrollListener(ManualScrollListener listener) {
        mManualScrollListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Set before super dispatches the event, so a scroll caused by this same event already
        // sees the new state.
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Only one listener is kept; with none set, changes are not reported.
        if (mManualScrollListener != null) {
            mManualScrollListener.onManualScroll(this, x, y, oldx, oldy, mTouching);
        }
    }
}
