/*
 * Opens the cash box through an OpenCashBoxAction. It first checks that the MainAction singleton
 * exists and reports LOGINED, then that a status listener was supplied. Any failed check is logged
 * and raised as SdkException before the action is built.
 */
package com.dorsaza.upos.sdk.cashbox;

import android.util.Log;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.action.cashbox.CashBoxListenerImpl;
import com.dorsaza.upos.sdk.action.cashbox.OpenCashBoxAction;
import com.dorsaza.upos.sdk.action.device.ActionStatus;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

/**
 * 开钱箱管理
 */
public class CashBoxManange implements PrinterSdkProvider {
    private static final String TAG = "CashBoxManange";
    
    /**
     * 开钱箱
     * 
     * @param listener CashBoxListenerImpl 开钱箱状态变更回调处理
     * @throws SdkException 主Action未启动或未处于登录状态，或者入参为空
     * @throws CallServiceException 接口远程调用异常
     */
    public void openCashBox(CashBoxListenerImpl listener) throws SdkException, CallServiceException {
        
        // CallServiceException is caught only to print it and is rethrown; SdkException from the
        // checks below also reaches the caller.
        try {
            // True when there is no MainAction or it is not LOGINED. The second operand's own null
            // test is always true when reached, because that operand runs only after the first has
            // found an instance.
            if (null == MainAction.getInstance() || 
                    (null != MainAction.getInstance() && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
                Log.e(TAG, "main action is " + MainAction.getInstance() + " in CashBoxManange openCashBox");
                if (null != MainAction.getInstance()) {
                    Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
                }

                throw new SdkException();
            }       
            
            if (null == listener) {
                Log.e(TAG, "listener is null");
                throw new SdkException();
            }
            
            // The listener is handed to the action, which receives the status changes; execute is
            // given null.
            new OpenCashBoxAction(listener).execute(null);
        } catch (CallServiceException e) {
            e.printStackTrace();
            throw e;
        }
    }

}
