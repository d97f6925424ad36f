/*
 * Sets the device time by passing the stored dateTime string, unchanged, to setConfig on the
 * service held by MainAction.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * 修改设备时间
 */
public class SetSystemClockAction extends Action {
    private static final String TAG = "SetSystemClockAction";
    private String dateTime;

    public SetSystemClockAction(String dateTime) {
        this.dateTime = dateTime;
    }


    @Override
    public void execute(String action) throws CallServiceException {
        try {
            // No parsing happens here, so the string must be in whatever format setConfig accepts.
            // A RemoteException is logged and then rethrown as CallServiceException.
            MainAction.getInstance().getService().setConfig(dateTime);
        } catch (RemoteException e) {
            Log.e(TAG, "setsystemclock with remote exception", e);
            throw new CallServiceException();
        }
    }
}
