/*
 * Runnable posted to the main thread that hands one stored status value to the owner's wrapped
 * listener.
 */
package com.dorsaza.upos.sdk.system;

class StatusDispatchTask implements Runnable {

    private final int status;
    final MainThreadStatusListener owner;

    StatusDispatchTask(MainThreadStatusListener owner, int status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public void run() {
        owner.listener.onStatus(status);
    }
}
