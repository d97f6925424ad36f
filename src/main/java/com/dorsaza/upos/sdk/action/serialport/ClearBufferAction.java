/*
 * Clears the buffer of the serial port driver chosen by the port number given at construction. A
 * RemoteException is logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class ClearBufferAction extends Action {

    public static final String ACTION_NAME = "ClrBufferAction";

    /**
     * The driver is looked up through getSerialPortDriver on each execute, and no range check is
     * made here.
     */
    private int port;

    public ClearBufferAction(int port) {
        this.port = port;
    }

    @Override
    public void execute(String token) throws CallServiceException {
        try {
            MainAction.getInstance().getService().getSerialPortDriver(port).clearBuffer();
        } catch (RemoteException e) {
            Log.e(ACTION_NAME, "clrbuffer with remote exception", e);
            throw new CallServiceException();
        }
    }
}
