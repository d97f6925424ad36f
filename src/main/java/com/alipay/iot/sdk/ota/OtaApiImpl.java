/*
 * Registers apps with an OTA update service over the IPC client and remembers each registration
 * that reached the service call, so it can be resent later. initialize must run first: it stores
 * the context, takes config as appId, records this app's package name, subscribes to two update
 * topics and reads the version name. register checks the caller, builds an AppConfig, and picks
 * the force-register RPC when this process is an OTA service package. It then stores the
 * registration keyed by packageKey. reregisterPending replays the stored entries through register.
 */
package com.alipay.iot.sdk.ota;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.alipay.iot.sdk.IotSdk;
import com.alipay.iot.sdk.ipc.IpcSubscriber;
import com.alipay.iot.service.proto.OtaProto;

import java.util.HashMap;
import java.util.Map;

public class OtaApiImpl implements OtaApi {

    /**
     * 是否为调试模式
     */
    private boolean testMode = false;
    /**
     * 已发送的注册消息
     */
    private Map<String, OtaRegistration> pendingRegistrations = new HashMap<String, OtaRegistration>();
    /**
     * 应用包名
     */
    private String packageName;
    /**
     * 版本号
     */
    private String versionName;
    /**
     * 应用ID
     */
    private String appId;
    /**
     * Set by initialize; register reads it only when packageName is empty.
     */
    private Context context;

    /**
     * Handed to the IPC client's subscribe in initialize; these callbacks declare no members here.
     */
    private IpcSubscriber updateReadyCallback = new IpcSubscriber() {};
    private IpcSubscriber updateNotifyCallback = new IpcSubscriber() {
    };

    /**
     * Sends all stored registrations again.
     */
    public void reregisterPending() {
        // Each stored entry goes back through register, which re-checks the caller and puts a new
        // record under the same key. Replacing the value of an existing HashMap key is not a
        // structural change, so iterating values() meanwhile does not fail.
        if (null != pendingRegistrations && !pendingRegistrations.isEmpty()) {
            for (OtaRegistration reg : pendingRegistrations.values()) {
                register(reg.packageKey, reg.appName, reg.channel, reg.model, reg.forceFlag, reg.extra,
                        reg.callback);
            }
        }
    }

    /**
     * Returns the service result, or -1 when the caller is not allowed or anything throws,
     * including a null response. The AppConfig message has no channel field, so the channel is
     * only kept with the pending registration.
     */
    public int register(String packageKey, String appName, String channel, String model, boolean forceFlag,
                        String extra, OtaUpdateCallback callback) {
        OtaProto.ResultResponse response;
        // The permission check runs before the try, so anything it throws is not turned into -1.
        boolean allowed = isCallerAllowed(packageKey);
        try {
            if (allowed) {
                // appName goes into packageName, packageKey into appid and model into version.
                // Null model and extra become empty strings, and notifyUpdate is true exactly when
                // a callback is given.
                OtaProto.AppConfig config = OtaProto.AppConfig.newBuilder().setPackageName(appName).setAppid(packageKey)
                        .setVersion(null == model ? "" : model)
                        .setExtra(null == extra ? "" : extra).setAutoUpdate(forceFlag).setHandleUpdate(testMode)
                        .setNotifyUpdate(null == callback ? false : true).build();

                // Uses the stored package name, falling back to the context's when it is empty.
                String tPackage = (TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName);
                if (isOtaPackage(tPackage)) {
                    // Both RPCs use the same config and a 500 timeout; only the method name
                    // differs.
                    response = (OtaProto.ResultResponse) IotSdk.getInstance().getIpcClient().callNanoIpc("rpcOTAForceRegister",
                            config, OtaProto.ResultResponse.class, 500);
                } else {
                    response = (OtaProto.ResultResponse) IotSdk.getInstance().getIpcClient().callNanoIpc("rpcOTARegister",
                            config, OtaProto.ResultResponse.class, 500);
                }

                // Stored before the result is read, so a registration is kept even when the
                // response is null and getResult then throws, giving -1.
                pendingRegistrations.put(packageKey,
                        new OtaRegistration(packageKey, appName, channel, model, forceFlag, extra, callback));
                return response.getResult();
            } else {
                return -1;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return -1;
    }

    /**
     * 是否是ota服务
     */
    private boolean isOtaPackage(String name) {
        // Matches two fixed package names exactly; a null name throws.
        return name.equals("com.alipay.iot.osupdate") || name.equals("com.malio.ota");
    }

    @Override
    public void initialize(Context context, String config) {
        this.context = context;

        // The config string is taken as the app ID as is.
        this.appId = config;
        this.packageName = context.getPackageName();
        // Both update topics are subscribed with UpgradeTaskInfo as the message class; the boolean
        // results are not checked.
        IotSdk.getInstance().getIpcClient().subscribe("rpcOTAUpdateReady", updateReadyCallback, OtaProto.UpgradeTaskInfo.class);
        IotSdk.getInstance().getIpcClient().subscribe("rpcOTAUpdateNotify", updateNotifyCallback, OtaProto.UpgradeTaskInfo.class);

        // 获取版本号
        try {
            // A lookup failure is only printed, which leaves versionName null.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null key is rejected, and a key equal to this app's own package is allowed. Any other key
     * is allowed only when this app is one of the OTA service packages; for example, with
     * packageName com.malio.ota any non-null key passes.
     */
    private boolean isCallerAllowed(String packageKey) {
        boolean flag = false;
        if (null == packageKey) {
            flag = false;
        } else if (packageKey.equals(packageName)) {
            flag = true;
        } else {
            if (isOtaPackage(packageName)) {
                flag = true;
            }
        }

        return flag;
    }

    /**
     * Holds register's arguments so reregisterPending can replay them. It is an inner class, so
     * each instance refers to its OtaApiImpl.
     */
    private class OtaRegistration {
        String packageKey;
        String appName;
        String channel;
        String model;
        boolean forceFlag;
        String extra;
        OtaUpdateCallback callback;

        public OtaRegistration(String packageKey, String appName, String channel, String model, boolean forceFlag,
                               String extra, OtaUpdateCallback callback) {
            this.packageKey = packageKey;
            this.appName = appName;
            this.channel = channel;
            this.model = model;
            this.forceFlag = forceFlag;
            this.extra = extra;
            this.callback = callback;
        }
    }

}
