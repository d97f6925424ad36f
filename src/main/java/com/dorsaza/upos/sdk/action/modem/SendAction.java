/*
 * Sends a caller-supplied byte array over the modem through the service and stores the service's
 * return value in mRet; a failed remote call becomes CallServiceException.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class SendAction extends Action {

    private static final String TAG = "SendAction";

    /**
     * Held by reference, so any edits the caller makes to the array before execute runs change
     * what is sent.
     */
    private byte[] buffer;

    public SendAction(byte[] buffer){
        this.buffer = buffer;
    }

    @Override
    public void execute(String callPid) throws CallServiceException {

        try {
            mRet = MainAction.getInstance().getService().getModem().send(buffer);
        } catch (RemoteException e) {
            Log.e(TAG, "send with remote exception",e);
            throw new CallServiceException();
        }
    }
}
