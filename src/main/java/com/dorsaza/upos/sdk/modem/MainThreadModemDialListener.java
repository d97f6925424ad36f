/*
 * Wraps an OnModemDialListener so that each onConnectResult is not handled on the reporting thread
 * but posted as a DialResultPoster to a Handler bound to the Android main looper.
 */
package com.dorsaza.upos.sdk.modem;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程回调代理实现
 */
public class MainThreadModemDialListener implements OnModemDialListener {
    OnModemDialListener listener;
    private Handler handler;
    public MainThreadModemDialListener(OnModemDialListener listener) {
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
    }

    
    @Override
    public void onConnectResult(int result) {
        DialResultPoster poster = new DialResultPoster(this, result);
        handler.post(poster);
    }    

}
