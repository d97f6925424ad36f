/*
 * Asks the service's cash box driver to open the drawer and passes it the stored listener, so the
 * outcome comes back later through that listener's onOpenResult callback rather than as a return
 * value.
 */
package com.dorsaza.upos.sdk.action.cashbox;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class OpenCashBoxAction extends Action {

    private static final String TAG = "OpenCashBoxAction";

    /**
     * Handed straight to the driver, and it is the only channel by which the open result reaches
     * the caller.
     */
    private CashBoxListenerImpl cashBoxListener;

    public OpenCashBoxAction(CashBoxListenerImpl listener){
        this.cashBoxListener = listener;
    }

    @Override
    public void execute(String callPid) throws CallServiceException {

        try {

            android.util.Log.d(TAG, "OpenCashBoxAction start");
            // A RemoteException here is rethrown as CallServiceException, as in the other actions.
            MainAction.getInstance().getService().getCashBoxDriver().openCashBox(cashBoxListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new CallServiceException();
        }
    }
}
