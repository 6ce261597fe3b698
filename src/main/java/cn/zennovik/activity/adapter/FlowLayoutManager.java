/*
 * Places items like tags in reading order, and on every layout pass it adds and measures each
 * item, whether or not it is on screen. onLayoutChildren records mScrollOffset and mContentHeight.
 * scrollVerticallyBy then clamps against them and only moves the views already attached, without
 * laying anything out again.
 */
package cn.zennovik.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out like tags: left to right, wrapping to a new row when the next one does not fit.
 * The list measures to its full content height; it scrolls by itself only when scrollable is set
 * (inside a scrolling page, pass false).
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final boolean mScrollable;
    /**
     * Distance in pixels the content has been scrolled up; it is kept between 0 and max(0,
     * mContentHeight - getHeight()).
     */
    private int mScrollOffset;
    /**
     * Total height of all rows plus the top and bottom padding, as measured by the last layout
     * pass.
     */
    private int mContentHeight;

    public FlowLayoutManager(Context context, boolean scrollable) {
        mScrollable = scrollable;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure, RecyclerView measures by running a layout, which is how a
        // wrap_content list gets the height of all its rows.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every view is scrapped first, so each pass rebuilds the whole layout from an empty
        // state.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mScrollOffset = 0;
            mContentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps when the item would pass the right edge, unless it is the first item in its
            // row. An item wider than the row therefore sits alone on its row. For example, with
            // left 0, right 300 and widths of 120: the third item starts at x=240,
            // 240+120=360>300, so it moves to x=0 on the next row.
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // Each item is placed at its content position shifted up by the current scroll offset.
            layoutDecoratedWithMargins(child, x, y - mScrollOffset, x + w, y + h - mScrollOffset);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        mContentHeight = y + rowHeight + getPaddingBottom();
        // Handles content that has shrunk. With content 500, view 400 and offset 150, maxOffset is
        // 100, so the children move down by 50 and the offset becomes 100.
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        if (mScrollOffset > maxOffset) {
            offsetChildrenVertical(mScrollOffset - maxOffset);
            mScrollOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollable;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        // Clamps the request, e.g. offset 90, maxOffset 100, dy 30: target 100, consumed 10.
        // Returning the consumed amount tells RecyclerView that only part of the scroll happened.
        int target = Math.max(0, Math.min(maxOffset, mScrollOffset + dy));
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
