/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (no registry serves it): an item
 * that names its view type for BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
