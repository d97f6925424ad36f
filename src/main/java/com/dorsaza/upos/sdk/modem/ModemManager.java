/*
 * Drives a modem through a series of Action objects. initModem runs the initialisation action and
 * marks this instance as initialised, and the other methods require that mark before running their
 * own query, connect, send, receive, clear-buffer or disconnect action. Each method first demands
 * that the MainAction singleton exists and is LOGINED, then checks initialisation, then its
 * arguments, and throws SdkException at the first failed check. Results come back through the
 * action's getRet. connect returns nothing and passes the caller's listener to its action wrapped
 * in a MainThreadModemDialListener.
 */
package com.dorsaza.upos.sdk.modem;

import android.os.Bundle;
import android.util.Log;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.ActionStatus;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.modem.ClearBufferAction;
import com.dorsaza.upos.sdk.action.modem.ConnectAction;
import com.dorsaza.upos.sdk.action.modem.DisconnectAction;
import com.dorsaza.upos.sdk.action.modem.InitModemAction;
import com.dorsaza.upos.sdk.action.modem.IsConnectedAction;
import com.dorsaza.upos.sdk.action.modem.RecvAction;
import com.dorsaza.upos.sdk.action.modem.SendAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

public class ModemManager implements PrinterSdkProvider {
    
    private static final String TAG = "ModemManager";
    
    /** Modem是否已初始化 */
    private boolean modemInited = false;

    /**
     * Modem初始化
     * @throws SdkException 主Action未启动或未处于登录状态
     * @throws CallServiceException 接口远程调用异常
     */
    public void initModem(Bundle args) throws SdkException, CallServiceException {
        // Passes only when MainAction exists and is LOGINED: the inner null test is reached only
        // with a non-null instance, so it is false there. The same test opens every method below.
        if (null != MainAction.getInstance() && 
                (null == MainAction.getInstance() || MainAction.getInstance().getLoginState() == ActionStatus.LOGINED)) {
            
            // The Bundle goes to the action as is and is not checked for null here; initModem does
            // not look at modemInited, so it may run again at any time.
            Action action = new InitModemAction(args);
            action.execute(null);
            // Set only after execute returns normally; if execute throws, the flag stays false and
            // the other methods keep throwing SdkException. Nothing in this class clears it, so
            // after disconnect a new connect needs no new initModem.
            modemInited = true;
        
        } else {
            // The instance and, when present, its login state are logged so the cause of the
            // SdkException can be told apart in the log.
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager initModem");
            if (null != MainAction.getInstance()) {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            }
            throw new SdkException();
        }
    }
     
    /**
     * 查询Modem是否连接<br>
     * 
     * @return false-没连接  true-连接
     * @throws SdkException 主Action未启动或未处于登录状态，或者Modem未初始化
     * @throws CallServiceException 接口远程调用异常
     */
    public boolean isConnected() throws SdkException, CallServiceException {
        if (null != MainAction.getInstance() && 
                (null == MainAction.getInstance() || MainAction.getInstance().getLoginState() == ActionStatus.LOGINED)) {
            // Initialisation is checked only after the login test, so a caller that is neither
            // logged in nor initialised gets the login branch's log lines.
            if (!modemInited) {
                Log.e(TAG, "Modem is not inited");
                throw new SdkException();
            }
            
            Action action = new IsConnectedAction();
            action.execute(null);

            // getRet is read only after execute has returned; its Object is cast to Boolean and
            // unboxed into the return value.
            return (Boolean)action.getRet();
        } else {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager isConnected");
            if (null != MainAction.getInstance()) {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            }
            throw new SdkException();
        }
    }
    
    /**
     * 断开<br>
     * 
     * @throws SdkException 主Action未启动或未处于登录状态，或者Modem未初始化
     * @throws CallServiceException 接口远程调用异常
     */
    public void disconnect() throws SdkException, CallServiceException {
        if (null != MainAction.getInstance() && 
                (null == MainAction.getInstance() || MainAction.getInstance().getLoginState() == ActionStatus.LOGINED)) {
            if (!modemInited) {
                Log.e(TAG, "Modem is not inited");
                throw new SdkException();
            }
            
            Action action = new DisconnectAction();
            action.execute(null);
        } else {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager disconnect");
            if (null != MainAction.getInstance()) {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            }
            throw new SdkException();
        }
    }
    
