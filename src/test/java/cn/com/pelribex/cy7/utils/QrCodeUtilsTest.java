/*
 * Renders Chinese text and a price as a 300-pixel QR bitmap with QrCodeUtils, then decodes it back
 * with ZXing's QRCodeReader. Any character lost or mis-encoded along the way shows up as different
 * text.
 */
package cn.com.pelribex.cy7.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeUtilsTest {

    @Test
    public void chineseContentScansBackUnchanged() throws Exception {
        Bitmap qr = QrCodeUtils.createQrBitmap("扫码支付 12.50元", 300);
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Every pixel that is not pure black becomes white, so the binarizer gets a clean two-tone
        // image whatever colour or alpha the blank modules have.
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] != Color.BLACK) pixels[i] = Color.WHITE;
        }
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        // decode throws when no code is found, which fails the test through the declared
        // exception.
        assertEquals("扫码支付 12.50元",
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }
}
