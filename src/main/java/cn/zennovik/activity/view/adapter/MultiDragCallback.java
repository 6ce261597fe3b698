/*
 * ItemTouchHelper callback for the reorderable lists. It allows vertical drags, plus sideways ones
 * in a grid, and disables swiping and the helper's own long-press start. It reports each drag
 * stage to the DraggableController: onSelectedChanged reports the start, onMoved each swap and
 * clearView the end.
 */
package cn.zennovik.activity.view.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.DraggableController;

/**
 * Drives a drag-to-reorder list: rows move up and down (and sideways in a grid) and are never
 * swiped away. Drags are started by the adapter (BaseMultiDraggableAdpater.enableDragItem).
 */
public class MultiDragCallback extends ItemTouchHelper.Callback {
    private final DraggableController mController;

    public MultiDragCallback(DraggableController controller) {
        mController = controller;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Left and right are added only for GridLayoutManager, where a cell has neighbours beside
        // it.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // Zero swipe flags mean no row can be swiped away.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags begin only through startDrag from the adapter's toggle long-press, not from a long
        // press anywhere on the row.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // A row only takes the place of a row with the same view type; returning false keeps
        // onMoved from running for that target.
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, int fromPos,
                        @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        mController.onItemDragMoving(source, target);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // A drag start arrives as ACTION_STATE_DRAG with the row; when the drag ends the state
        // returns to idle with a null holder, hence the null check.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            mController.onItemDragStart(viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs once the interaction is over and the row's view has been reset, so this
        // is where the controller learns the drag ended.
        mController.onItemDragEnd(viewHolder);
    }

    /**
     * Left empty because swiping is off, so this is never called.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
