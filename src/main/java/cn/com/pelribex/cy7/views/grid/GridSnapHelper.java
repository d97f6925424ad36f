/*
 * Plugs page snapping into RecyclerView's SnapHelper. findSnapView picks a view on the nearest
 * page, and calculateDistanceToFinalSnap scrolls by the distance from the current offset to that
 * view's page start. findTargetSnapPosition uses the fling velocity to pick the first position of
 * the next, previous or nearest page. All of the page arithmetic is delegated to
 * PagerGridLayoutManager.
 */
package cn.com.pelribex.cy7.views.grid;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Snaps a PagerGridLayoutManager to whole pages: a fling moves one page in its direction, a slow
 * drag settles on the nearest page.
 */
public class GridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // The distance goes on the axis the manager scrolls along, and the other axis stays 0.
        int distance = manager.distanceToPage(manager.getPosition(targetView));
        return manager.getOrientation() == PagerGridLayoutManager.HORIZONTAL ? new int[]{distance, 0} : new int[]{0, distance};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int start = manager.currentPageStart();
        View view = layoutManager.findViewByPosition(start);
        if (view != null) {
            return view;
        }
        // When the page's first item is not attached, any attached child on that page gives the
        // same page distance.
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            int position = manager.getPosition(child);
            if (position >= start && position < start + manager.getOnePageSize()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || layoutManager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int velocity = manager.getOrientation() == PagerGridLayoutManager.HORIZONTAL ? velocityX : velocityY;
        int start = manager.currentPageStart();
        int distance = manager.distanceToPage(start);
        // Moves forward only if the nearest page's start is at or behind the current offset, so
        // that a drag already past half a page is not counted twice. With 100px pages and offset
        // 40, the nearest page is 0 and its distance is -40, so a positive velocity targets page
        // 1; at offset 60, page 1 is already the nearest and stays the target.
        if (velocity > 0 && distance <= 0) {
            start += manager.getOnePageSize();
        } else if (velocity < 0 && distance >= 0) {
            start -= manager.getOnePageSize();
        }
        // Clamped to a valid adapter position, so a target beyond the last page points at the last
        // item.
        return Math.max(0, Math.min(start, layoutManager.getItemCount() - 1));
    }
}
