/*
 * Wraps a status listener so that each onStatus call, from any thread, is posted to the main
 * looper and delivered there.
 */
package com.dorsaza.upos.sdk.system;

import android.os.Handler;
import android.os.Looper;

public class MainThreadStatusListener implements OnServiceStatusListener {

    OnServiceStatusListener listener;

    private Handler handler;

    public MainThreadStatusListener(OnServiceStatusListener listener) {
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onStatus(int status) {
        // Returns at once; the wrapped listener runs later through StatusDispatchTask.
        handler.post(new StatusDispatchTask(this, status));
    }
}
