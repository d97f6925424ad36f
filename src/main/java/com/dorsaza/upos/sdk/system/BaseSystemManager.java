/*
 * Entry point for device-level services, kept as a single lazily created instance.
 * deviceServiceLogin starts the MainAction login, after which logout, readSN, getDeviceInfo and
 * beep can be used. Each of these first checks that MainAction exists and reports LOGINED, and
 * otherwise logs and throws SdkException. The query methods run an action and cast its getRet
 * value to the type they return.
 */
package com.dorsaza.upos.sdk.system;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.ActionStatus;
import com.dorsaza.upos.sdk.action.device.BeepAction;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.device.ReadDeviceInfoAction;
import com.dorsaza.upos.sdk.action.device.ReadSNAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.utils.common.StringUtils;

import java.util.Map;

public class BaseSystemManager implements PrinterSdkProvider {
    private static final String TAG = "BaseSystemManager";

    private static BaseSystemManager instance;

    private BaseSystemManager() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized BaseSystemManager getInstance() {
        if (instance == null) {
            instance = new BaseSystemManager();
        }
        return instance;
    }

    /**
     * 登陆SDK服务
     */
    public void deviceServiceLogin(Context context, Bundle bundle, String appVerSec, OnServiceStatusListener listener)
            throws SdkException {
        // appVerSec must be exactly eight characters that StringUtils.isDecStr accepts; it is
        // dereferenced before the log line, so it must not be null, while bundle is not checked at
        // all.
        if (listener == null || context == null || appVerSec.length() != 8 || !StringUtils.isDecStr(appVerSec)) {
            Log.e(TAG, "listener & context can not be null:" + listener + ", " + context + ", " + appVerSec);
            throw new SdkException();
        }
        // The caller's listener is wrapped so status callbacks are posted to the main thread; init
        // has to run first because the next line fetches the instance it sets up.
        MainAction.init(context, bundle, appVerSec, new MainThreadStatusListener(listener));
        MainAction.getInstance().execute("login");
    }

    /**
     * 登出SDK服务
     *
     * @throws SdkException
     */
    public void deviceServiceLogout() throws SdkException {
        if (MainAction.getInstance() == null || MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED) {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in device logout");
            if (MainAction.getInstance() != null)
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            throw new SdkException();
        }

        // Reuses the same MainAction instance as login, choosing the operation by the "logout"
        // command string.
        MainAction.getInstance().execute("logout");
    }

    /**
     * 读取设备SN号
     *
     * @return String 返回SN号
     * @throws SdkException
     * @throws CallServiceException
     */
    public String readSN() throws SdkException, CallServiceException {
        if (MainAction.getInstance() == null || MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED) {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in readSN");
            if (MainAction.getInstance() != null)
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            throw new SdkException();
        }

        Action readSNAction = new ReadSNAction();
        readSNAction.execute(null);
        // The cast assumes the action leaves a String in getRet; any other type there would fail
        // with ClassCastException.
        return (String) readSNAction.getRet();
    }

    /**
     * 获取厂商、SN号、固件版本、通用签名等信息
     *
     * @return Map  返回各设备信息
     * @throws SdkException
     * @throws CallServiceException
     */
    public Map getDeviceInfo() throws SdkException, CallServiceException {
        if (MainAction.getInstance() == null || MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED) {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in getDeviceInfo");
            if (MainAction.getInstance() != null)
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            throw new SdkException();
        }

        Action readDeviceInfoAction = new ReadDeviceInfoAction();
        readDeviceInfoAction.execute(null);
        // Returns a raw Map whose contents come entirely from ReadDeviceInfoAction.
        return (Map) readDeviceInfoAction.getRet();
    }

    /**
     * 蜂鸣器提示
     *
     * @param modeEnum 蜂鸣器模式
     * @throws SdkException
     * @throws CallServiceException
     */
    public void beep(BeeperModeEnum modeEnum) throws SdkException, CallServiceException {
        if (MainAction.getInstance() == null || MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED) {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in beep");
            if (MainAction.getInstance() != null)
                Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
            throw new SdkException();
        }

        // modeEnum is handed to the action without a null check here.
        Action beepAction = new BeepAction(modeEnum);
        beepAction.execute(null);
    }
}
