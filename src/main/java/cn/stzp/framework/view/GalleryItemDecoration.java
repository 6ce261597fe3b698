package cn.stzp.framework.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * For a horizontal gallery whose items are itemWidthDp wide: pads the first and last item so that
 * each item can be centred in the list.
 */
public class GalleryItemDecoration extends RecyclerView.ItemDecoration {

    private final int mItemWidth;
    private final int mItemGap;

    public GalleryItemDecoration(Context context, int itemWidthDp) {
        float density = context.getResources().getDisplayMetrics().density;
        mItemWidth = (int) (itemWidthDp * density + 0.5f);
        mItemGap = (int) (10 * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int side = Math.max(mItemGap / 2, (parent.getWidth() - mItemWidth) / 2);
        outRect.left = position == 0 ? side : mItemGap / 2;
        outRect.right = position == state.getItemCount() - 1 ? side : mItemGap / 2;
    }
}
