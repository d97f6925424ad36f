/*
 * Ends a CPU card session: the handler for MainAction's current reader is released and powered
 * off, then the reader stored on MainAction is cleared.
 */
package com.dorsaza.upos.sdk.action.industry;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.CpuCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class IcQuitAction extends Action {

    private final String TAG = "IcQuitAction";

    public IcQuitAction() {

    }

    @Override
    public void execute(String param) throws CallServiceException {
        try {
            IccCardReader iccCardReader = MainAction.getInstance().getCardReader();
            CpuCardHandler cardHandler = MainAction.getInstance().getService().getCpuCard(iccCardReader);
            cardHandler.release();
            cardHandler.powerOff();
            // Runs only after both calls return; a RemoteException from either one leaves the
            // stored reader in place.
            MainAction.getInstance().setCardReader(null);
        } catch (RemoteException e) {
            Log.d(TAG, "ic quit with remote exception", e);
            throw new CallServiceException();
        }
    }
}
