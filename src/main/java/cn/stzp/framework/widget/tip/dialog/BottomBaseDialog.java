/*
 * Base for dialogs pinned full width to the bottom of the window, with a slide-down close that
 * ends in an ordinary dismiss.
 */
package cn.stzp.framework.widget.tip.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import cn.zennovik.activity.R;

/**
 * Dialog along the bottom of the screen, full width; it slides in and out from the bottom.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    private static final long DISMISS_ANIM_DURATION = 200;
    private boolean mDismissing;

    public BottomBaseDialog(Context context) {
        super(context, R.style.FwDialog_Bottom);
    }

    @Override
    protected void applyWindowLayout(Window window) {
        if (window == null) {
            return;
        }
        // Replaces the base's width-scale sizing, so widthScale has no effect here.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Slides the content down, then dismisses. */
    public void dismissWithAnim() {
        // With no content or no window showing there is nothing to slide, so it closes at once.
        if (mContentView == null || !isShowing()) {
            dismiss();
            return;
        }
        // Repeated calls during the slide start only one animation; dismiss clears the flag.
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        mContentView.animate().translationY(mContentView.getHeight()).setDuration(DISMISS_ANIM_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }).start();
    }

    @Override
    public void dismiss() {
        mDismissing = false;
        if (mContentView != null) {
            // Undoes the slide, because the same content view is shown again on the next show.
            mContentView.setTranslationY(0);
        }
        super.dismiss();
    }
}
