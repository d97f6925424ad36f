/*
 * Gives an app access to one serial port of the device through the SDK's action classes. init
 * records a port number from SerialPortEnum. After that, connect, send, recv, disconnect and
 * clrBuffer each build an action bound to that port and execute it, and all of them but clrBuffer
 * return its result as an int. Every call first requires MainAction to exist and be in the LOGINED
 * state, so the service login must finish before any port use; otherwise the call logs the state
 * and throws SdkException.
 */
package com.dorsaza.upos.sdk.serialport;

import android.util.Log;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.ActionStatus;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.serialport.ClearBufferAction;
import com.dorsaza.upos.sdk.action.serialport.ConnectAction;
import com.dorsaza.upos.sdk.action.serialport.DisconnectAction;
import com.dorsaza.upos.sdk.action.serialport.ReceiveAction;
import com.dorsaza.upos.sdk.action.serialport.SendAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

public class SerialPortManager implements PrinterSdkProvider{

    public static final String TAG = "SerialPortManager";
    /**
     * -1 means init has not yet succeeded, and every port operation rejects that value with
     * SdkException.
     */
    private int portId = -1;

    public void init(SerialPortEnum portEnum) throws SdkException {
        // True when MainAction is missing or present but not logged in; the inner null check only
        // keeps the state lookup from running on null.
        if (MainAction.getInstance() == null || MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED) {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in SerialPortManager init");
            if (MainAction.getInstance() != null)
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            throw new SdkException();
        }

        // A null enum throws before portId is touched, so a port set by an earlier successful init
        // is kept.
        if (portEnum == null) {
            throw new SdkException();
        }

        portId = portEnum.toInt();
    }

    public int connect(String params) throws SdkException, CallServiceException {
        if (MainAction.getInstance() == null || MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED) {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in SerialPortManager connect");
            if (MainAction.getInstance() != null)
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            throw new SdkException();
        }

        if (portId == -1) {
            throw new SdkException();
        }

        // The params string goes to the action unchecked; the returned code is whatever getRet
        // holds after execute, cast to int.
        Action action = new ConnectAction(params, portId);
        action.execute(null);
        return (int) action.getRet();
    }

    public int send(byte[] data, int length) throws CallServiceException, SdkException {
        if (MainAction.getInstance() == null || MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED) {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in SerialPortManager send");
            if (MainAction.getInstance() != null)
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            throw new SdkException();
        }

        // length may range from 0 to data.length, so a 10-byte array with length 12 is rejected
        // while length 0 passes.
        if (portId == -1 || data == null || length < 0 || data.length < length) {
            throw new SdkException();
        }

        Action action = new SendAction(data, length, portId);
        action.execute(null);
        return (int) action.getRet();
    }

    public int recv(byte[] buffer, int start, long timeoutMs) throws SdkException, CallServiceException {
        if (MainAction.getInstance() == null || MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED) {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in SerialPortManager recv");
            if (MainAction.getInstance() != null)
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            throw new SdkException();
        }

        // start may equal buffer.length, so a 16-byte buffer with start 16 passes; timeoutMs is
        // not checked here.
        if (portId == -1 || buffer == null || start < 0 || buffer.length < start) {
            throw new SdkException();
        }

        Action action = new ReceiveAction(buffer, start, timeoutMs, portId);
        action.execute(null);
        return (int) action.getRet();
    }

    public int disconnect() throws SdkException, CallServiceException {
        if (MainAction.getInstance() == null || MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED) {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in SerialPortManager disconnect");
            if (MainAction.getInstance() != null)
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            throw new SdkException();
        }

        if (portId == -1) {
            throw new SdkException();
        }

        Action action = new DisconnectAction(portId);
        action.execute(null);
        return (int) action.getRet();
    }

    public void clrBuffer() throws SdkException, CallServiceException {
        if (MainAction.getInstance() == null || MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED) {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in SerialPortManager clrBuffer");
            if (MainAction.getInstance() != null)
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            throw new SdkException();
        }

        if (portId == -1) {
            throw new SdkException();
        }

        // Unlike the other port operations, the action's result is not read and nothing is
        // returned to the caller.
        Action action = new ClearBufferAction(portId);
        action.execute(null);
    }
}
