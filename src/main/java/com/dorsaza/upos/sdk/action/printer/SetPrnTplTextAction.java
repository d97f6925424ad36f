/*
 * Passes a template string unchanged to the printer's setPrnTplText and keeps the returned code in
 * mRet. The string is neither parsed nor checked here.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class SetPrnTplTextAction extends Action {

    private static final String TAG = "setPrnTplTextAction";

    /**
     * Held as given; a null value goes to the service as is.
     */
    private String template;

    public SetPrnTplTextAction(String template) {
        this.template = template;
    }

    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            mRet = MainAction.getInstance().getService().getPrinter().setPrnTplText(template);
        } catch (RemoteException e) {
            Log.e(TAG, "appendprnstr with remote exception", e);
            throw new CallServiceException();
        }
    }
}
