/*
 * Checks that UmsBitmapUtils.item2Bitmap makes its bitmap tall enough for every row a long text
 * item wraps into. The expected height is rebuilt from the simsun.ttc font at text size 24.
 */
package cn.com.pelribex.devices.print.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.TextPrintBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UmsBitmapUtilsTest {

    @Test
    public void aRowEndedBeforeATwoByteCharacterStillFitsInTheBitmap() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<BasePrintItem> items = new ArrayList<>();
        // 64 GBK bytes, printed as rows of 31, 32 and 1 bytes: the first row stops before the
        // character that would take it past 32
        items.add(TextPrintBean.newBuilder().left("1宫保鸡丁宫保鸡丁宫保鸡丁宫保鸡丁宫保鸡丁宫保鸡丁宫保鸡丁宫保鸡1").build());
        // One left-aligned text item is enough; its bitmap height is the only thing checked.
        Bitmap bitmap = new UmsBitmapUtils(app).item2Bitmap(items);

        Paint paint = new Paint();
        // The height check holds only if item2Bitmap measures rows with this same asset font and
        // size.
        paint.setTypeface(Typeface.createFromAsset(app.getAssets(), "simsun.ttc"));
        paint.setTextSize(24);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // With rows of 31, 32 and 1 bytes the text needs three rows, so the expected height is
        // three times bottom minus top, cast down to int, plus one pixel.
        assertEquals((int) ((metrics.bottom - metrics.top) * 3 + 1), bitmap.getHeight());
    }
}
