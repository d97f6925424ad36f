/*
 * Builds ReadCardActivity and feeds a card number straight to its reader's listener. It checks
 * that the number comes back as scan_code in a RESULT_OK intent and that the screen finishes. The
 * second case selects device type 17 with the static mReadCardOptV2 cleared, and checks that the
 * screen still builds and returns the number.
 */
package cn.com.pelribex.cy7.activity.readcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.devices.readcard.ReaderShangMiP1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ReadCardActivityTest {

    @Test
    public void cardReadReturnsItsNumberAsScanCode() {
        ReadCardActivity activity = Robolectric.buildActivity(ReadCardActivity.class).setup().get();
        // Calling reaOk on the listener plays the reader reporting a successful read.
        activity.cardReader.getmListener().reaOk("880012");
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("880012", shadow.getResultIntent().getStringExtra("scan_code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sunmiReaderScreenOpensBeforeThePayServiceHasConnected() {
        AppPrefs.setDeviceType(17);   // a Sunmi device, read through ReaderShangMiP1
        // The field is static, so this state holds for every reader built afterwards in the JVM.
        ReaderShangMiP1.mReadCardOptV2 = null;   // its pay service has not connected yet
        try {
            ReadCardActivity activity = Robolectric.buildActivity(ReadCardActivity.class).setup().get();
            activity.cardReader.getmListener().reaOk("880012");
            assertEquals("880012", shadowOf(activity).getResultIntent().getStringExtra("scan_code"));
        } finally {
            // Resets the device type even when an assertion fails, so later tests do not read 17.
            AppPrefs.setDeviceType(-1);
        }
    }
}
