// Replacement for BaseRecyclerViewAdapterHelper 2.x (entity.IExpandable), written for this project.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub-items the adapter inserts after it on expand and removes on collapse. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of the item: 0 for top-level rows. */
    int getLevel();
}
