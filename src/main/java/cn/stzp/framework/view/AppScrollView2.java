/*
 * Same reporting as AppScrollView but built on a NestedScrollView, so it can take part in nested
 * scrolling; after super has run, each position change goes to one optional listener.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports each scroll position change.
 */
public class AppScrollView2 extends NestedScrollView {

    public interface OnScollChangedListener {
        void onScrollChanged(AppScrollView2 scrollView, int x, int y, int oldx, int oldy);
    }

    private OnScollChangedListener mOnScollChangedListener;

    public AppScrollView2(Context context) {
        super(context);
    }

    public AppScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScollChangedListener(OnScollChangedListener listener) {
        mOnScollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Passing this view lets one listener tell several scroll views apart; with no listener
        // set, the change is not reported.
        if (mOnScollChangedListener != null) {
            mOnScollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
