/*
 * Forwards every scroll position change of this ScrollView to a single optional listener, after
 * the framework has handled the change, together with the view itself.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll position change.
 */
public class AppScrollView extends ScrollView {

    /**
     * The view is passed along so one listener can serve several scroll views.
     */
    public interface OnScollChangedListener {
        void onScrollChanged(AppScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private OnScollChangedListener mOnScollChangedListener;

    public AppScrollView(Context context) {
        super(context);
    }

    public AppScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScollChangedListener(OnScollChangedListener listener) {
        mOnScollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Only the last listener set is called; with none set, changes are not reported.
        if (mOnScollChangedListener != null) {
            mOnScollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
