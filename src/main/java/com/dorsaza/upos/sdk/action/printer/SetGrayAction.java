/*
 * Sets the printer's gray level by building a fresh Bundle with a single "graylevel" int, taken
 * from the GrayLevelEnum, and sending it through setConfig.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.GrayLevelEnum;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class SetGrayAction extends Action {

    private GrayLevelEnum grayLevel;

    private static final String TAG = "SetGrayAction";

    public SetGrayAction(GrayLevelEnum grayLevel){
        this.grayLevel = grayLevel;
    }

    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            Printer printer = MainAction.getInstance().getService().getPrinter();
            // A new Bundle is built on each call, so only this one key is sent and no other
            // printer settings travel with it.
            Bundle config = new Bundle();
            // A null grayLevel throws NullPointerException here, which the RemoteException catch
            // does not handle.
            config.putInt("graylevel", grayLevel.toInt());
            printer.setConfig(config);
        } catch (RemoteException e) {
            Log.e(TAG, "printer setconfig with remote exception",e);
            throw new CallServiceException();
        }
    }


}
