/*
 * Receives the modem service's connect callback and passes the result code straight to the
 * SDK-level OnModemDialListener; it also keeps a reference to the ConnectAction that created it.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.modem.OnModemDialListener;
import com.dorsaza.upos.uapi.device.modem.OnDialListenerStub;

class ConnectDialListener extends OnDialListenerStub {

    private OnModemDialListener dialListener;
    final ConnectAction owner;
    public ConnectDialListener(ConnectAction owner,
                               final OnModemDialListener dialListener){
        super();
        this.owner = owner;
        this.dialListener = dialListener;
    }

    @Override
    public void onConnectResult(int retCode) throws RemoteException {
        dialListener.onConnectResult(retCode);
    }
}
