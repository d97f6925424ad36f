/*
 * Implements OnItemDragListener with empty drag-start and drag-moving handlers, so an anonymous
 * subclass only has to provide onItemDragEnd.
 */
package cn.com.pelribex.cy7.activity.point.function;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

public abstract class SimpleItemDragListener implements OnItemDragListener {
    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder viewHolder1, int to) {

    }

}
