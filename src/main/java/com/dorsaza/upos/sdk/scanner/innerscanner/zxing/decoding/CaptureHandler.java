/*
 * Runs the capture side of a preview/decode loop. The constructor starts a DecodeThread, asks
 * CameraManager for a preview frame addressed to that thread's handler, and starts auto-focus.
 * DecodeHandler answers each frame with code 3 when it finds a barcode or code 2 when it finds
 * none. On 2 this handler requests the next frame; on 3 it hands the Result to the CaptureListener
 * and stops asking for frames. The state field decides whether restarts and auto-focus repeats go
 * ahead, and quitSynchronously stops the preview and ends the decode thread.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.zxing.Result;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera.CameraManager;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.view.ViewfinderResultPointCallback;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.view.ViewfinderView;

import java.util.Vector;

public final class CaptureHandler extends Handler {

    private static final String TAG = CaptureHandler.class.getSimpleName();

    private CaptureHandler$State state;
    private final DecodeThread decodeThread;
    private ViewfinderView viewfinderView;
    private CaptureListener captureListener;

    public CaptureHandler(ViewfinderView viewfinderView, CaptureListener captureListener,
                          Vector vector, String s) {
        this.viewfinderView = viewfinderView;
        this.captureListener = captureListener;
        decodeThread = new DecodeThread(this, vector, s, new ViewfinderResultPointCallback(
            viewfinderView));
        decodeThread.start();
        // State starts at SUCCESS because restartPreviewAndDecode acts only in that state; without
        // it the first frame would never be requested.
        state = CaptureHandler$State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            // Code 2 comes from DecodeHandler when a frame held no barcode. Asking again here
            // keeps one frame in flight at a time, and each decode finishes before the next frame
            // is requested.
            case 2:
                state = CaptureHandler$State.PREVIEW;
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), 1);
                break;
            case 3:
                Log.d(TAG, "Got decode succeeded message");
                // After SUCCESS no frame request is outstanding, so decoding stays paused until a
                // code 8 message restarts it.
                state = CaptureHandler$State.SUCCESS;
                Result rawResult = (Result) message.obj;
                Log.d(TAG, (new StringBuilder("result text:")).append(rawResult.getText()).toString());
                if (captureListener != null)
                    captureListener.decodeSuccess(rawResult);
                break;
            case 8:
                Log.d(TAG, "Got restart preview message");
                restartPreviewAndDecode();
                break;
            case 6:
                Log.d(TAG, "Got product query message");
                String intent = (String) message.obj;
                Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse(intent));
                intent1.addFlags(0x80000);
                break;
            case 9:
                Log.d(TAG, "Got return scan result message");
                break;
            case 0:
                Log.d(TAG, "Got auto-focus message");
                // Auto-focus is re-armed only while previewing, so the focus loop stops after a
                // success or after quitSynchronously.
                if (state == CaptureHandler$State.PREVIEW)
                    CameraManager.get().requestAutoFocus(this, 0);
                break;
            case 1:
            case 4:
            case 5:
            case 7:
            default:
                break;
        }
    }

    public void quitSynchronously() {
        state = CaptureHandler$State.DONE;
        CameraManager.get().stopPreview();
        // Code 7 makes DecodeHandler quit its looper, which lets the decode thread end so join can
        // return. An interrupt during the wait is ignored.
        Message.obtain(decodeThread.getHandler(), 7).sendToTarget();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
        }
        // Removes any result or retry messages DecodeHandler posted before quitting, so none of
        // them is handled after shutdown.
        removeMessages(3);
        removeMessages(2);
    }

    private void restartPreviewAndDecode() {
        if (state == CaptureHandler$State.SUCCESS) {
            state = CaptureHandler$State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), 1);
            CameraManager.get().requestAutoFocus(this, 0);
            viewfinderView.drawViewfinder();
        }
    }
}
