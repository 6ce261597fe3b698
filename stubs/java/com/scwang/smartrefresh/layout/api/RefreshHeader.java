// Replacement for SmartRefreshLayout v1 (api.RefreshHeader), written for this project.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A header shown above the content while it is pulled down and while refreshing. The layout tells
 * it how far it is pulled (1 = far enough to refresh on release) and when refreshing starts/ends.
 */
public interface RefreshHeader {
    View getView();

    void onMoving(float percent);

    void onRefreshing(boolean refreshing);
}
