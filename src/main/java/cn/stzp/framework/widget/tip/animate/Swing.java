package cn.stzp.framework.widget.tip.animate;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Show animation of a dialog: the content swings left and right around its centre and settles.
 */
public class Swing {
    private static final long DURATION = 1000;

    public void start(View view) {
        if (view == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, 10, -10, 6, -6, 3, -3, 0);
        animator.setDuration(DURATION);
        animator.start();
    }
}
