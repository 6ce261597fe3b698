// Replacement for SmartRefreshLayout v1 (header.TaurusHeader), written for this project.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A 100 dp sky-blue refresh header with a spinner that turns while refreshing (placeholder art). */
public class TaurusHeader extends FrameLayout implements RefreshHeader {
    private final ProgressBar progress;

    public TaurusHeader(Context context) {
        this(context, null);
    }

    /**
     * This header is only a spinner on a plain blue strip. The library's TaurusHeader draws an
     * animated plane flying through clouds.
     */
    public TaurusHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#7FC4F5"));
        int height = (int) (100 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(INVISIBLE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(float percent) {
        progress.setVisibility(percent > 0 ? VISIBLE : INVISIBLE);
        progress.setAlpha(Math.min(1f, percent));
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        progress.setVisibility(refreshing ? VISIBLE : INVISIBLE);
        progress.setAlpha(1f);
    }
}
