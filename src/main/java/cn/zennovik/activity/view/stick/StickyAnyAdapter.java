package cn.zennovik.activity.view.stick;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A multi-type list whose header rows (isHeader) stay pinned at the top while their section
 * scrolls under them, once attached with {@link StickyControl}.
 */
public abstract class StickyAnyAdapter<K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<MultiItemEntity, K> {

    public StickyAnyAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
    }

    /**
     * Whether the row at this adapter position is a section header that should stick.
     */
    public abstract boolean isHeader(int position);
}
