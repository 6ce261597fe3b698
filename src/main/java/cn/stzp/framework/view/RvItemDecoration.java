package cn.stzp.framework.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a linear list: a space before the first item, a space after the last one, and a
 * gap between items, along the list's direction.
 */
public class RvItemDecoration extends RecyclerView.ItemDecoration {

    private final boolean mHorizontal;
    private final int mFirstSpace;
    private final int mLastSpace;
    private final int mItemSpace;

    /**
     * @param horizontal true for a horizontal list
     * @param firstSpace px before the first item
     * @param lastSpace  px after the last item
     * @param itemSpace  px between two items
     */
    public RvItemDecoration(boolean horizontal, int firstSpace, int lastSpace, int itemSpace) {
        mHorizontal = horizontal;
        mFirstSpace = firstSpace;
        mLastSpace = lastSpace;
        mItemSpace = itemSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int start = position == 0 ? mFirstSpace : mItemSpace;
        int end = position == count - 1 ? mLastSpace : 0;
        if (mHorizontal) {
            outRect.set(start, 0, end, 0);
        } else {
            outRect.set(0, start, 0, end);
        }
    }
}