    /**
     * 清空缓存数据<br>
     * 
     * @throws SdkException 主Action未启动或未处于登录状态，或者Modem未初始化
     * @throws CallServiceException 接口远程调用异常
     */
    public void clrBuffer() throws SdkException, CallServiceException {
        if (null != MainAction.getInstance() && 
                (null == MainAction.getInstance() || MainAction.getInstance().getLoginState() == ActionStatus.LOGINED)) {
            if (!modemInited) {
                Log.e(TAG, "Modem is not inited");
                throw new SdkException();
            }
            
            Action action = new ClearBufferAction();
            // Like disconnect, this returns nothing; a failed remote call shows only as
            // CallServiceException from execute.
            action.execute(null);
        } else {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager clrBuffer");
            if (null != MainAction.getInstance()) {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            }
            throw new SdkException();
        }
    }
    
    /**
     * 发送数据包<br>
     * 
     * @param data 发送数据字节数据
     * @throws SdkException 入参为空，或者主Action未启动或未处于登录状态，或者Modem未初始化
     * @throws CallServiceException 接口远程调用异常
     */
    public int send(byte[] data) throws SdkException, CallServiceException {
        if (null != MainAction.getInstance() && 
                (null == MainAction.getInstance() || MainAction.getInstance().getLoginState() == ActionStatus.LOGINED)) {
            if (!modemInited) {
                Log.e(TAG, "Modem is not inited");
                throw new SdkException();
            }
            
            // Only null is refused, and without a log line; an empty array passes on to SendAction
            // unchanged.
            if (null == data) {
                throw new SdkException();
            }
            
            Action action = new SendAction(data);
            action.execute(null);

            // The int returned is the Integer that SendAction reports through getRet.
            return (Integer)action.getRet();
        } else {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager send");
            if (null != MainAction.getInstance()) {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            }
            throw new SdkException();
        }
    }

    /**
     * 接收数据<br>
     * 
     * @param retData 接收的数据缓冲区
     * @return 接收的字节数量
     * @throws SdkException 入参为空，或者主Action未启动或未处于登录状态，或者Modem未初始化
     * @throws CallServiceException 接口远程调用异常
     */
    public int recv(byte[] retData) throws SdkException, CallServiceException {
        if (null != MainAction.getInstance() && 
                (null == MainAction.getInstance() || MainAction.getInstance().getLoginState() == ActionStatus.LOGINED)) {
            if (!modemInited) {
                Log.e(TAG, "Modem is not inited");
                throw new SdkException();
            }
            
            // retData is the buffer handed to RecvAction; its length is not checked here, and the
            // count from getRet is not compared with it.
            if (null == retData) {
                throw new SdkException();
            }
            
            Action action = new RecvAction(retData);
            action.execute(null);

            return (Integer)action.getRet();
        } else {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager recv");
            if (null != MainAction.getInstance()) {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            }
            throw new SdkException();
        }
    }
    
    /**
     * 连接到电话<br>
     * 
     * @param dialParam 拨号参数
     * @param listener 拨号结果回调
     * @throws SdkException 入参为空，或者主Action未启动或未处于登录状态，或者Modem未初始化
     * @throws CallServiceException 接口远程调用异常
     */
    public void connect(DialParamEntity dialParam, OnModemDialListener listener) throws SdkException, CallServiceException {
        if (null != MainAction.getInstance() && 
                (null == MainAction.getInstance() || MainAction.getInstance().getLoginState() == ActionStatus.LOGINED)) {
            if (!modemInited) {
                Log.e(TAG, "Modem is not inited");
                throw new SdkException();
            }
            
            // Rejected cases: no entity, no listener, no first phone number, or outside-line
            // dialling requested with no outside-line number. phoneNumber2, phoneNumber3, the
            // delay and the timeout are not checked, so a timeout of 0 passes.
            if (null == dialParam ||
                    null == listener ||
                    null == dialParam.getPhoneNumber1() ||
                    (true == dialParam.isNeedOutLine() && null == dialParam.getOutLineNumber())) {
                
                // dialParam is logged through its toString, which lists every field.
                Log.e(TAG, "dialParam is " + dialParam + ", listener is " + listener);
                throw new SdkException();
            }

            // The action reports dial results to this wrapper, which posts each onConnectResult to
            // the main looper instead of running it on the calling thread.
            MainThreadModemDialListener ionDialListener = new MainThreadModemDialListener(listener);
            Action action = new ConnectAction(dialParam, ionDialListener);
            // Because connect returns void, the dial result can arrive only through
            // onConnectResult on the wrapper.
            action.execute(null);
        } else {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager connect");
            if (null != MainAction.getInstance()) {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            }
            throw new SdkException();
        }
    }
}
