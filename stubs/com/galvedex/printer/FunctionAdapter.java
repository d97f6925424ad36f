package com.galvedex.printer;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/** Stand-in for the Neo printer SDK binder helper (missing from the sources): binds the printer service of the device. */
public class FunctionAdapter {
    private static final FunctionAdapter instance = new FunctionAdapter();

    public static FunctionAdapter getInstance() {
        return instance;
    }

    public boolean bind(Context context, ServiceConnection connection) {
        Intent intent = new Intent("com.galvedex.printer.NeoPrinterService").setPackage("com.galvedex.printer");
        return context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void unbind(Context context, ServiceConnection connection) {
        context.getApplicationContext().unbindService(connection);
    }
}
