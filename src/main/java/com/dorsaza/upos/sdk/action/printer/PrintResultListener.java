/*
 * Package-private stub that receives the printer service's print-result callback and forwards the
 * code unchanged to the caller's OnPrintResultListener. It also holds the StartPrintAction that
 * created it.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.printer.OnPrintResultListener;
import com.dorsaza.upos.uapi.device.printer.OnPrintListenerStub;

class PrintResultListener extends OnPrintListenerStub {

    private OnPrintResultListener listener;

    final StartPrintAction owner;

    public PrintResultListener(StartPrintAction owner,OnPrintResultListener listener){
        super();
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onPrintResult(int i) throws RemoteException {
        this.listener.onPrintResult(i);
    }
}
