/*
 * Launches a system scanner activity named by a system property and forwards the caller's intent
 * extras to it. The component is parsed once and cached in mTargetComponentName for later calls.
 * open and close only toggle mbForceClosed and return 0; no device binder is used.
 */
package com.ixvivik.tunguska.cpos.device.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.ixvivik.tunguska.cpos.device.Scanner;

public class ScannerImpl extends Scanner {
    private String TAG = "CPos" + ScannerImpl.class.getSimpleName();

    private DeviceManagerImpl mHolder;

    private ComponentName mTargetComponentName;

    public ScannerImpl(DeviceManagerImpl holder) {
        mHolder = holder;
    }

    @Override
    public int open() {
        try {
            mbForceClosed = false;
            return 0;
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int startSystemScanner(Activity activity, Intent scannerIntent) {
        if (null == activity) {
            return -1;
        }

        // Both extras are required; a missing one, or a RequestCode of -1, returns -1 before
        // anything starts.
        if (!(scannerIntent.hasExtra("RequestCode") && scannerIntent.hasExtra("decodeformat"))) {
            return -1;
        }

        final int requestCode = scannerIntent.getIntExtra("RequestCode", -1);
        if (requestCode == -1) {
            return -1;
        }
        // The caller's intent is changed in place, so the scanner receives decodeformat and any
        // other extras but not RequestCode.
        scannerIntent.removeExtra("RequestCode");

        if (null == mTargetComponentName) {
            final String v = DeviceManagerImpl.getSystemProperty("cloudpos.systemscanner.name", null);
            if (null == v) {
                return -1;
            }
            try {
                // The property holds a package and a class separated by a slash; a class starting
                // with a dot gets the package as its prefix, so "pkg.scan/.Main" becomes class
                // "pkg.scan.Main". A value without a slash throws, returns -1 and caches nothing,
                // so the next call parses again.
                final String[] comp = v.split("/");
                if (comp[1].startsWith(".")) {
                    comp[1] = comp[0] + comp[1];
                }
                mTargetComponentName = new ComponentName(comp[0], comp[1]);

                Log.w(TAG, "Parsed systemScanner is: " + mTargetComponentName);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }

        Intent intent = new Intent();
        intent.setComponent(mTargetComponentName);
        intent.putExtras(scannerIntent.getExtras());

        Log.i(TAG, "systemScanner is " + mTargetComponentName);
        // The result reaches the activity's onActivityResult under the same request code; 0 here
        // means the activity was launched, not that anything was scanned.
        activity.startActivityForResult(intent, requestCode);
        return 0;
    }

    @Override
    public int close() {
        try {
            mbForceClosed = true;
            return 0;
        } catch (Exception e) {
        }
        return -1;
    }
}
