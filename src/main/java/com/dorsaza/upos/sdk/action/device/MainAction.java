/*
 * Owns the binding to the device service and the login state that every other action depends on.
 * init builds a fresh singleton. execute("login") binds the service; MainServiceConnection then
 * stores the service stub and starts LoginTask, which sets LOGINED or LOGOUTED and notifies the
 * listener. execute("logout") resets the service and unbinds it. Other actions reach the service
 * through getInstance().getService(), so they work only after a login has connected it.
 */
package com.dorsaza.upos.sdk.action.device;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.system.OnServiceStatusListener;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.ipc.DeviceService2;

/**
 * uservice的启动和关闭Action
 *
 */
public class MainAction extends Action {


    /**
     * Built with this instance so that the connection and LoginTask can write uapiService and
     * loginState and read loginBundle, userId and statusListener directly.
     */
    private ServiceConnection connection = new MainServiceConnection(this);
    private static MainAction instance;
    private static final String TAG = "MainAction";
    private Context context;
    private IccCardReader cardReader;
    /**
     * 服务是否绑定
     */
    private boolean bound = false;

    /**
     * 登陆状态
     */
    ActionStatus loginState;

    /**
     * andriod服务connection的意图Action
     */
    private static final String SERVICE_ACTION = "com.dorsaza.upos.uservice";
    /**
     * 登陆的bundle
     */
    Bundle loginBundle;
    /**
     * 用户id
     */
    String userId;
    /**
     * 服务状态监听
     */
    OnServiceStatusListener statusListener;

    /**
     * uapi service
     */
    DeviceService2 uapiService;

    /**
     * 获取Action单例对象
     */
    public static MainAction getInstance() {
        // Null before init is called, and null again after a logout that unbinds.
        return instance;
    }

    public static void init(Context context, Bundle loginBundle, String userId, OnServiceStatusListener statusListener) {
        instance = null;
        // Only stores the arguments; no binding happens until execute("login") runs.
        instance = new MainAction(context, loginBundle, userId, statusListener);
    }

    /**
     * 构造函数
     */
    private MainAction(Context context, Bundle loginBundle, String userId, OnServiceStatusListener statusListener) {
        this.loginBundle = loginBundle;
        this.userId = userId;
        this.statusListener = statusListener;
        this.context = context;
    }

    /**
     * 执行入口
     */
    @Override
    public void execute(String action) {
        // action must be non-null. Strings other than "login" and "logout" do nothing.
        if (action.equals("login")) {
            login();
        } else if (action.equals("logout")) {
            logout();
        }
    }

    /**
     * 启动服务
     */
    private void login() {
        loginState = ActionStatus.LOGINING;
        Intent intent = new Intent(SERVICE_ACTION);
        intent.putExtra("device", 1);
        // The explicit package limits the intent to that one app's service.
        intent.setPackage("com.dorsaza.upos.uapi");
        bound = context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // A failed bind reports 1, the same failure code that LoginTask sends.
        if (!bound) {
            loginState = ActionStatus.LOGOUTED;
            if (statusListener != null) {
                statusListener.onStatus(1);
            }
        } else {
            // Stays LOGINING until the service connects and LoginTask sets the outcome.
            loginState = ActionStatus.LOGINING;
        }
    }

    /**
     * 重置服务
     */
    private void logout() {
        loginState = ActionStatus.LOGOUTING;
        try {
            // uapiService must already have been set by a connected service. If reset throws, the
            // state stays LOGOUTING and the binding is kept.
            uapiService.reset();
            loginState = ActionStatus.LOGOUTED;
            if (bound) {
                context.getApplicationContext().unbindService(connection);
                bound = false;
                // Clearing connection and instance means init must be called again before the next
                // login.
                connection = null;
                instance = null;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "logout with remote exception", e);
        }
    }

    /**
     * 获取uapi的service
     */
    public DeviceService2 getService() {
        return uapiService;
    }

    /**
     * 获取登录状态
     */
    public ActionStatus getLoginState() {
        return loginState;
    }

    public void setCardReader(IccCardReader reader) {
        this.cardReader = reader;
    }
    public IccCardReader getCardReader(){
        return this.cardReader;
    }



}
