/*
 * Adapts the cash box driver's callback stub to a caller-supplied CashBoxListener, logging each
 * open result and then forwarding it unchanged.
 */
package com.dorsaza.upos.sdk.action.cashbox;

import android.os.RemoteException;

import com.dorsaza.upos.uapi.device.cashbox.CashBoxListener;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxListenerStub;

public class CashBoxListenerImpl extends CashBoxListenerStub{

    private static final String TAG = "OnCashBoxListenerImpl";
    /**
     * Must be non-null, because onOpenResult calls it without any check.
     */
    private CashBoxListener delegate;

    public CashBoxListenerImpl(CashBoxListener delegate){

        this.delegate = delegate;
    }

    @Override
    public void onOpenResult(int retCode) throws RemoteException {
        android.util.Log.d(TAG,"onOpenResult retCode:" + retCode);
        delegate.onOpenResult(retCode);
    }
}
