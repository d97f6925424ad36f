/*
 * Wraps another OnScanListener so that each scan result reaches it on the Android main thread:
 * onScanResult posts a ScanResultNotifier, built from this wrapper, the channel and the bytes, to
 * a main-looper Handler.
 */
package com.dorsaza.upos.sdk.scanner;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScanListener implements OnScanListener {

    OnScanListener listener;
    private Handler handler;

    public MainThreadScanListener(OnScanListener listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onScanResult(int channel, byte[] result) {

        handler.post(new ScanResultNotifier(this, channel, result));
    }

}
