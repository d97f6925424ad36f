/*
 * Keeps the scroll as a pixel offset on one axis. On each layout or scroll it recomputes every
 * item's cell from its position: the page is position / (rows * columns), then the row and column
 * follow within that page, and pages are placed side by side or stacked. fill attaches only items
 * whose cell meets the visible area and recycles the rest. After layouts and scrolls, notifyPages
 * reports any change in the page count or in the nearest page to the PageListener. GridSnapHelper
 * reads distanceToPage and currentPageStart to settle on page starts.
 */
package cn.com.pelribex.cy7.views.grid;

import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays the items out in pages of rows x columns, filled row by row, and scrolls page after page
 * in the given orientation. A PageListener hears the number of pages and the page shown.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private final int orientation;
    /**
     * The number of items per page. pages() and fill divide by it, so rows and columns must both
     * be positive.
     */
    private final int onePageSize;
    private int offsetX;
    private int offsetY;
    /**
     * Both start at -1 so that the first notifyPages always reports the page count and the page
     * index.
     */
    private int pageCount = -1;
    private int pageIndex = -1;
    private PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
        this.onePageSize = rows * columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pages() {
        // Rounds the division up, so 13 items in pages of 6 make 3 pages.
        return (getItemCount() + onePageSize - 1) / onePageSize;
    }

    private int maxOffset() {
        // At least one page is assumed, so an empty list gives a maximum of 0 instead of a
        // negative one; 3 pages of width 300 give a maximum of 600.
        int pages = Math.max(pages(), 1);
        return (pages - 1) * (orientation == HORIZONTAL ? pageWidth() : pageHeight());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            // An empty list resets the scroll and reports 0 pages.
            offsetX = offsetY = 0;
            notifyPages();
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // Pulls the offset back when items were removed or the size changed, so the view never
        // rests past the last page.
        offsetX = Math.min(offsetX, maxOffset());
        offsetY = Math.min(offsetY, maxOffset());
        fill(recycler);
        notifyPages();
    }

    /**
     * Lays out the items whose cells meet the visible area, after recycling the current views.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Every attached view is scrapped first. Views reused below come back out of the scrap,
        // and whatever is still left in it afterwards is recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int width = pageWidth();
        int height = pageHeight();
        // Integer division leaves the leftover pixels empty at the right or bottom; a width of
        // 1000 with 3 columns gives 333px cells.
        int itemWidth = width / columns;
        int itemHeight = height / rows;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / onePageSize;
            int cell = i % onePageSize;
            // For example, with 2x3 pages, position 8 falls on page 1, cell 2, column 2, row 0.
            int left = (cell % columns) * itemWidth;
            int top = (cell / columns) * itemHeight;
            if (orientation == HORIZONTAL) {
                // Horizontal pages sit one page width apart and shift left by the scroll offset.
                left += page * width - offsetX;
            } else {
                top += page * height - offsetY;
            }
            // Cells that lie entirely outside the padded area are skipped, and a cell that only
            // touches an edge counts as outside.
            if (left + itemWidth <= 0 || left >= width || top + itemHeight <= 0 || top >= height) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // The used space passed in is everything beyond one cell, so a match-parent child
            // measures to exactly the cell size.
            measureChildWithMargins(child, width - itemWidth, height - itemHeight);
            layoutDecorated(child, getPaddingLeft() + left, getPaddingTop() + top,
                    getPaddingLeft() + left + itemWidth, getPaddingTop() + top + itemHeight);
        }
        // The scrap list is copied to an array because removeAndRecycleView changes that list
        // while it is being walked.
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    private void notifyPages() {
        int pages = pages();
        if (pages != pageCount) {
            pageCount = pages;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(pages);
            }
        }
        int size = orientation == HORIZONTAL ? pageWidth() : pageHeight();
        // Rounds to the nearest page by adding half a page before dividing. With 300px pages,
        // offset 140 is page 0 and offset 160 is page 1; a size of 0, before the first layout,
        // gives page 0.
        int index = size <= 0 ? 0 : ((orientation == HORIZONTAL ? offsetX : offsetY) + size / 2) / size;
        if (index != pageIndex) {
            pageIndex = index;
            if (pageListener != null) {
                pageListener.onPageSelect(index);
            }
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The new offset is clamped to the range 0 to maxOffset, and returning only the part
        // actually used lets RecyclerView stop at the edges. For example, offset 550 with a
        // maximum of 600 and dx 100 consumes 50.
        int target = Math.max(0, Math.min(offsetX + dx, maxOffset()));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        notifyPages();
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Applies the same clamping to the vertical offset.
        int target = Math.max(0, Math.min(offsetY + dy, maxOffset()));
        int consumed = target - offsetY;
        offsetY = target;
        fill(recycler);
        notifyPages();
        return consumed;
    }

    /**
     * Distance from the current scroll position to the start of the page holding position.
     */
    int distanceToPage(int position) {
        int page = position / onePageSize;
        // Positive when the page lies ahead of the current offset and negative when it lies
        // behind.
        return orientation == HORIZONTAL ? page * pageWidth() - offsetX : page * pageHeight() - offsetY;
    }

    /**
     * First position of the page nearest to the current scroll position.
     */
    int currentPageStart() {
        int size = orientation == HORIZONTAL ? pageWidth() : pageHeight();
        int offset = orientation == HORIZONTAL ? offsetX : offsetY;
        // Uses the same half-page rounding as notifyPages, then converts the page to its first
        // position; page 2 of 6-item pages starts at 12.
        return size <= 0 ? 0 : (offset + size / 2) / size * onePageSize;
    }

    int getOnePageSize() {
        return onePageSize;
    }

    int getOrientation() {
        return orientation;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int distance = distanceToPage(targetPosition);
        // Only the sign matters to the smooth scroller, which uses it as the direction toward the
        // target page.
        return orientation == HORIZONTAL ? new PointF(Math.signum(distance), 0) : new PointF(0, Math.signum(distance));
    }

    @Override
    public void scrollToPosition(int position) {
        int page = position / onePageSize;
        if (orientation == HORIZONTAL) {
            // Clamped so that a position on the last page does not scroll beyond it; requestLayout
            // then lays the items out at the new offset.
            offsetX = Math.min(page * pageWidth(), maxOffset());
        } else {
            offsetY = Math.min(page * pageHeight(), maxOffset());
        }
        requestLayout();
    }

    public interface PageListener {
        /**
         * Receives the new page count, which is 0 for an empty list.
         */
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    // The settle pager listeners' name for a page listener (scroll and selection of a page).
    public interface OnPageChangeListener {
        void onPageScrolled(int pageIndex);

        void onPageSelected(int pageIndex);
    }
}
