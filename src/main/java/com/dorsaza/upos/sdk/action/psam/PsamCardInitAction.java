/*
 * Powers up the PSAM card's slot through a CPU card reader obtained for that slot's ICC reader. It
 * stores in mRet whether the card is powered and copies the reset answer into the caller's
 * initData buffer.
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

public class PsamCardInitAction extends Action {
    private final static String TAG = "PsamCardInitAction";
    private PsamCard psamCard;
    private byte[] initData;

    public PsamCardInitAction(PsamCard psamCard, byte[] initData) {
        this.initData = initData;
        this.psamCard = psamCard;
    }

    @Override
    public void execute(String param) throws CallServiceException {
        try {
            IccCardReader iccCardReader = MainAction.getInstance().getService().getIccReader(psamCard.getSlot());
            CpuCardReader cpuCardReader = MainAction.getInstance().getService().getCpuCardReader(iccCardReader);
            byte[] atr = new byte[256];
            // A failed reset sets false and returns at once, leaving initData untouched.
            if (!cpuCardReader.reset(atr)) {
                mRet = false;
                return;
            }

            mRet = cpuCardReader.isPowered();
            // copy the reset answer back to the caller's buffer
            if (initData != null && initData.length >= 4) {
                // Copies at most 256 bytes, the size of atr. A 32-byte initData receives the first
                // 32 bytes, and a 300-byte one receives only its first 256. Buffers shorter than 4
                // bytes get nothing.
                int len = atr.length > initData.length ? initData.length : atr.length;
                System.arraycopy(atr, 0, initData, 0, len);
            }
        } catch (RemoteException e) {
            Log.d(TAG, "psam init with remote exception",e);
            throw new CallServiceException();
        }
    }
}
