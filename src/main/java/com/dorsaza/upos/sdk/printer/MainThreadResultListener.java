/*
 * Moves print results onto the main thread. Each onPrintResult call puts the code and this wrapper
 * into a FeedbackInfo and posts it to a Handler bound to the main looper.
 */
package com.dorsaza.upos.sdk.printer;

import android.os.Handler;
import android.os.Looper;

public class MainThreadResultListener implements OnPrintResultListener
{
    OnPrintResultListener listener;
    private Handler handler;
    public MainThreadResultListener(OnPrintResultListener listener){
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
    }
    
    @Override
    public void onPrintResult(int result)
    {
        FeedbackInfo feedbackInfo = new FeedbackInfo(this,result);
        handler.post(feedbackInfo);
    }
    
}
