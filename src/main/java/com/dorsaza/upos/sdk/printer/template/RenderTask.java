/*
 * Runs one render for a PrinterBitmapRenderer. The worker thread has the main thread draw the
 * WebView, scales the drawing to printWidth and rasterizes it, then returns the renderer's decoded
 * bitmap. onPostExecute hands that bitmap to the listener, tears down the WebView and releases the
 * renderer. Any failure, including running out of memory, gives a null result.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;


import java.lang.ref.WeakReference;
import java.util.concurrent.FutureTask;

/**
 * Draws the WebView into a bitmap on the main thread, then scales it to printWidth and rasterizes
 * it off the main thread.
 */
class RenderTask extends AsyncTask<Void, Void, Bitmap> {
    final PrinterBitmapRenderer renderer;

    RenderTask(final PrinterBitmapRenderer renderer) {
        super();
        this.renderer = renderer;
    }

    @Override
    protected Bitmap doInBackground(Void... v) {
        Log.d("PrinterSample", "doInBackground()");

        WeakReference<Bitmap> bmpPtr = null;
        Bitmap bmpFront = null;
        Bitmap result = null;

        try {
            // targetWidth and targetHeight come from TemplateRetryHandler, and both must be
            // positive for createBitmap to succeed.
            int w = renderer.targetWidth;
            int h = renderer.targetHeight;
            Log.d("PrinterSample", "doInBackground(), after computer width=" + w);
            Log.d("PrinterSample", "doInBackground(), after computer height=" + h);

            bmpFront = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            bmpPtr = new WeakReference<Bitmap>(bmpFront);
            bmpFront = bmpPtr.get();

            Canvas canvas = new Canvas(bmpFront);
            // WebView is a UI object, so it is drawn on the main thread while this worker waits.
            FutureTask<Void> draw = new FutureTask<Void>(() -> renderer.webView.draw(canvas), null);
            new Handler(Looper.getMainLooper()).post(draw);
            // Blocks the worker until the main thread has drawn; an exception thrown by draw comes
            // back here as an ExecutionException.
            draw.get();

            // Keeps the aspect ratio using integer division: a 764 by 1000 drawing with printWidth
            // 382 becomes 382 by 500.
            h = renderer.printWidth * h / w;
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(bmpFront, renderer.printWidth, h, true);
            Log.d("PrinterSample", "getByteCount before\uff1a" + scaleBitmap.getByteCount());
            Log.d("PrinterSample", "getByteCount after\uff1a" + scaleBitmap.getByteCount());

            bmpPtr = new WeakReference<Bitmap>(scaleBitmap);
            scaleBitmap = bmpPtr.get();
            renderer.recycleBitmap(bmpFront);

            if (scaleBitmap != null) {
                Log.d("PrinterSample", "doInBackground(), convertBitmap() begin.");
                synchronized (renderer.lock) {
                    Log.d("PrinterSample", "get syncObj 2");
                    renderer.rasterize(scaleBitmap);
                    renderer.recycleBitmap(scaleBitmap);
                    // The result is the bitmap decoded in rasterize; clearing the field keeps
                    // release() from recycling it before delivery.
                    result = renderer.bitmap;
                    renderer.bitmap = null;
                }
                Log.d("PrinterSample", "doInBackground(), convertBitmap() end.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            renderer.recycleBitmap(bmpFront);
            result = null;
        } catch (OutOfMemoryError e) {
            renderer.recycleBitmap(bmpFront);
            result = null;
        }
        return result;

    }
    @Override
    protected void onPostExecute(Bitmap result) {
        deliverBitmap(result);
    }
    /**
     * Runs on the main thread; the bitmap is recycled after the listener returns, so the listener
     * must copy it to keep it. A failed render gives the listener null.
     */
    protected void deliverBitmap(Bitmap result) {
        Log.d("PrinterSample", "onPostExecute(), result = " + result);
        renderer.listener.onGetBitmap(result);
        renderer.recycleBitmap(result);
        if (renderer.webView != null) {
            ViewParent parent = renderer.webView.getParent();
            if (parent != null) {
                try {
                    Log.d("PrinterSample", "remove webview");
                    ((ViewGroup) parent).removeView(renderer.webView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Detaching the view and then destroying it takes the hidden WebView added by
            // createWebView out of the window and frees its resources.
            renderer.webView.removeAllViews();
            renderer.webView.destroy();
        }

        // Taken under the same lock as rasterize, so buffers are not dropped during a conversion.
        synchronized (renderer.lock) {
            Log.d("PrinterSample", "get syncObj 3");
            renderer.release();
        }
        Log.d("PrinterSample", "onPostExecute() end.");
    }
}
