/*
 * Encodes text as a QR code and lays it into a camera-style byte frame. The frame goes to the
 * scanner's decode method, and deliver is then checked to finish with the code under
 * ScanActivity's scan-code key. A uniform grey frame must decode to null and leave the screen
 * running.
 */
package cn.com.pelribex.cy7.activity.scan;

import android.app.Activity;
import android.app.Application;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera scanner decodes a frame and returns the code to ScanActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanNormalActivityTest {

    /**
     * Sizes the buffer like a 4:2:0 frame, size² luma bytes plus half that again, left zero. For
     * 240 that is 57,600 + 28,800 = 86,400 bytes.
     */
    private static byte[] frame(String text, int size) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] y = new byte[size * size * 3 / 2];
        for (int r = 0; r < size; r++) {
            for (int c = 0; c < size; c++) {
                // BitMatrix.get takes x then y, so the column goes first. Dark modules become luma
                // 0 and light ones 255.
                y[r * size + c] = (byte) (m.get(c, r) ? 0 : 255);
            }
        }
        return y;
    }

    @Test
    public void decodedFrameIsReturnedAsScanCode() throws Exception {
        // Only create() is run, so no camera is opened, and decode is called directly on the built
        // frame.
        ScanNormalActivity activity = Robolectric.buildActivity(ScanNormalActivity.class).create().get();
        String code = activity.decode(frame("T12-88", 240), 240, 240);
        assertEquals("T12-88", code);
        activity.deliver(code);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("T12-88", shadowOf(activity).getResultIntent().getStringExtra(ScanActivity.paramScanCode));
    }

    @Test
    public void blankFrameGivesNoCodeAndKeepsScanning() {
        ScanFastActivity activity = Robolectric.buildActivity(ScanFastActivity.class).create().get();
        byte[] blank = new byte[240 * 240 * 3 / 2];
        // A flat luma of 200 has no pattern to find, so decode must return null.
        java.util.Arrays.fill(blank, (byte) 200);
        assertNull(activity.decode(blank, 240, 240));
        assertFalse(activity.isFinishing());
    }
}
