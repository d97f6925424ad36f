/*
 * Sends one APDU to the CPU card on MainAction's current reader and writes the response back into
 * the same Apdu object. Fields are copied into an APDUCmd, and transmit's result is stored in
 * mRet. The copy-back uses the same field pairing in reverse, so each Apdu field gets back the
 * APDUCmd field it was written into, and any change to one mapping must be mirrored in the other.
 */
package com.dorsaza.upos.sdk.action.icc;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.APDUCmd;
import com.dorsaza.upos.uapi.card.cpu.CpuCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class IcExchangeAction extends Action {

    private final String TAG = "IcExchangeAction";
    private Apdu apdu ;

    public IcExchangeAction(Apdu apdu){
        this.apdu = apdu;
    }

    @Override
    public void execute(String param) throws CallServiceException {
        try {
            IccCardReader iccCardReader = MainAction.getInstance().getCardReader();
            CpuCardHandler cardHandler = MainAction.getInstance().getService().getCpuCard(iccCardReader);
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

            // transmit's return becomes the action result before the copy-back check reads it
            // back, and that check casts it to Integer.
            mRet = cardHandler.transmit(cmd);
            // The Apdu is updated on result 0, or when either status byte is non-zero; otherwise
            // it keeps its input values.
            if((Integer)mRet == 0 || (cmd.getP3() != 0 || cmd.getP4() != 0)) {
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
            // The RemoteException is logged here and replaced by a CallServiceException that
            // carries no cause.
            Log.d(TAG, "exchangeapducmd with remote exception",e);
            throw new CallServiceException();
        }
    }
}
