/*
 * Moves a LinearLayout header up or down with vertical nested scrolls while the RecyclerView
 * target shows item 0 fully at its top, and consumes those deltas so the list itself stays still.
 * A touch-down reaches interceptTouchEvent through onInterceptTouchEvent and clears the
 * per-gesture flags. onStartNestedScroll accepts only vertical scrolls, and each pre-scroll then
 * reaches preScrollHeader, which checks canFlingHeader before changing the header's translationY.
 * The child must be a LinearLayout and the target's layout manager a LinearLayoutManager, because
 * both are cast without checks.
 */
package cn.com.pelribex.cy7.activity.addorder.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 列表滚到顶部时，随纵向嵌套滚动平移header，把header收起或展开
 */
public class SampleHeaderBehavior extends CoordinatorLayout.Behavior {
    /**
     * Starts at -1 so the first pre-scroll, which sees position 0, is not taken as a return to the
     * top.
     */
    private int mLastFirstVisiblePosition = -1;
    /**
     * Set when the list comes back to item 0 from a later item during a gesture; while set, the
     * header is not moved until the next ACTION_DOWN.
     */
    private boolean mNestedBlocked;
    /**
     * Set when the header reaches its fully hidden position during the current gesture, and
     * cleared on ACTION_DOWN.
     */
    private boolean mCollapsed;

    public SampleHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SampleHeaderBehavior() {
    }

    public boolean interceptTouchEvent(CoordinatorLayout parent, LinearLayout child, MotionEvent ev) {
        // Only ACTION_DOWN resets the flags, so they last for one whole touch gesture.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mNestedBlocked = false;
                mCollapsed = false;
                break;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    public boolean acceptsVerticalScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout child,
                                         @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Horizontal-only scrolls return false, so this behavior gets no pre-scroll callbacks for
        // them.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    public void preScrollHeader(@NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout header,
                                @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, header, target, dx, dy, consumed, type);

        if (target instanceof RecyclerView) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) target).getLayoutManager();
            // Returns -1 when no item is completely visible, in which case the header is left as
            // it is.
            final int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstVisiblePosition == 0) {
                // For example, if the last event saw position 3 and this one sees 0, the list has
                // scrolled back to the top during this gesture, so header movement is blocked for
                // the rest of it.
                if (firstVisiblePosition < mLastFirstVisiblePosition) {
                    mNestedBlocked = true;
                }
            }
            if (canFlingHeader(header, dy) && firstVisiblePosition == 0) {
                float newTranzY = header.getTranslationY();
                Log.d("SampleHeaderBehavior", "translationY:" + newTranzY);
                // A positive dy (content moving up) lowers the translation. For example, with a
                // header height of 100, a translation of -90 and dy 30, the result is -120,
                // clamped to -100, which marks the header collapsed. From -100, a dy of -40 gives
                // -60, and any value above 0 is clamped to 0.
                newTranzY -= dy;

                if (newTranzY < -header.getHeight()) {
                    newTranzY = -header.getHeight();
                    mCollapsed = true;
                } else if (newTranzY > 0) {
                    newTranzY = 0f;
                }

                header.setTranslationY(newTranzY);

                // The whole dy is consumed even when the translation was clamped, so the list does
                // not scroll during this event.
                consumed[1] = dy;
            }
            // Remembered only for RecyclerView targets; the next event compares against it.
            mLastFirstVisiblePosition = firstVisiblePosition;
        }
    }

    /**
     * velocityY receives the scroll delta dy. An upward delta on an already hidden header is
     * refused unless it was hidden during this gesture; in that case the deltas are still
     * consumed, so the list only starts scrolling on a later gesture.
     */
    private boolean canFlingHeader(View header, float velocityY) {
        if (velocityY > 0 && header.getTranslationY() == -header.getHeight() && !mCollapsed) {
            return false;
        }
        if (mNestedBlocked) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        // Casts the child, so a child that is not a LinearLayout throws ClassCastException.
        return interceptTouchEvent(parent, (LinearLayout) child, ev);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        preScrollHeader(coordinatorLayout, (LinearLayout) child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return acceptsVerticalScroll(coordinatorLayout, (LinearLayout) child, directTargetChild, target, axes, type);
    }
}
