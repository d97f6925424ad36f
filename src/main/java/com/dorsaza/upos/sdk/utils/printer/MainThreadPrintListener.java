/*
 * Wraps an OnPrintTemplateListener so each onPrint code is posted to the main looper and delivered
 * there, after this call returns, whatever thread reported it.
 */
package com.dorsaza.upos.sdk.utils.printer;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPrintListener implements OnPrintTemplateListener {
    private Handler handler;
    OnPrintTemplateListener listener;
    public MainThreadPrintListener(OnPrintTemplateListener listener)
    {
        this.listener=listener;
        handler=new Handler(Looper.getMainLooper());
    }

    @Override
    public void onPrint(final int i) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPrint(i);
            }
        });
    }
}
