/*
 * Lays out a scrolling child directly below a header view that a subclass picks from the child's
 * CoordinatorLayout dependencies, optionally pulling it up by an overlap offset so it can slide
 * under the header. CoordinatorLayout calls onMeasureChild first to size the child from the parent
 * height, then ViewOffsetBehavior.onLayoutChild calls layoutChild to place it. childRect and
 * gravityRect are scratch rectangles rewritten on every layout pass. Subclasses must implement
 * findHeader and may override getHeaderHeight and getOverlapRatio to change the size and overlap.
 */
package cn.com.pelribex.cy7.activity.addorder.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.math.MathUtils;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * It pushes the childView below the headerView,and allows it to overlap.
 */
public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior<View> {
    /**
     * Upper bound of the overlap in pixels; while it is 0, getOverlapOffset returns 0 without
     * asking getOverlapRatio.
     */
    private int overlapRange;
    /**
     * Scratch rectangle holding the area the child may occupy; it is overwritten on every
     * layoutChild call, so its contents are only valid during that call.
     */
    final Rect childRect = new Rect();
    final Rect gravityRect = new Rect();
    /**
     * Gap between the child's gravity-placed top and the header's bottom, recorded on each layout;
     * it is reset to 0 when no header is found.
     */
    private int headerOffset = 0;


    public HeaderScrollingViewBehavior() {
    }

    public HeaderScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Only MATCH_PARENT and WRAP_CONTENT heights are handled here; a fixed height, or a missing
     * header, returns false so CoordinatorLayout measures the child its default way.
     */
    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            final View header = findHeader(parent.getDependencies(child));
            if (header != null) {
                // When the header fits system windows but the child does not, the child is
                // switched to fit them and a new layout is requested; returning true ends this
                // pass without measuring, and the next pass measures it with insets.
                if (ViewCompat.getFitsSystemWindows(header) && !ViewCompat.getFitsSystemWindows(child)) {
                    ViewCompat.setFitsSystemWindows(child, true);
                    if (ViewCompat.getFitsSystemWindows(child)) {
                        child.requestLayout();
                        return true;
                    }
                }

                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A measure spec of size 0 (for example UNSPECIFIED) falls back to the parent's
                // current height.
                if (availableHeight == 0) {
                    availableHeight = parent.getHeight();
                }

                // With the default getHeaderHeight the two header terms cancel: available 1000,
                // header measured 200 gives 1000 - 200 + 200 = 1000, so the child gets the full
                // height. A subclass returning 50 would give 850.
                int height = availableHeight - header.getMeasuredHeight() + getHeaderHeight(header);
                final int heightMode;
                // MATCH_PARENT forces exactly that height; WRAP_CONTENT allows up to it.
                if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                    heightMode = View.MeasureSpec.EXACTLY;
                } else {
                    heightMode = View.MeasureSpec.AT_MOST;
                }

                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                        View.MeasureSpec.makeMeasureSpec(height, heightMode), heightUsed);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void layoutChild(final CoordinatorLayout parent, final View child,
                               final int layoutDirection) {
        final View header = findHeader(parent.getDependencies(child));
        if (header != null) {
            final CoordinatorLayout.LayoutParams lp =
                    (CoordinatorLayout.LayoutParams)child.getLayoutParams();
            final Rect available = childRect;
            // The top starts at the header's bottom and the bottom is pushed down by the same
            // amount, so the area keeps the parent's full inner height. For example, parent height
            // 1000, header bottom 200 and no padding or margins give the rectangle 200..1200,
            // matching the height measured in onMeasureChild.
            available.set(parent.getPaddingLeft() + lp.leftMargin,
                    header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + header.getBottom() - parent.getPaddingBottom() - lp.bottomMargin);

            final WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null && ViewCompat.getFitsSystemWindows(parent) &&
                    !ViewCompat.getFitsSystemWindows(child)) {
                // If we're set to handle insets but this child isn't, then it has been measured as
                // if there are no insets. We need to lay out it out with the insets.
                available.left += parentInsets.getSystemWindowInsetLeft();
                available.right -= parentInsets.getSystemWindowInsetRight();
            }

            final Rect out = gravityRect;
            // Places the measured child inside the available area by its gravity, writing the
            // result into gravityRect; NO_GRAVITY is treated as TOP|START.
            GravityCompat.apply(getGravityOrDefault(lp.gravity), child.getMeasuredWidth(),
                    child.getMeasuredHeight(), available, out, layoutDirection);

            final int overlap = getOverlapOffset(header);
            // Shifts both edges up by the overlap so the child keeps its measured height while
            // sliding under the header.
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);

            headerOffset = out.top - header.getBottom();
        } else {
            // Without a header the parent's default layout is used and no header gap exists.
            super.layoutChild(parent, child, layoutDirection);
            headerOffset = 0;
        }
    }

    /**
     * Returns the overlap ratio for the passed header view.
     * 用来处理重叠部分
     */
    float getOverlapRatio(View view) {
        // Default ratio of 1 makes the overlap equal to the whole overlapRange.
        return 1f;
    }


    final int getOverlapOffset(View header) {
        // The ratio is scaled by the range and clamped to it. For example, with a range of 40, a
        // ratio of 0.5 gives 20, a ratio of 2 gives 40 and a negative ratio gives 0.
        return overlapRange != 0 ? MathUtils
                .clamp((int) (getOverlapRatio(header) * overlapRange), 0, overlapRange) : 0;
    }

    private static int getGravityOrDefault(int gravity) {
        return gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : gravity;
    }

    /**
     * Returns the header among the dependencies, or null; with null both measuring and layout fall
     * back to the defaults.
     */
    abstract View findHeader(List<View> dependencies);

    /**
     * The default returns the measured height, which cancels the subtraction in onMeasureChild.
     */
    int getHeaderHeight(View headerView) {
        return headerView.getMeasuredHeight();
    }

}
