/*
 * On each draw it finds the nearest header at or above the first visible row and draws a private,
 * cached copy of that header's holder over the list. If the next header's top has reached the
 * pinned one's height, it shifts the copy up. The copy is never attached to the RecyclerView; it
 * is measured and laid out by hand.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.view;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header row of the group at the top of the list drawn over it while the group scrolls
 * by; the next group's header pushes it up. Header rows are the rows of the view types registered
 * with {@link #registerTypePinnedHeader}, for the positions whose creator answers true.
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    /** Decides whether the row at {@code adapterPosition} (of a registered type) is a pinned header. */
    public interface PinnedHeaderCreator {
        boolean create(RecyclerView parent, int adapterPosition);
    }

    /**
     * Keyed by view type. Registering the same type again replaces its creator.
     */
    private final SparseArray<PinnedHeaderCreator> mCreators = new SparseArray<>();
    /**
     * One holder is reused across draws. It is rebuilt only when the header's type changes, and
     * rebound only when its position changes.
     */
    private RecyclerView.ViewHolder mHeaderHolder;
    private int mHeaderPosition = RecyclerView.NO_POSITION;

    public void registerTypePinnedHeader(int itemType, PinnedHeaderCreator creator) {
        mCreators.put(itemType, creator);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // If the first child has no adapter position (-1), the loop below does not run and nothing
        // is drawn.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = RecyclerView.NO_POSITION;
        // Walks back from the first visible row, so the header found can lie above the screen,
        // e.g. rows 12..30 visible with a header at 7.
        for (int p = first; p >= 0; p--) {
            if (isPinnedHeader(parent, adapter, p)) {
                headerPosition = p;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View header = headerView(parent, adapter, headerPosition);
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(child);
            if (p > headerPosition && isPinnedHeader(parent, adapter, p) && child.getTop() < header.getHeight()) {
                // Example: header height 48 and the next header's top at 30 give offset -18, so
                // the pinned copy is drawn 18 px above the top and appears pushed.
                offset = child.getTop() - header.getHeight();
                break;
            }
        }
        c.save();
        // Shifts right by the left padding to match the width used in measuring; the vertical
        // shift is only the push offset.
        c.translate(parent.getPaddingLeft(), offset);
        header.draw(c);
        c.restore();
    }

    private boolean isPinnedHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        // Guards positions that are out of range, such as -1.
        if (position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        PinnedHeaderCreator creator = mCreators.get(adapter.getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }

    @SuppressWarnings("unchecked")
    private View headerView(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        int type = adapter.getItemViewType(position);
        if (mHeaderHolder == null || mHeaderHolder.getItemViewType() != type) {
            mHeaderHolder = adapter.createViewHolder(parent, type);
            // Resetting the position forces the new holder to be bound below.
            mHeaderPosition = RecyclerView.NO_POSITION;
        }
        if (mHeaderPosition != position) {
            adapter.bindViewHolder(mHeaderHolder, position);
            mHeaderPosition = position;
            View view = mHeaderHolder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A fixed layout height is kept exactly; otherwise the header measures itself with no
            // height limit.
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return mHeaderHolder.itemView;
    }
}
