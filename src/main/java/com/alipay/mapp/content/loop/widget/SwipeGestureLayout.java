/*
 * A layout that turns horizontal flings into left or right swipe callbacks and single taps into
 * tap callbacks. Touch events go to a GestureDetector that reports back to this class. A fling
 * counts only when its horizontal travel exceeds flingThreshold. That threshold is a configured
 * fraction of the screen width at creation and of the view width after each size change. onDown
 * returns true so the detector keeps receiving the rest of the gesture.
 */
package com.alipay.mapp.content.loop.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alipay.mapp.content.display3.ClientConfigHolder;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.util.UiUtils;

public class SwipeGestureLayout extends RelativeLayout implements GestureDetector.OnGestureListener {
    public GestureDetector detector;

    /**
     * The horizontal pixel distance a fling must exceed; for example, a width of 1080 with a ratio
     * of 0.25 gives 270.
     */
    public int flingThreshold;

    public static interface SwipeListener{
        void onSwipeLeft();
        void onSwipeRight();

        void onSingleTap();
    }

    public SwipeListener listener;

    public String tag="GestureRelativeLayout";

    public SwipeGestureLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        if (detector == null) {
            detector = new GestureDetector(getContext(), this);
        }

        flingThreshold=(int)(UiUtils.getScreenWidth(getContext())*ClientConfigHolder.INS.getConfig().getFlingRatio());

        Logger2.logDebugTagged(tag, new StringBuilder("FLING_THRESHOLD = ").append(flingThreshold).toString());
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Logger2.logDebugTagged(tag, "onDown");
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        boolean ret = false;
        // Start x minus end x, so a positive value means the finger moved left; vertical travel
        // and both velocities are ignored.
        int flingDistance = (int) (e1.getX() - e2.getX());

        Logger2.logDebugTagged(tag, "flingDistance = %d, FLING_THRESHOLD = %d", flingDistance,
            flingThreshold);

        // The comparison is strict, so a distance equal to the threshold fires nothing and returns
        // false; with a threshold of 270, moving from x 900 to x 500 gives 400 and a left swipe.
        if (flingDistance > flingThreshold) {
            Logger2.logDebugTagged(tag, "swipe to left");

            if (listener != null) {
                listener.onSwipeLeft();
            }
            ret = true;

        } else if (-flingDistance > flingThreshold) {
            Logger2.logDebugTagged(tag, "swipe to right");

            if (listener != null) {
                listener.onSwipeRight();
            }
            ret = true;

        }

        return ret;

    }

    @Override
    public void onLongPress(MotionEvent e) {
        Logger2.logDebugTagged(tag, "onLongPress");
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        Logger2.logDebugTagged(tag, "onScroll");
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        Logger2.logDebugTagged(tag, "onShowPress");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Logger2.logDebugTagged(tag, "onSingleTapUp");
        if (listener != null) {
            listener.onSingleTap();
        }
        // The tap callback fires on finger up without waiting to rule out a double tap, and the
        // method returns false either way.
        return false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        // After a size change, the threshold uses the view's own width instead of the screen
        // width.
        flingThreshold=(int)(w*ClientConfigHolder.INS.getConfig().getFlingRatio());

        Logger2.logDebugTagged(tag, new StringBuilder("FLING_THRESHOLD adjust to ").append(flingThreshold)
            .toString());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // All touch handling goes through the detector, and its result becomes this view's result.
        return detector.onTouchEvent(event);
    }

    public void setSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }
}
