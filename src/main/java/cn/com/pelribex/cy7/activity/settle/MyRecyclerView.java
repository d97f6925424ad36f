/*
 * RecyclerView whose onTouchEvent always returns false without calling RecyclerView's own touch
 * handling, so it never consumes a touch itself.
 */
package cn.com.pelribex.cy7.activity.settle;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public class MyRecyclerView extends RecyclerView {

    protected MyRecyclerView() {
        super(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
