/*
 * Starts a modem dial. execute copies the caller's DialParamEntity field by field into the
 * service-side DialParam, then calls connect with a ConnectDialListener that relays the connect
 * result to the caller's OnModemDialListener. The result comes back by callback after connect
 * returns, so execute stores nothing in mRet.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.modem.DialParamEntity;
import com.dorsaza.upos.sdk.modem.OnModemDialListener;
import com.dorsaza.upos.uapi.device.modem.DialParam;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;

public class ConnectAction extends Action {

    private static final String TAG = "ConnectAction";

    private DialParamEntity dialParams;

    private OnModemDialListener listener;

    public ConnectAction(DialParamEntity dialParams,
                         OnModemDialListener listener){
        this.dialParams = dialParams;
        this.listener = listener;
    }

    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            // dialParams must be non-null, because its getters run inside the try and only
            // RemoteException is caught.
            ModemDriver modem = MainAction.getInstance().getService().getModem();
            // Seven values are copied: the timeout, the out-line flag, delay and number, and three
            // phone numbers. A field added to DialParamEntity is not sent unless it is also copied
            // here.
            DialParam dialParam = new DialParam();
            dialParam.setConnTimeOut(dialParams.getConnTimeOut());
            dialParam.setNeedOutLine(dialParams.isNeedOutLine());
            dialParam.setOutDelayTime(dialParams.getOutDelayTime());
            dialParam.setOutLineNumber(dialParams.getOutLineNumber());
            dialParam.setPhoneNumber1(dialParams.getPhoneNumber1());
            dialParam.setPhoneNumber2(dialParams.getPhoneNumber2());
            dialParam.setPhoneNumber3(dialParams.getPhoneNumber3());
            modem.connect(dialParam, new ConnectDialListener(this,listener));
        } catch (RemoteException e) {
            Log.e(TAG, "connect with remote exception",e);
            throw new CallServiceException();
        }
    }
}
