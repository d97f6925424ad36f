/*
 * Keeps a view displaced by fixed top and left offsets from the position where it was last laid
 * out. onViewLayout records that position after each layout and applyOffsets moves the view by
 * whatever is still needed.
 */
package cn.com.pelribex.cy7.activity.addorder.behavior;

import android.support.v4.view.ViewCompat;
import android.view.View;

class ViewOffsetHelper {
    private final View view;

    private int layoutTop;
    private int layoutLeft;
    private int offsetTop;
    private int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void onViewLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
        applyOffsets();
    }

    private void applyOffsets() {
        // Moves by the target offset minus the offset already present. For example, with layoutTop
        // 100 and offsetTop 20, a view at top 100 moves by 20; after setting 50 while the top is
        // 120, it moves by 30 to 150.
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    public boolean setTopAndBottomOffset(int offset) {
        // An unchanged offset returns false and does not move the view.
        if (offsetTop != offset) {
            offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (offsetLeft != offset) {
            offsetLeft = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
