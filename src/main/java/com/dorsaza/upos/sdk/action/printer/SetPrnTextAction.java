/*
 * Appends text to the printer through appendPrnStr, converting the FontConfig into the two values
 * the service takes: the size as an int and the bold setting as a boolean.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.FontConfig;

public class SetPrnTextAction extends Action {

    private static final String TAG = "SetPrnTextAction";

    private String text;

    private FontConfig fontConfig;

    public SetPrnTextAction(String str,FontConfig config){
        this.text = str;
        this.fontConfig = config;
    }

    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            // fontConfig and its size and bold values must all be non-null; a NullPointerException
            // here escapes the RemoteException catch.
            mRet = MainAction.getInstance().getService().getPrinter().appendPrnStr(text,fontConfig.getSize().toInt(),fontConfig.getBold().toBool());
        } catch (RemoteException e) {
            Log.e(TAG, "appendprnstr with remote exception",e);
            throw new CallServiceException();
        }
    }
}
