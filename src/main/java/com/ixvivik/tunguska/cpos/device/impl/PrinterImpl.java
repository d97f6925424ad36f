/*
 * Sends print jobs to a remote printer and wraps each job in a begin/end pair on the remote side.
 * Status comes from the device unless close was called, in which case 242 is returned without a
 * remote query. Exceptions turn into -1.
 */
package com.ixvivik.tunguska.cpos.device.impl;

import com.ixvivik.tunguska.cpos.device.Printer;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IPrinter;
import com.ixvivik.tunguska.cpos.device.protocol.PrintContent;

public class PrinterImpl extends Printer {
    private String TAG = "CPos" + PrinterImpl.class.getSimpleName();

    private IPrinter mIPrinter = null;

    private DeviceManagerImpl mHolder;

    public PrinterImpl(DeviceManagerImpl holder) {
        mHolder = holder;
        mIPrinter = IPrinter.Stub.asInterface(holder.getDeviceBinderByType(mType));
    }

    @Override
    public int open() {
        try {
        	mbForceClosed = false;
            return mIPrinter.open();
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int close() {
        try {
            mbForceClosed = true;
            return mIPrinter.close();
        } catch (Exception e) {
        }
        return -1;
    }

    private int begin() {
        try {
            return mIPrinter.begin();
        } catch (Exception e) {
        }
        return -1;
    }

    private int end() {
        try {
            return mIPrinter.end();
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int print(PrintContent content) {
        int rc = -1;
        try {
            // Content is sent only when begin returns a non-negative value. end is called after
            // the print call returns, but its result is ignored and the print result is returned.
            // If printContent throws, end is skipped and -1 is returned.
            rc = mIPrinter.begin();
            if (rc >= 0) {
            	rc = mIPrinter.printContent(content);
            	mIPrinter.end();
            }

            return rc;
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int print(byte[] data) {
        int rc = -1;
        try {
            rc = mIPrinter.begin();
            if (rc >= 0) {
            	// Same begin, print, end order as the content overload, with raw bytes passed
            	// through unchanged.
            	rc = mIPrinter.printData(data);
            	mIPrinter.end();
            }
            return rc;
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int getStatus() {
        int rc = 240;

        // mbForceClosed is set by close and cleared by open, so no remote query is made after
        // close.
        if (mbForceClosed){
        	rc = 242;
        	return rc;
        }
                
        try {
            rc = mIPrinter.queryStatus();
        } catch (Exception e) {
            // A failed query reports -1, which differs from the closed value 242.
            rc = -1;
        }
        return rc; 
    }
}
