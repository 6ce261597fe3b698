/*
 * Binds each reward entry in the grid to an item layout: it picks a pair of state icons, hides the
 * spacer on the first cell and hides the divider on the last cell.
 */
package cn.zennovik.activity.ui.atomic;

import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AtomicFusionAdapter extends BaseQuickAdapter<Atomic.RedListBean, BaseViewHolder> {
    public AtomicFusionAdapter() {
        super(R.layout.atomic_fusion_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Atomic.RedListBean item) {
        // The placeholder view is hidden only for the first item.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.placeholder, false);
        } else {
            helper.setVisible(R.id.placeholder, true);
        }

        // The divider line is hidden only on the last item; with a single item, both the
        // placeholder and the line are hidden.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
        // States 0, 1 and 2 each set a matching pair of icons; any other state sets no image, so
        // the view keeps whatever it held before.
        if (item.getState() == 0) {
            helper.setImageResource(R.id.iv_atomic_item_state, R.drawable.ic_atomic_item_disabled);
            helper.setImageResource(R.id.iv_atomic_item_state2, R.drawable.ic_atomic_item_disabled2);
        }
        if (item.getState() == 1) {
            helper.setImageResource(R.id.iv_atomic_item_state, R.drawable.ic_atomic_item_enable);
            helper.setImageResource(R.id.iv_atomic_item_state2, R.drawable.ic_atomic_item_enable2);
        }
        if (item.getState() == 2) {
            helper.setImageResource(R.id.iv_atomic_item_state, R.drawable.ic_atomic_item_forbidden);
            helper.setImageResource(R.id.iv_atomic_item_state2, R.drawable.ic_atomic_item_forbidden2);
        }
    }
}
