/*
 * Appends a named print script to the printer through appendScript, storing the service's return
 * value in mRet and logging it.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class SetPrnScriptAction extends Action {

    private static final String TAG = "SetPrnScriptAction";
    /**
     * Both strings are passed to the service as given, with no null or empty check.
     */
    private String scriptName = null;
    private String scriptBody = null;

    public SetPrnScriptAction(String scriptName, String scriptBody) {
        this.scriptName = scriptName;
        this.scriptBody = scriptBody;
    }

    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            mRet = MainAction.getInstance().getService().getPrinter().appendScript(scriptName, scriptBody);
            // Runs only when appendScript returned normally; a RemoteException skips this line.
            Log.e(TAG, "SetPrnScriptAction to service mRet :"+mRet);
        } catch (RemoteException e) {
            Log.e(TAG, "SetPrnScriptAction with remote exception", e);
            throw new CallServiceException();
        }
    }
}
