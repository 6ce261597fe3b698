/*
 * Places every adapter item in a grid cell by its position. position / (rows * columns) picks the
 * page, the remainder picks the row and column, and the page is shifted by its index times one
 * page length. A single scroll offset along the scroll axis, mOffset, drives layout, scrolling,
 * the page index and the scroll bar values. It is kept within [0, (pages - 1) * page length]. The
 * current page is worked out after each layout and when scrolling goes idle, and the listener
 * hears only of changes.
 */
package cn.stzp.framework.widget.recycler;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns cells, the pages side by side (HORIZONTAL) or one
 * under the other (VERTICAL), and scrolls through them. PageListener is told the number of pages
 * after each layout that changes it and the page shown when scrolling stops on another page.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    private int mOffset;
    /**
     * -1 means no layout yet, so the first layout always reports a page count and a page.
     */
    private int mPageCount = -1;
    private int mCurrentPage = -1;
    private PageListener mPageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Rows and columns are at least 1, which keeps the items-per-page and cell-size divisions
        // away from zero.
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        mOrientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
        // Replays the known page count and current page to a new listener, but only once a layout
        // has set them.
        if (mPageListener != null && mPageCount >= 0) {
            mPageListener.onPageSizeChanged(mPageCount);
            mPageListener.onPageSelect(Math.max(0, mCurrentPage));
        }
    }

    int getItemsPerPage() {
        return mRows * mColumns;
    }

    boolean isHorizontal() {
        return mOrientation == HORIZONTAL;
    }

    int getPageLength() {
        // Any orientation value other than HORIZONTAL is treated as vertical.
        return isHorizontal() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int getOffset() {
        return mOffset;
    }

    private int maxOffset() {
        // Zero pages count as one, so the limit is never negative. For example, 3 pages of 1000 px
        // give 2000.
        return Math.max(0, (Math.max(1, mPageCount) - 1) * getPageLength());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        // Ceiling division: 10 items in 2 x 4 cells give 2 pages.
        int pages = (count + getItemsPerPage() - 1) / getItemsPerPage();
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int pageHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Integer division drops the remainder. For example, 1000 px over 3 columns gives 333 px
        // cells and leaves 1 px unused.
        int cellWidth = pageWidth / mColumns;
        int cellHeight = pageHeight / mRows;
        boolean pagesChanged = pages != mPageCount;
        mPageCount = pages;
        // Clamped after the new page count is known, so removing items cannot leave the offset
        // past the last page.
        mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
            // Example with 2 x 4 cells: item 10 is on page 1 at index 2, which is column 2 of row
            // 0. It is shifted one page length along the scroll axis, minus the offset.
            int page = i / getItemsPerPage();
            int index = i % getItemsPerPage();
            int left = getPaddingLeft() + (index % mColumns) * cellWidth;
            int top = getPaddingTop() + (index / mColumns) * cellHeight;
            if (isHorizontal()) {
                left += page * pageWidth - mOffset;
            } else {
                top += page * pageHeight - mOffset;
            }
            layoutDecorated(child, left, top, left + cellWidth, top + cellHeight);
        }
        if (pagesChanged && mPageListener != null) {
            mPageListener.onPageSizeChanged(pages);
        }
        updateCurrentPage();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isHorizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !isHorizontal();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns only the amount that fit inside the range, so RecyclerView can tell it hit an
        // edge. Children move by the opposite amount.
        int consumed = consume(dx);
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = consume(dy);
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    private int consume(int delta) {
        // Example: offset 1900, limit 2000 and delta 300 give target 2000 and 100 consumed.
        int target = Math.max(0, Math.min(maxOffset(), mOffset + delta));
        int consumed = target - mOffset;
        mOffset = target;
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updateCurrentPage();
        }
    }

    private void updateCurrentPage() {
        int length = getPageLength();
        // Rounds to the nearest page: with 1000 px pages, offset 1499 is page 1 and 1500 is page
        // 2. Before measuring, the length is 0 and page 0 is used.
        int page = length <= 0 ? 0 : Math.round(mOffset / (float) length);
        if (page != mCurrentPage) {
            mCurrentPage = page;
            if (mPageListener != null) {
                mPageListener.onPageSelect(page);
            }
        }
    }

    /** Offset at which the page holding position starts. */
    int offsetOfPosition(int position) {
        // Example: position 10 with 8 items a page and 1000 px pages gives 1000.
        return position / getItemsPerPage() * getPageLength();
    }

    @Override
    public void scrollToPosition(int position) {
        // The offset is clamped, and the page reported, in the layout this request triggers.
        mOffset = offsetOfPosition(position);
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Gives only the direction (-1, 0 or 1) toward the target's page; the smooth scroller uses
        // it to decide which way to move.
        int delta = Integer.signum(offsetOfPosition(targetPosition) - mOffset);
        return isHorizontal() ? new PointF(delta, 0) : new PointF(0, delta);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return isHorizontal() ? mOffset : 0;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        // Scroll bar values: the range covers all pages, the visible extent is one page and the
        // position is the offset. The cross axis reports 0.
        return isHorizontal() ? Math.max(1, mPageCount) * getPageLength() : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return isHorizontal() ? getPageLength() : 0;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return isHorizontal() ? 0 : mOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return isHorizontal() ? 0 : Math.max(1, mPageCount) * getPageLength();
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return isHorizontal() ? 0 : getPageLength();
    }
}
