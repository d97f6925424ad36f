/*
 * Plain stand-in for top.defaults camera's CameraView (no registry serves it; its preview comes
 * from a camera device, which this build has none of): an empty frame that keeps its focus drawer.
 */
package top.defaults.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    private CanvasDrawer focusIndicatorDrawer;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFocusIndicatorDrawer(CanvasDrawer drawer) {
        focusIndicatorDrawer = drawer;
    }
}
