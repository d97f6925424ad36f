/*
 * Sends one command to the industry card on MainAction's current reader and copies the reply back
 * into the caller's IndustryCardApdu. It follows the same steps as the CPU-card exchange, using
 * IndustryCardCmd and the industry handler. Fields go out through one pairing and return through
 * the same pairing reversed, so editing either list means editing the other to match.
 */
package com.dorsaza.upos.sdk.action.industry;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.industry.IndustryCardApdu;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.industry.IndustryCardCmd;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class IndustryExchangeAction extends Action {

    private final String TAG = "IndustryExchangeAction";
    private IndustryCardApdu apdu;

    public IndustryExchangeAction(IndustryCardApdu apdu) {
        this.apdu = apdu;
    }

    @Override
    public void execute(String param) throws CallServiceException {
        try {
            IccCardReader iccCardReader = MainAction.getInstance().getCardReader();
            IndustryCardHandler cardHandler = MainAction.getInstance().getService().getIndustryCard(iccCardReader);
            // A new command object is built on each call and filled entirely from the Apdu.
            IndustryCardCmd cmd = new IndustryCardCmd();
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
            // The handler's return becomes the action result, and the check below casts it to
            // Integer before comparing.
            mRet = cardHandler.transmit(cmd);
            // Results are copied back only on result 0 or when either status byte is non-zero; in
            // every other case the caller's Apdu keeps what it sent.
            if ((Integer) mRet == 0 || (cmd.getP3() != 0 || cmd.getP4() != 0)) {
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
            // The exception is logged, then rethrown as a CallServiceException without the
            // original as its cause.
            Log.d(TAG, "exchangeapducmd with remote exception", e);
            throw new CallServiceException();
        }
    }
}
