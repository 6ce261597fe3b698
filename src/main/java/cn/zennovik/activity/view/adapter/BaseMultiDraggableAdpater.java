/*
 * Lets rows use different layouts and be dragged to reorder. addItemType maps each type to a
 * layout; getDefItemViewType reads an item's type, and onCreateDefViewHolder uses it to pick the
 * layout. enableDragItem stores the ItemTouchHelper and toggle view id. After that,
 * onBindViewHolder gives each data row's toggle a long-click that starts the drag, so rows bound
 * before the call get no drag until they are bound again.
 */
package cn.zennovik.activity.view.adapter;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A list adapter whose rows can be reordered by dragging. Rows take their layout by type
 * (addItemType; items that are not MultiItemEntity are type 0). After enableDragItem, a long press
 * on the row's toggle view starts the drag.
 */
public abstract class BaseMultiDraggableAdpater<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray mLayouts = new SparseIntArray();
    private ItemTouchHelper mItemTouchHelper;
    private int mToggleViewId;

    public BaseMultiDraggableAdpater(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // SparseIntArray.get gives 0 for a type never passed to addItemType.
        return createBaseViewHolder(parent, mLayouts.get(viewType));
    }

    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper, int toggleViewId) {
        mItemTouchHelper = itemTouchHelper;
        mToggleViewId = toggleViewId;
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        super.onBindViewHolder(holder, position);
        // A holder counts as a data row only when its type equals the type of the data item at its
        // position minus the header rows, which keeps header views out.
        if (mItemTouchHelper == null || holder.getItemViewType() != getDefItemViewType(holder.getLayoutPosition() - getHeaderLayoutCount())) {
            return;
        }
        View toggle = holder.getView(mToggleViewId);
        // Rows whose layout lacks the toggle view cannot be dragged.
        if (toggle != null) {
            toggle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mItemTouchHelper.startDrag(holder);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }
}
