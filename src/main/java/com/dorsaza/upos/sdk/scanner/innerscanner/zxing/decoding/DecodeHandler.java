/*
 * Decodes camera preview frames on the decode thread with a ZXing MultiFormatReader set up from
 * the given hints. A code 1 message carries a frame: the bytes, the width in arg1 and the height
 * in arg2. Each frame is rotated and decoded. The capture handler then gets code 3 with the Result
 * and a cropped greyscale bitmap, or code 2 when nothing was found. Code 7 quits this thread's
 * looper.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera.CameraManager;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera.PlanarYUVLuminanceSource;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

final class DecodeHandler extends Handler {

    private static final String TAG = DecodeHandler.class.getSimpleName();
    private final MultiFormatReader multiFormatReader;
    /**
     * The capture-side handler that receives the code 3 and code 2 replies.
     */
    private final android.os.Handler handler;

    DecodeHandler(android.os.Handler handler, Hashtable hints) {
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.handler = handler;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                byte data[] = (byte[]) message.obj;
                decode(data, message.arg1, message.arg2);
                break;
            case 7:
                Looper.myLooper().quit();
                break;
        }
    }

    private void decode(byte data[], int width, int height) {
        long startTime = System.currentTimeMillis();
        Result rawResult = null;
        // rotate the frame by 90 degrees
        byte rotatedData[] = new byte[data.length];
        // Rotates the first width*height bytes 90 degrees clockwise: source row i, column j lands
        // at row j, column height-1-i of an image that is height bytes wide. With width 4 and
        // height 3, byte 0 (top-left) moves to index 2, the new top-right corner. Bytes past
        // width*height stay zero.
        for (int i = 0; i < height; i++)
            for (int j = 0; j < width; j++)
                rotatedData[j * height + (height - i - 1)] = data[i * width + j];

        // Width and height swap to match the rotated layout, so the luminance source reads rows
        // that are height bytes long.
        int rotatedWidth = height;
        int rotatedHeight = width;
        PlanarYUVLuminanceSource source = CameraManager.get()
            .buildLuminanceSource(rotatedData, rotatedWidth, rotatedHeight);
        HybridBinarizer binarizer = new HybridBinarizer(source);
        BinaryBitmap bitmapRef = new BinaryBitmap(binarizer);
        WeakReference<BinaryBitmap> bitmapWeakRef = new WeakReference<BinaryBitmap>(bitmapRef);
        BinaryBitmap bmp = bitmapWeakRef.get();
        try {
            rawResult = multiFormatReader.decodeWithState(bmp);
        } catch (ReaderException re) {
            // no barcode found in this frame
        } finally {
            // The reset runs whether or not the decode succeeded, clearing the reader's state
            // before the next frame.
            multiFormatReader.reset();
        }

        if (rawResult != null) {
            long endTime = System.currentTimeMillis();
            Log.d(TAG, (new StringBuilder("Found barcode (")).append(endTime - startTime).append(" ms):\n")
                .append(rawResult.toString()).toString());
            Message message = Message.obtain(handler, 3, rawResult);
            Bundle bundle = new Bundle();
            bundle.putParcelable("barcode_bitmap", source
                .renderCroppedGreyscaleBitmap());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            // Answering every miss with code 2 is what makes CaptureHandler request the next
            // frame.
            Message message1 = Message.obtain(handler, 2);
            message1.sendToTarget();
        }
    }

}
