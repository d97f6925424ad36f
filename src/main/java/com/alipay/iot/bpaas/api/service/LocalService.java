/*
 * Abstract bound Service that lets other apps call local components and get their results through
 * registered callbacks. A client binds and registers an ILocalServiceCallback, which is stored
 * under its package name. It then calls notifyEvent with a request id; the binder records which
 * package sent that id and passes the request to the subclass's onInvoke. When the subclass calls
 * dispatchResult with the same id, the result goes only to that package's callbacks, and the
 * mapping for the id is removed.
 */
package com.alipay.iot.bpaas.api.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.ILocalService;
import com.alipay.iot.bpaas.api.logging.BpaaSLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 基类, 本地组件服务
 *
 */
public abstract class LocalService extends Service {

    public static final String TAG = LocalService.class.getSimpleName();

    private LocalServiceBinder serviceBinder = null;

    /**
     * Each callback's cookie is the package name of the app that registered it, and dispatchResult
     * compares cookies to choose receivers.
     */
    private RemoteCallbackList<ILocalServiceCallback> callbacks = new RemoteCallbackList<>();

    /**
     * Maps a request id to the package that sent it; it is written in notifyEvent and cleared in
     * dispatchResult, both under the service's monitor. A repeated id overwrites the earlier
     * package.
     */
    private Map<String, String> packageNames = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        serviceBinder = new LocalServiceBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }


    /**
     * 将来源于服务端的一些方法调用，转移到此方法，由客户端具体处理
     * @param componentId 组件ID
     * @param opParams 请求参数
     * @param id 本次请求ID，用于请求响应
     * @param options 请求选项
     */
    protected abstract void onInvoke(String componentId, Bundle opParams, String id, Bundle options);

    /**
     * 预加载组件，在这里客户完成界面渲染
     * @param componentId 组件ID
     * @param opParams 请求参数
     * @param options 请求参数
     * @param id 本次请求ID，用于请求响应
     */
    protected void onPreload(String componentId, Bundle opParams, Bundle options, String id) {

    }

    /**
     * 请求取消之前的界面，也可以在这里处理其他资源回收操作
     * @param componentId 组件ID
     * @param options 请求选项
     * @param id 本次请求ID，用于请求响应
     */
    protected abstract void onDismiss(String componentId, Bundle options, String id);


    /**
     * 用于执行响应结果返回。本地服务将返回结果，回调到发起该id请求的客户端所注册的回调
     * @param componentId 组件ID
     * @param result 响应结果
     * @param id 和请求参数的ID一致
     */
    public synchronized int dispatchResult(String componentId, Bundle result, String id) {
        BpaaSLog.info(TAG, "onResult componentId=" + componentId + ",id=" + id + ",extras=" + result);
        RemoteCallbackList<ILocalServiceCallback> callbacks = this.callbacks;
        String packageName = packageNames.get(id);
        // beginBroadcast must be paired with the finishBroadcast below, and a second begin while
        // one is active throws. The synchronized method keeps two dispatches from overlapping.
        int N = callbacks.beginBroadcast();
        BpaaSLog.info(TAG, "onResult packageName=" + packageName + ",N=" + N);
        // 200 means every matching send went through. Any failure, such as a dead client's
        // RemoteException, sets 300, but the loop still reaches the remaining callbacks.
        int rc = 200;
        for (int i = N - 1; i >= 0; i--) {
            try {
                String cookie = (String) callbacks.getBroadcastCookie(i);
                boolean equals = TextUtils.equals(packageName, cookie);
                if (equals) {
                    //请求处理，只发给发起响应请求的客户端
                    ILocalServiceCallback callback = callbacks.getBroadcastItem(i);
                    callback.onResult(componentId, result, id);
                }
            } catch (Throwable e) {
                BpaaSLog.error(TAG, e);
                rc = 300;
            }
        }
        try {
            callbacks.finishBroadcast();
        } catch (Throwable e) {
            BpaaSLog.error(TAG, e);
        }
        // After this removal, a second dispatchResult with the same id finds a null package. It
        // then reaches only callbacks whose cookie is null, since TextUtils.equals treats two
        // nulls as equal.
        packageNames.remove(id);
        return rc;
    }

    /**
     * Builds a result Bundle with the same keys notifyComponentError uses: success, subCode and
     * subMessage. A nested "result" Bundle is added only when result is not null.
     */
    public static Bundle buildResult(boolean success, String subCode, String subMessage, Bundle result) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("success", success);
        bundle.putString("subCode", subCode);
        bundle.putString("subMessage", subMessage);
        if (result != null) {
            bundle.putBundle("result", result);
        }
        return bundle;
    }

    private void notifyComponentError(String componentId, String id) {
        Bundle res = new Bundle();
        res.putBoolean("success", false);
        res.putString("subCode", "E69005");
        res.putString("subMessage", "本地组件调用异常，componentId:" + componentId);
        // The failure goes through the normal result path, so the requesting client still gets a
        // response when onInvoke throws.
        dispatchResult(componentId, res, id);
    }


    private class LocalServiceBinder extends ILocalService.LocalServiceStub {

        @Override
        public void notifyEvent(String componentId, Bundle options, String id) throws RemoteException {
            BpaaSLog.info(TAG, "invokeLocalService componentId="+componentId+",id="+id);
            // The caller's uid is read here, inside the binder call, which is the only place
            // getCallingUid reports the remote caller.
            String packageName = getPackageManager().getNameForUid(Binder.getCallingUid());
            synchronized (LocalService.this) {
                packageNames.put(id, packageName);
            }
            // opParams is the nested "params" Bundle, or null when options is null or has no such
            // entry; the full options are passed along as well.
            Bundle opParams = options == null ? null : options.getBundle("params");
            try {
                onInvoke(componentId, opParams, id, options);
            } catch (Throwable e) {
                BpaaSLog.error(TAG, e);
                notifyComponentError(componentId, id);
            }
        }

        @Override
        public void sendRequest(String method, String componentId, Bundle opParams, Bundle options, String id) throws RemoteException {
            BpaaSLog.info(TAG, "command componentId=" + componentId + ",op=" + method);
            try {
                // Methods other than "op_dismiss" and "op_preload" are ignored. An exception from
                // either hook is only logged, and no result is sent.
                if (TextUtils.equals("op_dismiss", method)) {
                    onDismiss(componentId, options, id);
                } else if (TextUtils.equals("op_preload", method)) {
                    onPreload(componentId, opParams, options, id);
                }
            } catch (Throwable e) {
                BpaaSLog.error(TAG, e);
            }
        }

        @Override
        public void registerListener(ILocalServiceCallback callback) throws RemoteException {
            String packageName = getPackageManager().getNameForUid(Binder.getCallingUid());
            callbacks.register(callback, packageName);
        }

        @Override
        public void unregisterListener(ILocalServiceCallback callback) throws RemoteException {
            callbacks.unregister(callback);
        }
    }

}
