/*
 * Sends one APDU to the PSAM card through a CPU card reader. The Apdu's fields are copied into an
 * APDUCmd, the command is exchanged, and the returned fields are copied back into the same Apdu.
 * mRet holds the exchange's Integer result, and the caller reads the response from the Apdu it
 * passed in.
 */
package com.dorsaza.upos.sdk.action.psam;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.card.psam.PsamCard;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.APDUCmd;
import com.dorsaza.upos.uapi.card.cpu.CpuCardReader;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class PsamExchangeAction extends Action {
    private final String TAG = "PsamExchangeAction";
    private Apdu apdu;
    private PsamCard psamCard;

    public PsamExchangeAction(PsamCard psamCard, Apdu apdu) {
        this.apdu = apdu;
        this.psamCard = psamCard;
    }

    @Override
    public void execute(String param) throws CallServiceException {
        try {
            IccCardReader iccCardReader = MainAction.getInstance().getService().getIccReader(psamCard.getSlot());
            CpuCardReader cpuCardReader = MainAction.getInstance().getService().getCpuCardReader(iccCardReader);

            // Each Apdu field goes into a fixed APDUCmd field, for example Cla into P2 and
            // DataOutLen into Timeout. The copy-back below uses the exact inverse pairing, so each
            // value returns to the Apdu field it came from.
            APDUCmd cmd = new APDUCmd();
            cmd.setP2(apdu.getCla());
            cmd.setSendData(apdu.getDataIn());
            cmd.setReceiveData(apdu.getDataOut());
            cmd.setTimeout(apdu.getDataOutLen());
            cmd.setP1(apdu.getIns());
            cmd.setLc(apdu.getLc());
            cmd.setLe(apdu.getLe());
            cmd.setCla(apdu.getP1());
            cmd.setIns(apdu.getP2());
            cmd.setP3(apdu.getSwa());
            cmd.setP4(apdu.getSwb());

            mRet = cpuCardReader.exchange(cmd);
            // copy the response back on success or when status words were returned
            if ((Integer)mRet == 0 || (cmd.getP3() != 0 || cmd.getP4() != 0)) {
                apdu.setCla(cmd.getP2());
                apdu.setDataIn(cmd.getSendData());
                apdu.setDataOut(cmd.getReceiveData());
                apdu.setDataOutLen(cmd.getTimeout());
                apdu.setIns(cmd.getP1());
                apdu.setLc(cmd.getLc());
                apdu.setLe(cmd.getLe());
                apdu.setP1(cmd.getCla());
                apdu.setP2(cmd.getIns());
                apdu.setSwa(cmd.getP3());
                apdu.setSwb(cmd.getP4());
            }
        } catch (RemoteException e) {
            Log.e(TAG, "exchangeapducmd with remote exception", e);
            throw new CallServiceException();
        }
    }
}
