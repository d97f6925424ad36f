/*
 * Converts a drawn WebView bitmap into a 1-bit image and column-packed printer bytes. On a worker
 * thread, RenderTask sets the target size and calls rasterize, then takes the decoded bitmap from
 * the bitmap field. rasterize packs pixels into BMP-style rows and encodes them with BmpEncoder.
 * It then decodes that BMP into bitmap and re-reads its rows to build printData.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;


import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;

public class PrinterBitmapRenderer {
    private static final String TAG = "PrinterSample";
    WebView webView;
    OnBitmapListener listener;
    /**
     * RenderTask holds this lock both while rasterizing and while releasing, so buffers are not
     * cleared in the middle of a conversion.
     */
    Object lock = new Object();
    int targetWidth;
    int targetHeight;
    Bitmap bitmap = null;

    private int bitmapWidth;
    private int bitmapHeight;
    private int stride;
    private int pixelCount = 0;
    private int decodedWidth = 0;
    private int decodedHeight = 0;
    private byte[] packedBits;
    private byte[] printData;
    private byte[] rasterBuffer;

    int printWidth = 0;

    public PrinterBitmapRenderer() {
    }

    public static synchronized PrinterBitmapRenderer create() {
        return new PrinterBitmapRenderer();
    }

    public void setWebView(WebView value) {
        webView = value;
    }

    public void setListener(OnBitmapListener value) {
        listener = value;
    }

    public void execute() {
        new RenderTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    void rasterize(Bitmap src) {
        bitmapWidth = src.getWidth();
        bitmapHeight = src.getHeight();
        // stride counts pixels rounded up to whole 32-bit words: width 382 gives (382+31)/32*4*8 =
        // 384, so each packed row is 48 bytes, matching BmpEncoder's rowSize.
        stride = ((bitmapWidth + 31) / 32 * 4) * 8;
        rasterBuffer = new byte[stride * bitmapHeight];
        packedBits = new byte[(stride * bitmapHeight) / 8];
        pixelCount = stride * bitmapHeight;

        packPixels(src, this.bitmapWidth, this.bitmapHeight);
        printData = toMonochromeBytes(src);
    }

    private void packPixels(Bitmap bmpIn, int width, int height) {
        try{

            int[] pixels = new int[pixelCount];
            // getPixels fills width entries per row at the padded stride, so the padding
            // gap is kept per row.
            bmpIn.getPixels(pixels, 0, stride, 0, 0, width, height);

            int pos = 0;
            int bitPos = 0;
            byte[] bitmarks = {
                    (byte) 0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01
            };

            for (int i = 0; i < pixelCount; i++) {
                // The literal is a negative int, so this is a signed comparison: opaque white (-1)
                // sets its bit and opaque black does not. Padding entries past the width stay 0,
                // which is greater, so they also set bits.
                if (pixels[i] > 0xff888888)
                    packedBits[pos] |= bitmarks[bitPos];
                if (bitPos == 7) {
                    pos += 1;
                    bitPos = 0;
                } else {
                    bitPos += 1;
                }
            }
        }catch (Exception exc) {
            Log.e(TAG, exc.toString());
        }
    }

    private int readIntLE(byte[] len, int pos) {
        return (len[pos + 3] & 0xff) << 24 | (len[pos + 2] & 0xff) << 16
                | (len[pos + 1] & 0xff) << 8 | (len[pos] & 0xff);
    }

    private int readShortLE(byte[] len, int pos) {
        return (len[pos + 1] & 0xff) << 8 | (len[pos] & 0xff);
    }

    private byte[] toMonochromeBytes(Bitmap bmp) {
        byte[] data = null;
        byte[] bytes = null;
        BmpEncoder encoder = new BmpEncoder();
        // The BMP round trip gives both a decodable Bitmap, stored in bitmap for RenderTask to
        // hand out, and a byte stream to re-read below.
        bytes = encoder.encode(packedBits, bmp.getWidth(), bmp.getHeight());

        WeakReference<Bitmap> bmpPtr = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        bmpPtr = new WeakReference<Bitmap>(bitmap);
        bitmap = null;
        bitmap = bmpPtr.get();

        InputStream reader = new BufferedInputStream(new ByteArrayInputStream(bytes));

        try {
        byte[] fileHeader = new byte[14];
       reader.read(fileHeader, 0, 14);
        // The reads below walk the BMP that BmpEncoder just wrote: a 14-byte file header, a
        // 40-byte info header, an 8-byte palette, then the rows.
        if (!(new String(fileHeader, 0, 2, "GBK").equals("BM"))) {
            return null;
        }

        byte[] infoHeader = new byte[40];
            reader.read(infoHeader, 0, 40);

        // Offsets 4, 8, 14 and 16 of the info header hold width, height, bit count and
        // compression, just as writeInfoHeader lays them out.
        int imageWidth = readIntLE(infoHeader, 4);
        int imageHeight = readIntLE(infoHeader, 8);
        // Both sizes round up to multiples of 8, so 382 by 100 becomes 384 by 104 and rotateBits
        // works on whole 8-row bands.
        decodedWidth = (imageWidth + 7) / 8 * 8;
        decodedHeight = (imageHeight + 7) / 8 * 8;

        int compression = readIntLE(infoHeader, 16);
        if (compression != 0) {
            return null;
        }

        int bpp = readShortLE(infoHeader, 14);
        if (bpp > 1) {
            return null;
        }

        int rawLen = (imageWidth * bpp + 31) / 32 * 4;
        int decodedLen = decodedWidth / 8;
        int size = decodedLen * imageHeight;
        data = new byte[decodedHeight * decodedLen];

            byte[] palette = new byte[8];
            reader.read(palette, 0, 8);

            // The fill value is the complement of the first palette byte; in a 104-row buffer,
            // rows 100 to 103 keep it.
            boolean isBackBlack = (palette[0] != (byte) 0xff);
            Arrays.fill(data, (byte) ~palette[0]);

        byte[] lineData = new byte[rawLen];
        for (int y = 0; y < imageHeight; y++) {
            reader.read(lineData, 0, rawLen);
            // The file is bottom-up, so the first row read lands in the last image row: with
            // height 100 and 48-byte rows, y = 0 goes to offset 4752.
            System.arraycopy(lineData, 0, data, size - (y + 1) * decodedLen, decodedLen);
        }

        if (isBackBlack) {
            invertBytes(data);
        }
        data = rotateBits(data, decodedWidth, decodedHeight);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            data = null;
        } catch (IOException e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }

    private void invertBytes(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 0xffffffff);
        }
    }

    /**
     * Transposes row-major bits into bands of 8 rows, one byte per column, with bit y&7 for row y.
     * Pixel x = 10, y = 13 reads mask 0x20 of byte 13*len + 1 and sets bit 5 of byte w + 10.
     */
    private byte[] rotateBits(byte[] data, int w, int h) {
        int len = w / 8;
        int size = h * len;
        byte[] bytes = new byte[size];

        for (int x = 0; x < w; x++) {
            int pos = x / 8;
            for (int y = 0; y < h; y++) {
                int pos2 = (y / 8) * w + x;
                boolean bit = false;
                if ((data[y * len + pos] & (0x80 >>> (x & 0x7))) != 0) {
                    bit = true;
                }

                if(bit){
                    bytes[pos2] |=(1 << (y & 0x7));
                }

            }
        }
        return bytes;
    }


    public void setTargetSize(int width, int height){
        targetWidth = width;
        targetHeight = height;
    }

    public void setPrintWidth(int value) {
        printWidth = value;
    }

    /**
     * Recycles the decoded bitmap and drops the buffers; RenderTask clears bitmap first, so the
     * bitmap it delivered is not recycled here.
     */
    final void release() {
        recycleBitmap(bitmap);
        if (printData != null) {
            printData = null;
        }
        if (packedBits != null) {
            packedBits = null;
        }
        if (rasterBuffer != null) {
            rasterBuffer = null;
        }
        Log.d(TAG, "gc release");
        System.gc();
    }

    final void recycleBitmap(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
            Log.d(TAG, "gc recycle bitmap");
            System.gc();
        } else {
            Log.d(TAG, "bitmap is null or already recycled");
        }
    }
}
