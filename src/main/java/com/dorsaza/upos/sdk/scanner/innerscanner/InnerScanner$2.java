/*
 * Takes a successful decode from the camera capture pipeline and forwards the result text to the
 * enclosing InnerScanner's listener. The text goes as bytes in the platform default charset on
 * channel 0, and destoryScanner then tears the scanner down.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner;

import android.util.Log;

import com.google.zxing.Result;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding.CaptureListener;

class InnerScanner$2 implements CaptureListener {

    final InnerScanner this$0;

    InnerScanner$2(InnerScanner this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void decodeSuccess(Result result) {
        Log.d("InnerScanner", (new StringBuilder("decodeSuccess result text:")).append(result.getText()).toString());
        this$0.listener.onScanResult(0, result.getText().getBytes());
        this$0.destoryScanner();
    }
}
