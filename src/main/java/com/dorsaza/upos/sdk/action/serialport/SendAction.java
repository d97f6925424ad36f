/*
 * Writes bytes to the serial port driver for a port number and stores the send result in mRet. A
 * RemoteException is logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDriver;

public class SendAction extends Action {

    public static final String ACTION_NAME = "SendAction";

    private byte[] data;
    private int length;
    private int port;

    public SendAction(byte[] data, int length, int port) {
        this.data = data;
        this.length = length;
        this.port = port;
    }

    @Override
    public void execute(String token) throws CallServiceException {
        try {
            // The driver is fetched before the data check, so the lookup happens even when there
            // is nothing to send.
            SerialPortDriver driver = MainAction.getInstance().getService().getSerialPortDriver(port);
            // Null or empty data skips send entirely and leaves mRet as it was. length is passed
            // unchanged and may differ from data.length.
            if (data != null && data.length > 0) {
                mRet = driver.send(data, length);
            }
        } catch (RemoteException e) {
            Log.e(ACTION_NAME, "seralport send with remote exception", e);
            throw new CallServiceException();
        }
    }
}
