/*
 * Connects app-side tiny app callbacks to the device service through one shared instance that
 * stores each appId's TinyAppCallback. Registration chooses its route from the service version.
 * From 2.7.1 on, it goes through the SDK registrar with a binder stub that converts incoming
 * TinyAppInfo lists into TinyAppInfo2 lists. Below 2.7.1, it sends a nano IPC request. Both routes
 * share the callbacks map, and reregisterAll replays every stored entry.
 */
package com.alipay.iot.sdk.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alipay.iot.api.pojo.TinyAppInfo;
import com.alipay.iot.sdk.IotSdk;
import com.alipay.iot.sdk.distribution.TinyAppCallbackStub;
import com.alipay.iot.sdk.ipc.IpcSubscriber;
import com.alipay.iot.sdk.tinyapp.TinyAppCallback;
import com.alipay.iot.sdk.tinyapp.TinyAppTypes.TinyAppInfo2;
import com.alipay.iot.sdk.util.ClientLog;
import com.alipay.iot.service.proto.TaskProto;
import com.alipay.iot.util.VersionUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IotSdk小程序适配类
 */

public class TinyAppAdapter {
    /**
     * Keyed by appId, so a second registration for the same appId replaces the earlier callback.
     */
    private Map<String, TinyAppCallback> callbacks = new HashMap<>();
    private static TinyAppAdapter instance = null;
    private IpcSubscriber listener = new IpcSubscriber() {
    };

    public static TinyAppAdapter getInstance(){
        if(null == instance)
            instance = new TinyAppAdapter();
        return instance;
    }

    /**
     * 注册到某一个小程序监听
     */
    public int registerTinyApp(@NonNull final String appId, @NonNull TinyAppCallback callback) {
        // The result stays -1 for an empty appId, for an empty service version, and for a legacy
        // route that is skipped or fails. Otherwise the code comes from the registrar or from the
        // IPC result.
        int result = -1;
        if(appId.isEmpty())
            return result;

        String version = IotSdk.getInstance().getDeviceInfo().getVersion();
        if (TextUtils.isEmpty(version)) {
            return result;
        }

        // Example: "2.7.1" or "3.0" takes this branch, while "2.7.0" takes the legacy branch. Here
        // the callback is stored before the call, so it is kept even if registration fails.
        if (VersionUtil.compareVersion(version, "2.7.1") >= 0) {
            callbacks.put(appId, callback);
            result = IotSdk.getInstance().getRegistrar().registerTinyApp(appId, new TinyAppCallbackStub() {
                @Override
                public void onTinyAppsReceived(List<TinyAppInfo> infos) {
                    // The callback is looked up when events arrive, so a later registration for
                    // the same appId receives them. The state field of each copy is left unset.
                    if (infos != null && infos.size() > 0 && !callbacks.isEmpty() && callbacks.get(appId) != null) {
                        List<TinyAppInfo2> tinyAppInfos = new ArrayList<>();
                        for (TinyAppInfo tinyApp : infos) {
                            TinyAppInfo2 tinyAppInfo2 = new TinyAppInfo2();
                            tinyAppInfo2.appId = tinyApp.appId;
                            tinyAppInfo2.version = tinyApp.version;
                            tinyAppInfo2.message = tinyApp.message;
                            tinyAppInfo2.status = tinyApp.status;
                            tinyAppInfos.add(tinyAppInfo2);
                        }
                        if (tinyAppInfos.size() > 0) {
                            callbacks.get(appId).onTinyAppStateChanged(tinyAppInfos);
                        }
                    }
                }
            });
        } else {
            String packageName = IotSdk.getInstance().getDeviceInfo().getPackageName();
            // The legacy route is tried only when the device mode is 1 and a package name is
            // known; otherwise -1 is returned.
            if(IotSdk.getInstance().getDeviceInfo().getMode() == 1 && null != packageName) {
                try {
                    TaskProto.Target.Builder builder = TaskProto.Target.newBuilder();
                    builder.setTargetId(appId);
                    // Sends the appId as the target of an rpcRegisterTinyHandler request; the
                    // timeout argument 1000 / 2 evaluates to 500.
                    TaskProto.Result resultObj = (TaskProto.Result) IotSdk.getInstance().getIpcClient()
                            .callNanoIpc("rpcRegisterTinyHandler",
                                    builder.build(), TaskProto.Result.class, 1000 / 2);
                    if(null != resultObj) {
                        result = resultObj.getResult();
                        // On this route the callback is stored only when the service answers 0.
                        if(result == 0)
                            callbacks.put(appId, callback);
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * 小程序升级监听
     */
    public void onTinyAppUpdate(Context context, String packageName) {
        IotSdk.getInstance().getIpcClient().subscribe("rpcTinyAppUpdate", listener, TaskProto.Task.class);
    }

    /**
     * Each replay puts a key that is already present, which only replaces a value, so iterating
     * the entry set is not disturbed.
     */
    public void reregisterAll() {
        if (!callbacks.isEmpty()) {
            ClientLog.debug("TinyAPIAdapter", "registerReconnect");
            for (Map.Entry<String, TinyAppCallback> tinyApp : callbacks.entrySet()) {
                registerTinyApp(tinyApp.getKey(), tinyApp.getValue());
            }
        }
    }

}
