// Replacement for BaseRecyclerViewAdapterHelper 2.x (entity.MultiItemEntity), written for this project.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which of its layouts to use. */
public interface MultiItemEntity {
    int getItemType();
}
