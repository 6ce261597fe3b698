/*
 * Adds spacing around RecyclerView items. With span count 0 it acts as a list: normal space goes
 * before each item along the chosen axis, with separate space before the first item and after the
 * last. With a span count it splits the horizontal space across columns and puts normal space
 * above every item.
 */
package cn.zennovik.activity.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AppRvSpaceDecorator extends RecyclerView.ItemDecoration {
    private int mNormalSpace;
    /**
     * 0 selects list mode; the grid constructor sets it.
     */
    private int mGridSpanCount = 0;
    private boolean mVertical = true;
    private int mFirstTopSpace = 0;
    private int mLastBottomSpace = 0;


    public AppRvSpaceDecorator(int normalSpace, int grid) {
        mNormalSpace = normalSpace;
        mGridSpanCount = grid;
    }

    /**
     * Vertical list with first and last spacing 0, so the first item gets no top space.
     */
    public AppRvSpaceDecorator(int normalSpace) {
        mNormalSpace = normalSpace;
    }

    /**
     * First and last spacing apply along the axis: top and bottom when vertical, left and right
     * when horizontal.
     */
    public AppRvSpaceDecorator(int firstSpace, int lastSpace, int normalPace, boolean isVertical) {
        mFirstTopSpace = firstSpace;
        mLastBottomSpace = lastSpace;
        mNormalSpace = normalPace;
        mVertical = isVertical;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no adapter the offsets are left untouched.
        if (parent.getAdapter() == null) {
            return;
        }
        if (mGridSpanCount == 0) {
            if (mVertical) {
                outRect.top = mNormalSpace;
                outRect.bottom = 0;

                // Example with 5 items, normal 8, first 16, last 24: position 0 gets top 16,
                // positions 1 to 3 get top 8, and position 4 gets top 8 and bottom 24. A single
                // item takes the first branch, so it gets no last spacing.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = mFirstTopSpace;
                    outRect.bottom = 0;
                } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.top = mNormalSpace;
                    outRect.bottom = mLastBottomSpace;
                } else {
                    outRect.top = mNormalSpace;
                    outRect.bottom = 0;

                }
            } else {
                outRect.left = mNormalSpace;
                outRect.right = 0;
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = mFirstTopSpace;
                    outRect.right = 0;
                } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = mNormalSpace;
                    outRect.right = mLastBottomSpace;
                } else {
                    outRect.left = mNormalSpace;
                    outRect.right = 0;
                }
            }
        } else {
            // spread the spacing evenly across the columns of the grid
            int postion = parent.getChildAdapterPosition(view);
            // The column comes from position modulo span, which assumes every item fills one span.
            int column = postion % mGridSpanCount;
            // Example with span 3 and space 12: column 0 gets left 0 and right 8, column 1 gets 4
            // and 4, column 2 gets 8 and 0. Each column gives up 8, so widths stay equal.
            outRect.left = mNormalSpace * column / mGridSpanCount;
            outRect.right = mNormalSpace - (column + 1) * mNormalSpace / mGridSpanCount;
            // Every item gets normal space above it, including the first row; bottom is not set.
            outRect.top = mNormalSpace;
        }
    }
}
