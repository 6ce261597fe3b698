/*
 * Lays its children out edge to edge vertically, each one the full size of this layout, and moves
 * between them by animating the scroll position. scrollTo(page) animates scrollY over 500 ms to
 * page times the current height and then reports that page to the listener. onMeasure and onLayout
 * give every child the same height, so each page * getHeight() target lands on a child's top edge.
 */
package cn.stzp.framework.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stack of full-height pages, one under the other. scrollTo(page) slides to that page (it may be
 * called from any thread) and then tells ScrollListener.onFinish(page).
 */
public class FullViewLayout extends LinearLayout {

    public interface ScrollListener {
        void onFinish(int type);
    }

    private ScrollListener mListener;

    public FullViewLayout(Context context) {
        this(context, null);
    }

    public FullViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(ScrollListener listener) {
        mListener = listener;
    }

    public void scrollTo(final int page) {
        // Posting runs the animation on the UI thread, which is what lets other threads call this
        // method, and it reads the height and scrollY at the moment the runnable runs.
        post(new Runnable() {
            @Override
            public void run() {
                // The slide starts from the current scroll position, so the motion is continuous.
                // For example, with page 2 and a height of 800 the target scrollY is 1600.
                ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), page * getHeight());
                animator.setDuration(500);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // This resolves to View.scrollTo(int, int), not this class's one-argument
                        // scrollTo.
                        scrollTo(0, (int) animation.getAnimatedValue());
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mListener != null) {
                            mListener.onFinish(page);
                        }
                    }
                });
                animator.start();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure mode is ignored, and every child is forced to exactly this width and height,
        // so each child fills one page.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are parent-relative from top 0. With a height of 800, child i spans i*800 to
        // (i+1)*800, which is exactly where the scroll targets fall.
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }
}
