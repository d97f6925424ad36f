/*
 * Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary), which no registry serves: a
 * row whose first child is the content and whose second child is a menu to its right, shown by
 * swiping the row left. One row is open at a time; getStateCache tells the last row's state.
 */
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class EasySwipeMenuLayout extends ViewGroup {
    private static State stateCache = State.CLOSE;
    private static EasySwipeMenuLayout openLayout;
    private final int touchSlop;
    private float downX;
    private int downScrollX;
    private boolean swiping;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static State getStateCache() {
        return stateCache;
    }

    /** Closes the menu. */
    public void resetStatus() {
        scrollTo(0, 0);
        if (openLayout == this) {
            openLayout = null;
        }
        stateCache = State.CLOSE;
    }

    private int menuWidth() {
        // The menu is always the second child by position, whereas the library finds its content
        // and menu views through its XML attributes and can also take a menu on the left.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childWidth = i == 0 ? widthMeasureSpec : getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (swiping && getScrollX() > menuWidth() / 2) {
                if (openLayout != null && openLayout != this) {
                    openLayout.resetStatus();
                }
                // Jumps straight to the open position, and resetStatus snaps shut the same way,
                // where the library animates the menu open and closed.
                scrollTo(menuWidth(), 0);
                openLayout = this;
                stateCache = State.RIGHTOPEN;
            } else if (swiping) {
                resetStatus();
            }
            swiping = false;
        }
        return true;
    }

    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downScrollX = getScrollX();
            swiping = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = downX - ev.getX();
            if (!swiping && Math.abs(dx) > touchSlop && menuWidth() > 0) {
                swiping = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (swiping) {
                scrollTo((int) Math.max(0, Math.min(menuWidth(), downScrollX + dx)), 0);
            }
        }
    }
}
