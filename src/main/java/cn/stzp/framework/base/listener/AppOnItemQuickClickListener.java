package cn.stzp.framework.base.listener;

import android.os.SystemClock;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** An item click listener that lets through one click per 500 ms; the first click always passes. */
public abstract class AppOnItemQuickClickListener implements BaseQuickAdapter.OnItemClickListener {

    private long mLastClickTime;
    private boolean mClicked;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long now = SystemClock.elapsedRealtime();
        if (mClicked && now - mLastClickTime < AppOnQuickClickListener.MIN_CLICK_INTERVAL) return;
        mClicked = true;
        mLastClickTime = now;
        onFastClick(adapter, view, position);
    }

    public abstract void onFastClick(BaseQuickAdapter adapter, View view, int position);
}
