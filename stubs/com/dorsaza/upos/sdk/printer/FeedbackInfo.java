package com.dorsaza.upos.sdk.printer;

/** Stand-in for the UPOS SDK task (missing from the sources) that hands a print result to the wrapped listener on the main thread. */
class FeedbackInfo implements Runnable {
    private final MainThreadResultListener owner;
    private final int result;

    FeedbackInfo(MainThreadResultListener owner, int result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.listener.onPrintResult(result);
    }
}
