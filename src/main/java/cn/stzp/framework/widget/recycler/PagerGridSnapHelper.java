/*
 * Snaps scrolling of a PagerGridLayoutManager to page starts. A fling goes through
 * findTargetSnapPosition, which picks the first position of the page to land on. A stop without a
 * fling goes through findSnapView, which picks the first view of the nearest page.
 * calculateDistanceToFinalSnap turns the chosen view into the scroll still needed along the
 * manager's one axis. Any other layout manager gets no snapping.
 */
package cn.stzp.framework.widget.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Makes a PagerGridLayoutManager stop on whole pages: a fling moves one page in its direction,
 * a slow drag settles on the nearest page.
 */
public class PagerGridSnapHelper extends SnapHelper {

    public PagerGridSnapHelper() {
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
            // The distance is the scroll offset of the target's position minus the current offset,
            // so it is negative when the page lies behind; only the scroll axis gets it.
            int distance = manager.offsetOfPosition(manager.getPosition(targetView)) - manager.getOffset();
            out[manager.isHorizontal() ? 0 : 1] = distance;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int length = manager.getPageLength();
        if (length <= 0) {
            return null;
        }
        // Rounds to the nearest page: offset 1600 with page length 1000 gives page 2. The result
        // is null if that page's first view is not laid out.
        int page = Math.round(manager.getOffset() / (float) length);
        return manager.findViewByPosition(page * manager.getItemsPerPage());
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int length = manager.getPageLength();
        if (length <= 0 || manager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = manager.isHorizontal() ? velocityX : velocityY;
        // Truncation gives the page under the current start, and only a positive velocity steps
        // forward.
        int page = manager.getOffset() / length;
        if (velocity > 0) {
            page++;
        }
        // Clamped to the real pages: with offset 1500, length 1000, 25 items and 10 per page, page
        // 1 becomes 2 and lastPage is 24/10 = 2, so it returns 20.
        int lastPage = (manager.getItemCount() - 1) / manager.getItemsPerPage();
        page = Math.max(0, Math.min(lastPage, page));
        return page * manager.getItemsPerPage();
    }
}
