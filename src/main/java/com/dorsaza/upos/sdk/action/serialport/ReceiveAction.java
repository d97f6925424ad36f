/*
 * Reads from the serial port driver for the given port into a caller-owned buffer and stores the
 * driver's return value in mRet. The requested length and timeout are passed through unchanged,
 * and a RemoteException is logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class ReceiveAction extends Action {

    public static final String ACTION_NAME = "RecvAction";

    /**
     * The caller's array is held by reference and handed straight to receive, and length is not
     * compared against its size here.
     */
    private byte[] buffer;
    private int length;
    private long timeout;
    private int port;

    public ReceiveAction(byte[] buffer, int length, long timeout, int port) {
        this.buffer = buffer;
        this.length = length;
        this.timeout = timeout;
        this.port = port;
    }

    @Override
    public void execute(String token) throws CallServiceException {
        try {
            mRet = MainAction.getInstance().getService().getSerialPortDriver(port).receive(buffer, length, timeout);
        } catch (RemoteException e) {
            Log.e(ACTION_NAME, "serialport recv with remote exception", e);
            throw new CallServiceException();
        }
    }
}
