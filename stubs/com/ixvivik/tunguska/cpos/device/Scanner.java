package com.ixvivik.tunguska.cpos.device;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for the CPOS SDK device type Scanner (missing from the sources), with the operations ScannerImpl implements. */
public abstract class Scanner extends Device {
    public Scanner() {
        mType = Device.TYPE_UNKNOWN;
    }

    public abstract int open();

    public abstract int startSystemScanner(Activity activity, Intent scannerIntent);
}
