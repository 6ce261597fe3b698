/*
 * Adds the views of a list of RadarHolders as children and fades and grows them in one by one,
 * each delayed a little more than the one before. Holders and views are kept in two parallel
 * lists, index for index. onLayout walks these lists to place every view at its holder's
 * fractional centre. Any centre inside mInnerRadius is moved out to that circle, and each view is
 * kept inside the panel. destroy cancels the animations and clears both lists and the listener.
 */
package cn.stzp.framework.widget.radar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer over a RadarView where found items appear one after another, each at its holder's place
 * (kept outside the radar's inner circle). When the last one has appeared, RadarListener.onView
 * is told.
 */
public class RadarPanel extends FrameLayout {

    public interface RadarListener {
        void onView();
    }

    /**
     * Each item takes 300 ms to appear and starts 200 ms after the previous one. So three items
     * start at 0, 200 and 400 ms, and the last finishes at 700 ms.
     */
    private static final long APPEAR_DURATION = 300;
    private static final long APPEAR_STAGGER = 200;

    private final List<RadarHolder> mHolders = new ArrayList<>();
    private final List<View> mViews = new ArrayList<>();
    private float mInnerRadius;
    private RadarListener mRadarListener;

    public RadarPanel(Context context) {
        super(context);
    }

    public RadarPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInnerRadius(float innerRadius) {
        mInnerRadius = innerRadius;
        // Relayout so the items are pushed out against the new radius.
        requestLayout();
    }

    public void setRadarListener(RadarListener radarListener) {
        mRadarListener = radarListener;
    }

    public void addViews(List<RadarHolder> holders) {
        for (int i = 0; i < holders.size(); i++) {
            RadarHolder holder = holders.get(i);
            View view = holder.getView();
            // A view can have only one parent, so it is taken out of any earlier one before being
            // added here.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mHolders.add(holder);
            mViews.add(view);
            // The holder's pixel size becomes the layout size the panel measures the view with.
            addView(view, new LayoutParams(holder.getViewWidth(), holder.getViewHeight()));
            view.setAlpha(0f);
            view.setScaleX(0.3f);
            view.setScaleY(0.3f);
            final boolean last = i == holders.size() - 1;
            view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(APPEAR_DURATION)
                    .setStartDelay(i * APPEAR_STAGGER)
                    .setListener(!last ? null : new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (mRadarListener != null) {
                                mRadarListener.onView();
                            }
                        }
                    });
        }
    }

    /** Stops the appearing and takes the items away. */
    public void destroy() {
        for (View view : mViews) {
            // The listener is removed before cancelling so the cancelled last animation does not
            // report onView.
            view.animate().setListener(null).cancel();
        }
        removeAllViews();
        mViews.clear();
        mHolders.clear();
        mRadarListener = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < mViews.size(); i++) {
            RadarHolder holder = mHolders.get(i);
            View view = mViews.get(i);
            float cx = holder.getLeft() * width;
            float cy = holder.getTop() * height;
            // A place inside the inner circle is pushed out to its edge along the same direction.
            float dx = cx - width / 2f;
            float dy = cy - height / 2f;
            float distance = (float) Math.hypot(dx, dy);
            if (distance < mInnerRadius) {
                // At the exact centre there is no direction, so the item is placed straight to the
                // right at the inner radius. Example: a panel of 1000 x 800 with radius 150 and a
                // centre at (560, 400) gives distance 60 and scale 2.5, so the new centre is (650,
                // 400).
                float scale = distance == 0 ? 0 : mInnerRadius / distance;
                cx = width / 2f + (distance == 0 ? mInnerRadius : dx * scale);
                cy = height / 2f + dy * scale;
            }
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            // Clamps the view so it stays fully inside the panel; a view wider than the panel is
            // aligned to the left edge.
            int l = (int) Math.max(0, Math.min(width - w, cx - w / 2f));
            int t = (int) Math.max(0, Math.min(height - h, cy - h / 2f));
            view.layout(l, t, l + w, t + h);
        }
    }
}
