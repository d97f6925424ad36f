/*
 * Takes a card in a slot through init, exchange and quit, each run as an Action on MainAction's
 * service. Every method first requires a MainAction instance in LOGINED state and a non-null card
 * reader, and throws SdkException otherwise. A state field records whether init succeeded:
 * exchange refuses to run until it has, and quit resets it. The methods are synchronized on the
 * manager, so calls on one instance run one at a time.
 */
package com.dorsaza.upos.sdk.card.cpu;

import android.util.Log;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.icc.IcCardInitAction;
import com.dorsaza.upos.sdk.action.icc.IcExchangeAction;
import com.dorsaza.upos.sdk.action.industry.IcQuitAction;
import com.dorsaza.upos.sdk.action.device.ActionStatus;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

public class CpuCardManager implements PrinterSdkProvider {
    private static final String TAG = "IcCardManager";
    /**
     * Starts as QUITED. Only a true result from init moves it to INITED, and only quit moves it
     * back.
     */
    private CpuCardState state = CpuCardState.QUITED;

    /**
     * 初始化CPU接口
     *
     * @param initdata 用户自定义的初始化数据
     * @param slot     该卡所处的卡槽
     * @return true, 成功；false, 失败
     */
    public synchronized boolean init(byte[] initdata, CardSlotTypeEnum slot) throws SdkException, CallServiceException {
        // Rejects both a missing MainAction and one not yet logged in. The second log line is
        // written only when an instance exists, so its state can be shown.
        if (MainAction.getInstance() == null ||
                (MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in IcCardManager init");
            if (null != MainAction.getInstance()) {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            }
            throw new SdkException();
        }
        if (MainAction.getInstance().getCardReader() == null) {
            Log.e(TAG, "failed to get reader when init cpu card");
            throw new SdkException();
        }
        // A null or zero-length argument is replaced by 512 zero bytes, so IcCardInitAction always
        // receives a non-empty array.
        if (null == initdata || initdata.length <= 0) {
            initdata = new byte[512];
        }
        Action action = new IcCardInitAction(initdata, slot);
        action.execute(null);
        boolean bRet = (boolean) action.getRet();
        // A false result leaves state unchanged, so a session that is already INITED stays INITED
        // after a failed re-init.
        if (bRet) {
            state = CpuCardState.INITED;
        }
        return bRet;
    }

    /**
     * CPU 指令交换
     */
    public synchronized int exchange(Apdu apdu) throws SdkException, CallServiceException {
        if (MainAction.getInstance() == null ||
                (MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in IcCardManager exchange");
            if (null != MainAction.getInstance()) {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            }
            throw new SdkException();
        }
        if (MainAction.getInstance().getCardReader() == null) {
            Log.e(TAG, "failed to get reader when exchange cpu card");
            throw new SdkException();
        }
        // This check comes after the login and reader checks, so a missing login is reported
        // before a missing init.
        if (state != CpuCardState.INITED) {
            Log.e(TAG, "ic card is not inited");
            throw new SdkException();
        }
        Action action = new IcExchangeAction(apdu);
        action.execute(null);
        // The result is returned as an int and state stays INITED, so several exchanges can follow
        // one init.
        return (int) action.getRet();
    }

    /**
     * 将IC卡退出送电，断开接口。
     */
    public synchronized void quit() throws SdkException, CallServiceException {

        if (MainAction.getInstance() == null ||
                (MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in IcCardManager quit");
            if (null != MainAction.getInstance()) {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            }
            throw new SdkException();
        }
        if (MainAction.getInstance().getCardReader() == null) {
            Log.e(TAG, "failed to get reader when quit cpu card");
            throw new SdkException();
        }
        // There is no state check, so quit also runs from QUITED. State becomes QUITED only after
        // execute returns; if execute throws CallServiceException, state keeps its earlier value.
        Action action = new IcQuitAction();
        action.execute(null);
        state = CpuCardState.QUITED;
    }
}
