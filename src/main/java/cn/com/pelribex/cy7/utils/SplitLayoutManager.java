/*
 * Lays out adapter items in one line along a single scroll axis, each item centred in an equal
 * slot of total space divided by spanCount, so spanCount items fill the viewport. scrollOffset is
 * the shared state: the scroll methods clamp and update it, recycle the views whose slots left the
 * range, shift the remaining children, and then layoutItems fills from firstItemIndex backward and
 * endItemIndex forward. isItemVisible decides which slots belong on screen, and it keeps one extra
 * slot before the viewport. The constructor must call setOrientation before anything reads
 * getSpanSize, because that call creates the orientationHelper.
 */
package cn.com.pelribex.cy7.utils;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SplitLayoutManager extends RecyclerView.LayoutManager {

    /** 尺寸变换工具类  */
    private OrientationHelper orientationHelper;

    private int orientation = OrientationHelper.HORIZONTAL;
    private int spanCount = 1;
    private int firstItemIndex = 0;
    /**
     * firstItemIndex is the lowest attached position; endItemIndex is one past the highest,
     * because fillEnd lays out position endItemIndex and then increments it.
     */
    private int endItemIndex = 0;
    /**
     * Pixels scrolled along the main axis, measured from the start of item 0's slot.
     */
    private int scrollOffset;


    private void setOrientation(int orientation) {

        // The null test makes the constructor's first call create the helper even when the
        // requested orientation equals the HORIZONTAL default.
        if (this.orientation != orientation || orientationHelper == null) {
            // 在该对象创建时，已经根据orientation创建了指定尺寸对象
            orientationHelper = OrientationHelper.createOrientationHelper(this, orientation);
            this.orientation = orientation;
            //重新创建时
            requestLayout();
        }

    }

    private void setSpanCount(int spanCount) {
        // The slot size depends on spanCount, so a change needs a new layout.
        if (this.spanCount != spanCount) {
            this.spanCount = spanCount;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // The cross axis fills the parent; the main axis wraps content, and measureChild later
        // bounds that to one slot.
        if (orientation == OrientationHelper.HORIZONTAL) {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            //VERTICAL by default
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure on, RecyclerView can size itself to wrap_content by running this
        // layout during measure.
        return true;
    }

    public SplitLayoutManager(int orientation, int spanCount) {
        setOrientation(orientation);
        setSpanCount(spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        /***分三种情况：1、没有item时，需要remove已经填充的视图；2、pre-layout,是因为动画支持，不需要摆放view；3、正常layout操作**/
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }
        // A pre-layout with nothing attached has no old positions to keep for animations, so it
        // places nothing.
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }
        // 1、正常layout
        // 把当前所有见到的视图都移除
        detachAndScrapAttachedViews(recycler);
        // 滑动主轴方向的偏移量记录: kept, but pulled back to the last full screen when the items
        // got fewer
        scrollOffset = Math.max(0, Math.min(scrollOffset, getSpanSize() * getItemCount() - orientationHelper.getTotalSpace()));
        // Both indices start at the first slot visible at that offset, so fillStart adds nothing
        // and fillEnd lays out from there.
        firstItemIndex = endItemIndex = scrollOffset > 0 ? (scrollOffset - 1) / getSpanSize() : 0;
        layoutItems(recycler,state);

    }

    private void layoutItems(RecyclerView.Recycler recycler,RecyclerView.State state) {
        fillStart(recycler, state);
        fillEnd(recycler, state);
    }

    private void fillStart(RecyclerView.Recycler recycler,RecyclerView.State state) {
        // Walks back from the slot before firstItemIndex down to 0. Unlike fillEnd, it does not
        // stop at an invisible slot; it checks every lower position.
        for (int i = firstItemIndex - 1; i >= 0; i--) {
            if (isItemVisible(i)) {

                // 这代码看起来会频繁创建view, 但是recycler做了缓存管理
                View view = recycler.getViewForPosition(i);
                addView(view);
                // 起始材料屏幕标识减1
                firstItemIndex--;

                int width, height, widthSpace, heightSpace, left, top, right, bottom;
                // orientation为vertical的定宽 摆放最下面的view
                if (orientation == RecyclerView.VERTICAL) {
                    measureChild(view);
                    width = getDecoratedMeasuredWidth(view);
                    height = getDecoratedMeasuredHeight(view);
                    // The leftover slot space is split to centre the view: slot 300, view 200
                    // gives 50 above. Item 2 at offset 250 then gets top = 600 + 50 - 250 = 400.
                    heightSpace = getSpanSize() - height;
                    left = getPaddingLeft();
                    top = getSpanSize() * i + heightSpace / 2 - scrollOffset;
                    right = left + width;
                    bottom = top + height;
                }
                // orientation为horizontal 摆放最右面的view
                else {
                    measureChild(view);
                    width = getDecoratedMeasuredWidth(view);
                    height = getDecoratedMeasuredHeight(view);
                    widthSpace = getSpanSize() - width;
                    left = getSpanSize() * i + widthSpace / 2 - scrollOffset;
                    top = getPaddingTop();
                    right = left + width;
                    bottom = top + height;

                }
                // 具体摆放view
                layoutDecoratedWithMargins(view, left, top, right, bottom);

            }
        }
    }

    private void fillEnd(RecyclerView.Recycler recycler,RecyclerView.State state) {
        // 遇到第一个不可见的item即停止
        for (int i = endItemIndex; i < getItemCount() && isItemVisible(i); i++) {
            // 这代码看起来会频繁创建view, 但是recycler做了缓存管理
            View view = recycler.getViewForPosition(i);
            addView(view);
            // 最后一个材料屏幕标识加1
            endItemIndex++;

            int width, height, widthSpace, heightSpace, left, top, right, bottom;
            if (orientation == RecyclerView.VERTICAL) {
                measureChild(view);
                width = getDecoratedMeasuredWidth(view);
                height = getDecoratedMeasuredHeight(view);
                heightSpace = getSpanSize() - height;
                left = getPaddingLeft();
                top = getSpanSize() * i + heightSpace / 2 - scrollOffset;
                right = left + width;
                bottom = top + height;
            } else {
                measureChild(view);
                width = getDecoratedMeasuredWidth(view);
                height = getDecoratedMeasuredHeight(view);
                widthSpace = getSpanSize() - width;
                left = getSpanSize() * i + widthSpace / 2 - scrollOffset;
                top = getPaddingTop();
                right = left + width;
                bottom = top + height;

            }
            // 具体摆放view
            layoutDecoratedWithMargins(view, left, top, right, bottom);
        }
    }


    /**
     * 是否item是否可见 (加上缓存的)
     *
     * @param index 从零开始记录的位置
     * @return ture or false.
     */
    private boolean isItemVisible(int index) {
        int start = getSpanSize() * index;
        // With total 900, span 300 and offset 250, item 0 (start 0 ≥ -50) through item 3 (start
        // 900 < 1150) count as visible, while item 4 (start 1200) does not.
        return start >= scrollOffset - getSpanSize() && start < scrollOffset + orientationHelper.getTotalSpace();
    }

    private void measureChild(View child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

        // Decorations and margins are subtracted from the available size when the child spec is
        // built.
        int heightUsed = getTopDecorationHeight(child) + getBottomDecorationHeight(child) + layoutParams.topMargin + layoutParams.bottomMargin;
        int widthUsed = getLeftDecorationWidth(child) + getRightDecorationWidth(child) + layoutParams.leftMargin + layoutParams.rightMargin;
        final int widthSpec;
        final int heightSpec;
        if (orientation == RecyclerView.VERTICAL) {
            // In vertical mode the width follows the RecyclerView's own width and mode, and the
            // height is bounded EXACTLY by one slot.
            widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(), widthUsed, layoutParams.width, this.canScrollHorizontally());
            heightSpec = getChildMeasureSpec(getSpanSize(), View.MeasureSpec.EXACTLY, heightUsed, layoutParams.height, canScrollVertically());
        } else {
            widthSpec = getChildMeasureSpec(getSpanSize(), View.MeasureSpec.EXACTLY, widthUsed, layoutParams.width, this.canScrollHorizontally());
            heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(), heightUsed, layoutParams.height, canScrollVertically());
        }
        if (shouldMeasureChild(child, widthSpec, heightSpec, layoutParams)) {
            child.measure(widthSpec, heightSpec);
        }
    }

    /**
     * 测量
     * Check if the RecyclerView's LayoutManager uses the Child's width/height for any reason and needs to be remeasured.
     *
     * @param child
     * @param widthSpec
     * @param heightSpec
     * @param lp
     * @return true if the child should be remeasured
     */
    boolean shouldMeasureChild(View child, int widthSpec, int heightSpec, RecyclerView.LayoutParams lp) {
        // A child is measured again only when its cached size no longer fits the new specs, or
        // when it asks for layout.
        return child.isLayoutRequested()
                || !isMeasurementCacheEnabled()
                || !isMeasureSpecCompatible(child.getWidth(), widthSpec, lp.width)
                || !isMeasureSpecCompatible(child.getHeight(), heightSpec, lp.height);
    }

    private static boolean isMeasureSpecCompatible(int childSize, int spec, int dimension) {
        final int specMode = View.MeasureSpec.getMode(spec);
        final int specSize = View.MeasureSpec.getSize(spec);
        // A fixed size in the layout params must equal the current size before the spec mode is
        // even checked.
        if (dimension > 0 && childSize != dimension) {
            return false;
        }
        switch (specMode) {
            case View.MeasureSpec.UNSPECIFIED:
                return true;
            case View.MeasureSpec.AT_MOST:
                return specSize >= childSize;
            case View.MeasureSpec.EXACTLY:
                return specSize == childSize;
        }
        return false;
    }

    int getSpanSize() {
        // Integer division drops the remainder: total 1000 with spanCount 3 gives 333 per slot, so
        // 1 px stays unused. It returns 0 before the helper exists.
        return orientationHelper == null ? 0 : orientationHelper.getTotalSpace() / spanCount;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (orientation == RecyclerView.HORIZONTAL) {
            return 0;
        }
        int delta;
        // Content length is span times item count, but never less than the viewport. The offset
        // is clamped to [0, content - viewport]. Viewport 900, spanCount 3, 10 items: max offset
        // 2100; 2 items: max offset 0.
        int totalSpace = Math.max(orientationHelper.getTotalSpace() / spanCount * getItemCount(), orientationHelper.getTotalSpace());
        // A request past either end is cut so the offset lands exactly on 0 or on the maximum.
        if (scrollOffset + dy > totalSpace - orientationHelper.getTotalSpace()) {
            delta = totalSpace - orientationHelper.getTotalSpace() - scrollOffset;
        } else if (scrollOffset + dy < 0) {
            delta = -scrollOffset;
        } else {
            delta = dy;
        }
        scrollOffset += delta;

        // Recycling runs after scrollOffset has been updated, so visibility is judged at the new
        // position.
        recycleInvisibleViews(recycler, dy);

        // The attached children are moved by the consumed amount, not the requested one; then
        // layoutItems adds the slots that newly came into range at either end.
        offsetChildrenVertical(-delta);

        layoutItems(recycler,state);

        // When the offset is clamped, the returned value is smaller than the request, and
        // RecyclerView treats the rest as unconsumed at the edge.
        return delta;
    }


    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            return 0;
        }
        int delta;
        int totalSpace = Math.max(orientationHelper.getTotalSpace() / spanCount * getItemCount(), orientationHelper.getTotalSpace());
        if (scrollOffset + dx > totalSpace - orientationHelper.getTotalSpace()) {
            delta = totalSpace - orientationHelper.getTotalSpace() - scrollOffset;
        } else if (scrollOffset + dx < 0) {
            delta = -scrollOffset;
        } else {
            delta = dx;
        }
        scrollOffset += delta;

        recycleInvisibleViews(recycler, dx);

        offsetChildrenHorizontal(-delta);

        layoutItems(recycler,state);

        return delta;
    }

    private void recycleInvisibleViews(RecyclerView.Recycler recycler, int dy) {
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        if (dy == 0) {
            return;
        }
        // Iterating backward keeps the indices that are still to be visited valid as children are
        // removed.
        for (int i = childCount - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!isItemVisible(getPosition(child))) {
                removeAndRecycleView(child, recycler);
                // A positive delta scrolls toward later items, so removed views are counted as
                // leaving the start; a negative delta counts them as leaving the end.
                if (dy > 0) {
                    firstItemIndex++;
                } else {
                    endItemIndex--;
                }
            }
        }
        // A scroll past every attached slot leaves both indices on slots no longer shown, so the
        // fills start again from the first visible slot.
        if (getChildCount() == 0) {
            // Offset 650 with span 300 gives (649) / 300 = 2, and slot 2 (start 600) is the first
            // visible one. Offset 0 gives -1 / 300, which truncates to 0.
            firstItemIndex = endItemIndex = (scrollOffset - 1) / getSpanSize();
        }
    }



    @Override
    public boolean canScrollVertically() {
        // Only the main axis scrolls; the scroll method for the other axis returns 0 right away.
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }


}
