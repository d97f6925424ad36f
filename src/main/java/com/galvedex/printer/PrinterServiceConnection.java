/*
 * Adapts Android's ServiceConnection to typed callbacks: a bound binder is converted with
 * NeoPrinterService.Stub.asInterface and passed to onConnected, and a lost connection calls
 * onDisconnected.
 */
package com.galvedex.printer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class PrinterServiceConnection implements ServiceConnection {

    protected abstract void onConnected(NeoPrinterService neoPrinterService);

    protected abstract void onDisconnected();

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A null binder produces no onConnected call.
        if (service != null) {
            onConnected(NeoPrinterService.Stub.asInterface(service));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        onDisconnected();
    }
}
