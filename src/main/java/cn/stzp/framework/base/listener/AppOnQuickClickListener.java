package cn.stzp.framework.base.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click per {@link #MIN_CLICK_INTERVAL} ms, so a double
 * tap does not open a page or send a request twice. The first click always passes.
 */
public abstract class AppOnQuickClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500;

    private long mLastClickTime;
    private boolean mClicked;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mClicked && now - mLastClickTime < MIN_CLICK_INTERVAL) return;
        mClicked = true;
        mLastClickTime = now;
        onFastClick(v);
    }

    /** The click that passed. */
    public abstract void onFastClick(View v);
}
