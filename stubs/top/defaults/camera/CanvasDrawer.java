/* Stand-in for top.defaults camera's CanvasDrawer (no registry serves it): draws the focus mark where the preview was touched. */
package top.defaults.camera;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public interface CanvasDrawer {
    Paint[] initPaints();

    void draw(Canvas canvas, Point point, Paint[] paints);
}
