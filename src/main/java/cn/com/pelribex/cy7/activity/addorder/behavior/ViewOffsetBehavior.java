/*
 * Lays out its child through an overridable layoutChild step, then uses a ViewOffsetHelper to
 * record the laid-out position and reapply stored offsets, so offsets survive later relayouts.
 */
package cn.com.pelribex.cy7.activity.addorder.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Created on the first layout and bound to the child given then; later calls reuse it.
     */
    private ViewOffsetHelper viewOffsetHelper;
    /**
     * Offsets that wait for the next layout; each is applied once after layout and then reset to
     * 0.
     */
    private int pendingTopOffset = 0;
    private int pendingLeftOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);

        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        // Must run after layoutChild so it records the newly laid-out position before offsets are
        // reapplied.
        viewOffsetHelper.onViewLayout();

        if (pendingTopOffset != 0) {
            viewOffsetHelper.setTopAndBottomOffset(pendingTopOffset);
            pendingTopOffset = 0;
        }

        if (pendingLeftOffset != 0) {
            viewOffsetHelper.setLeftAndRightOffset(pendingLeftOffset);
            pendingLeftOffset = 0;
        }
        // Returning true tells CoordinatorLayout that the child has been laid out here.
        return true;
    }

    /**
     * Subclasses override this to place the child; the default uses the parent's normal layout.
     */
    protected void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

}
