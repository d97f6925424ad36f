/*
 * Renders a FindView at 300 by 300 pixels into an off-screen bitmap with Robolectric's native
 * graphics. It then samples two pixels to check that the corner marks and the scan line are
 * painted even when no colours have been set on the view.
 */
package cn.com.pelribex.cy7.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindViewTest {

    @Test
    public void withoutColorsSetTheCornersAndScanLineShow() {
        FindView view = new FindView(RuntimeEnvironment.getApplication());
        // Both specs are EXACTLY 300, so the size comes from the test and not from the view's own
        // measuring; the 200-wide square at (50, 50) sampled below depends on this size.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        Bitmap shot = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));

        // the square is 200 wide from (50, 50): a corner runs down its left side, the scan line
        // starts along its top
        assertEquals(255, Color.alpha(shot.getPixel(50, 60)));
        // (150, 50) is the middle of the square's top edge, where the scan line lies on the first
        // frame; alpha 255 means opaque paint, which the untouched ARGB_8888 bitmap does not have.
        assertEquals(255, Color.alpha(shot.getPixel(150, 50)));
    }
}
