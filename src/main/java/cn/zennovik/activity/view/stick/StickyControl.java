/*
 * Draws a copy of the section header that owns the topmost visible row over the top of a
 * RecyclerView, as an item decoration. The builder calls any(), adapter() and setRecyclerView()
 * only store the adapter and the list. togo() must come last because it reads both and adds the
 * decoration to the list. On each draw pass the decoration walks back from the first visible
 * adapter position to the nearest header. It makes a new bound holder only when the header
 * position or view type changes, measures and lays that holder out itself, and shifts it up when
 * the following header reaches it.
 */
package cn.zennovik.activity.view.stick;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the current section header of a {@link StickyAnyAdapter} list at the top:
 * {@code StickyControl.any().adapter(a).setRecyclerView(rv).togo()}. The next header pushes the
 * pinned one up as it arrives.
 */
public class StickyControl {
    private StickyAnyAdapter<?> mAdapter;
    private RecyclerView mRecyclerView;

    public static StickyControl any() {
        return new StickyControl();
    }

    public StickyControl adapter(StickyAnyAdapter<?> adapter) {
        mAdapter = adapter;
        return this;
    }

    public StickyControl setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        return this;
    }

    public void togo() {
        mRecyclerView.addItemDecoration(new StickyHeaderDecoration(mAdapter));
    }

    private static final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
        private final StickyAnyAdapter mAdapter;
        /**
         * Holder drawn over the list. It is never attached to the RecyclerView, so the decoration
         * has to measure, lay out and draw it itself.
         */
        private RecyclerView.ViewHolder mHeaderHolder;
        /**
         * Adapter position currently bound into mHeaderHolder; it stays NO_POSITION until the
         * first header is found.
         */
        private int mHeaderPosition = RecyclerView.NO_POSITION;

        StickyHeaderDecoration(StickyAnyAdapter adapter) {
            mAdapter = adapter;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildCount() == 0) {
                return;
            }
            // Child 0 is the topmost laid-out row. Its adapter position can be NO_POSITION (-1),
            // and then the loop below does not run and nothing is drawn.
            int first = parent.getChildAdapterPosition(parent.getChildAt(0));
            int headerPosition = RecyclerView.NO_POSITION;
            // Scans back from the first visible row. With headers at 0 and 5 and row 7 on top, it
            // checks 7, 6 and 5 and stops at 5. If no earlier row is a header, nothing is pinned.
            for (int p = first; p >= 0; p--) {
                if (mAdapter.isHeader(p)) {
                    headerPosition = p;
                    break;
                }
            }
            if (headerPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int viewType = mAdapter.getItemViewType(headerPosition);
            // A new holder is created on the first draw and also whenever the pinned header
            // changes position or view type, so each section change creates and binds a fresh
            // view.
            if (mHeaderHolder == null || mHeaderHolder.getItemViewType() != viewType || mHeaderPosition != headerPosition) {
                mHeaderHolder = mAdapter.createViewHolder(parent, viewType);
                mAdapter.bindViewHolder(mHeaderHolder, headerPosition);
                mHeaderPosition = headerPosition;
            }
            View header = mHeaderHolder.itemView;
            // Width matches the list's content area. Height uses the header's own fixed layout
            // height if it has one; otherwise the header takes whatever height its content needs.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            // Laid out at 0,0 because its on-screen placement comes from the canvas translation
            // below, not from the layout bounds.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            // The next header, if it is already on screen, pushes this one up.
            int top = 0;
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && position > headerPosition && mAdapter.isHeader(position)) {
                    // Math.min keeps top at or below 0. With a 48 px header and the next header's
                    // top at 30, top is -18 and the pinned header slides up 18 px. With the next
                    // header's top at 60 the result would be 12, which is clamped to 0, so the
                    // header never moves down.
                    top = Math.min(0, child.getTop() - header.getMeasuredHeight());
                    break;
                }
            }
            c.save();
            // Shifted right by the left padding so it lines up with the rows; save and restore
            // keep this translation out of later drawing on the canvas.
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }
}
