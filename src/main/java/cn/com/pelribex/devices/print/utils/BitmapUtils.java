/*
 * Draws a black-and-white QR code bitmap from text, and encodes bitmaps as byte arrays or input
 * streams.
 */
package cn.com.pelribex.devices.print.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 打印用的图片工具
 */
public class BitmapUtils {

    /**
     * 生成黑白二维码图片
     */
    public static Bitmap createQRBitmap(String text, int width, int height) {
        BitMatrix matrix;
        try {
            // An encoding failure is rethrown unchecked as IllegalArgumentException.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        // Pixels are stored row by row: with width 200, module (5, 2) lands at index 2 × 200 + 5 =
        // 405.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // RGB_565 has no alpha channel and takes two bytes per pixel, which is enough for pure
        // black and white.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The quality of 100 matters only for lossy formats; PNG ignores it.
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    public static InputStream bitmap2InputStream(Bitmap bitmap) {
        // The whole PNG is encoded into memory before the stream is returned.
        return new ByteArrayInputStream(bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG));
    }
}
