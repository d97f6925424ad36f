/*
 * Takes an industry card through init, exchange and quit, plus a card type query, each run as an
 * Action on MainAction's service. Every method first requires a MainAction instance in LOGINED
 * state and a non-null card reader, and throws SdkException otherwise. A state field records
 * whether init succeeded: exchange runs only after it has, quit resets it, and getCardType ignores
 * it. The methods are synchronized on the manager, so calls on one instance do not interleave.
 */
package com.dorsaza.upos.sdk.card.industry;

import android.util.Log;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.industry.IndustryCardInitAction;
import com.dorsaza.upos.sdk.action.industry.IndustryExchangeAction;
import com.dorsaza.upos.sdk.action.industry.IndustryGetCardTypeAction;
import com.dorsaza.upos.sdk.action.card.industry.IndustryQuitAction;
import com.dorsaza.upos.sdk.action.device.ActionStatus;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

//行业卡模块
public class IndustryCardManager implements PrinterSdkProvider {
    private static final String TAG = "IndustryCardManager";
    /**
     * Starts as QUITED, becomes INITED only when init returns true, and goes back to QUITED only
     * through quit.
     */
    private IndustryCardState state = IndustryCardState.QUITED;

    /**
     * 初始化CPU接口
     *
     * @param initdata 初始化数据，为空时使用512字节的默认数据
     * @param slot     该卡所处的卡槽
     * @return true, 成功；false, 失败
     */
    public synchronized boolean init(byte[] initdata, CardSlotTypeEnum slot) throws SdkException, CallServiceException {
        // Fails both when no MainAction exists and when it is not LOGINED. The status line is
        // logged only if an instance exists.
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
        // Null or empty init data becomes a 512-byte zero array before IndustryCardInitAction is
        // built.
        if (null == initdata || initdata.length <= 0) {
            initdata = new byte[512];
        }
        Action action = new IndustryCardInitAction(initdata, slot);
        action.execute(null);
        boolean bRet = (boolean) action.getRet();
        // On a false result the state stays as it was, so a failed init does not undo an earlier
        // successful one.
        if (bRet) {
            state = IndustryCardState.INITED;
        }
        return bRet;
    }

    /**
     * 行业卡 指令交换
     */
    public synchronized int exchange(IndustryCardApdu apdu) throws SdkException, CallServiceException {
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
        // Only exchange checks this, so calling it before a successful init, or after quit, throws
        // SdkException.
        if (state != IndustryCardState.INITED) {
            Log.e(TAG, "ic card is not inited");
            throw new SdkException();
        }
        Action action = new IndustryExchangeAction(apdu);
        action.execute(null);
        // Returns the action's result as an int without touching state, so exchanges can repeat
        // until quit.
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
        // Runs without a state check, even when already QUITED. The state is reset only after
        // execute returns normally.
        Action action = new IndustryQuitAction();
        action.execute(null);
        state = IndustryCardState.QUITED;
    }

    /**
     * 获取卡类型
     *
     * @return 卡类型
     */
    public synchronized String getCardType() throws SdkException, CallServiceException {
        // Applies the same login and reader checks as the other methods but no state check, so the
        // card type can be read before init or after quit.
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
        Action action = new IndustryGetCardTypeAction();
        action.execute(null);
        // The result is cast to String, so a null from the action comes back as null.
        return ((String) action.getRet());
    }
}
