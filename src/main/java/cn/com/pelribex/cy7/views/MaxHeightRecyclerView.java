/*
 * A RecyclerView whose height is capped by a maxHeight XML attribute. It also stops its parent
 * from intercepting touches, so it can scroll inside another scrolling container.
 */
package cn.com.pelribex.cy7.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.pelribex.cy7.R;

/**
 * 设置最大高度的Recyclerview
 */
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * In pixels; 0 (the default, and the value left by the one-argument constructor) means no cap.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // A match_parent or wrap_content value comes back negative, which onMeasure treats as no
        // cap.
        maxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With maxHeight 300 and 500px of content, the view measures at most 300 and scrolls; the
        // parent's own height spec is replaced, not combined.
        int desiredHeight = maxHeight > 0 ?
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, desiredHeight);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sent on every event, so an enclosing scroll view never takes over the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
