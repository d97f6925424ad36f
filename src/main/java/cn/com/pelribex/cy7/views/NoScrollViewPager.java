/*
 * A ViewPager whose swipe paging stays off until setScrollable(true) is called.
 */
package cn.com.pelribex.cy7.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止滑动
 */

public class NoScrollViewPager extends ViewPager {

    private boolean scrollable = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, returns false without calling super, so touches go to the pages and never
        // start a swipe.
        return scrollable ? super.onInterceptTouchEvent(ev) : scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Likewise reports the event as unhandled instead of paging.
        return scrollable ? super.onTouchEvent(ev) : scrollable;
    }

}
