// Replacement for BaseRecyclerViewAdapterHelper 2.x (DraggableController), written for this project.
package com.chad.library.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Drag-to-reorder for a BaseQuickAdapter, driven by an ItemTouchHelper callback that reports the
 * drag through onItemDragStart / onItemDragMoving / onItemDragEnd. Moving swaps the items in the
 * adapter's data list and moves the rows. Starting a drag (which row, which view) is up to the
 * callback and the adapter.
 */
public class DraggableController {
    private final BaseQuickAdapter mAdapter;

    public DraggableController(BaseQuickAdapter adapter) {
        mAdapter = adapter;
    }

    /** The data position of a holder's row (adapter position minus the header row). */
    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - mAdapter.getHeaderLayoutCount();
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
    }

    /** Moves the dragged item to the target's place, one swap per step, and moves the row. */
    @SuppressWarnings("unchecked")
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        List data = mAdapter.getData();
        if (!inRange(from, data) || !inRange(to, data)) {
            return;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        mAdapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
    }

    private static boolean inRange(int position, List data) {
        return position >= 0 && position < data.size();
    }
}
