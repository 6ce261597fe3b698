/*
 * Plays a circular reveal or conceal on animView, centred on the middle of another view, lasting
 * DURATION milliseconds and using a decelerating curve. show and hide both go through
 * actionOtherVisible. That method converts window coordinates into animView-local ones and sizes
 * the circle to reach the corner of animView farthest from that centre. When the animation ends,
 * animView is left VISIBLE after a show or GONE after a hide. An optional AnimListener hears which
 * of the two finished; it is read only when the animation ends, so setting it after starting still
 * takes effect.
 */
package cn.zennovik.activity.ui.resume.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.DecelerateInterpolator;

/**
 * 揭露动画
 */

public class CircularRevealAnim {

    /**
     * Null until setAnimListener is called; the end callback checks for null, so no listener is
     * required.
     */
    private AnimListener mListener;

    /**
     * Passed to Animator.setDuration, so the value is in milliseconds.
     */
    public static final long DURATION = 300;

    public CircularRevealAnim() {
    }

    /**
     * The reveal is centred on view's centre, converted to animView's local coordinates; both views must already
     * be laid out, or the widths, heights and locations read here are 0.
     */
    private void actionOtherVisible(final boolean isShow, View view, final View animView) {
        // 获取 targetView 的中心坐标
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int cx = location[0] + view.getWidth() / 2;
        int cy = location[1] + view.getHeight() / 2;
        // 获取 animView 的中心坐标
        int[] location1 = new int[2];
        animView.getLocationInWindow(location1);
        int cx1 = location1[0] + animView.getWidth() / 2;
        int cy1 = location1[1] + animView.getHeight() / 2;

        // 另 targetView 的中心坐标为初始坐标
        int x, y;
        // Picks the horizontal distance from the reveal centre to animView's far edge: a centre
        // left of animView's middle measures to the right edge, otherwise to the left edge.
        // Example: animView at window (0,0) sized 1000x2000 and a centre at (900,100) give x = 900
        // here and y = 2000 - 100 = 1900 below. The radius is then about 2102, the distance to the
        // bottom-left corner, so the circle covers the whole view.
        if (cx < cx1)
            x = animView.getWidth() - (cx - location1[0]);
        else
            x = cx - location1[0];

        if (cy < cy1) // 另 targetView 的中心纵坐标为初始坐标
            y = animView.getHeight() - (cy - location1[1]);
        else
            y = cy - location1[1];

        // 勾股定理求半径
        float radius = (float) Math.sqrt(x * x + y * y);

        // 揭露动画
        float startRaidus = isShow ? 0 : radius;
        float endRaidus = isShow ? radius : 0;
        // The centre is passed relative to animView, the same offsets used to size the radius; a
        // show grows from 0 to radius, and a hide shrinks from radius to 0.
        Animator anim = ViewAnimationUtils.createCircularReveal(animView, cx - location1[0], cy - location1[1], startRaidus, endRaidus);

        // Made visible first so a show has something to draw; the end listener then settles the
        // final visibility.
        animView.setVisibility(View.VISIBLE); // 动画执行期间保持可见
        anim.setDuration(DURATION);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isShow) {
                    animView.setVisibility(View.VISIBLE);
                    if (mListener != null) {
                        mListener.onShowAnimationEnd();
                    }
                } else {
                    // Only a hide ends with GONE, so the view stops taking layout space once the
                    // circle has closed.
                    animView.setVisibility(View.GONE);
                    if (mListener != null) {
                        mListener.onHideAnimationEnd();
                    }
                }
            }
        });
        anim.start();
    }

    public void show(View view, View animView) {
        actionOtherVisible(true, view, animView);
    }

    public void hide(View view, View animView) {
        actionOtherVisible(false, view, animView);
    }

    public void setAnimListener(AnimListener listener) {
        mListener = listener;
    }

    public interface AnimListener {
        void onShowAnimationEnd();

        void onHideAnimationEnd();
    }
}
