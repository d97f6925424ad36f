/*
 * Powers down and closes the CPU card reader for the PSAM card's slot. It then clears MainAction's
 * shared card reader, after which CheckIcCardInsertAction reports false.
 */
package com.dorsaza.upos.sdk.action.psam;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.psam.PsamCard;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.CpuCardReader;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class PsamQuitAction extends Action {
    private final String TAG = "PsamQuitAction";
    private PsamCard psamCard;

    public PsamQuitAction(PsamCard psamCard) {
        this.psamCard = psamCard;
    }

    @Override
    public void execute(String param) throws CallServiceException {
        try {
            IccCardReader iccCardReader = MainAction.getInstance().getService().getIccReader(psamCard.getSlot());
            CpuCardReader cpuCardReader = MainAction.getInstance().getService().getCpuCardReader(iccCardReader);
            cpuCardReader.deactivate();
            cpuCardReader.close();
            // This runs only after both deactivate and close return. A RemoteException from either
            // skips it, leaves the shared reader set, and surfaces as CallServiceException.
            MainAction.getInstance().setCardReader(null);
        } catch (RemoteException e) {
            Log.e(TAG, "psam quit with remote exception", e);
            throw new CallServiceException();
        }
    }
}
