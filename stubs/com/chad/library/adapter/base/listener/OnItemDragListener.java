/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's OnItemDragListener (no registry serves it): told
 * when a drag of a row starts, moves it from one position to another, and ends.
 */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
