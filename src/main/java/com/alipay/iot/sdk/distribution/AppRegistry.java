/*
 * Keeps this app's registrations with the app distribution service: tiny app callbacks, native app
 * callbacks and config listeners, each in a map keyed by appId. Registrations are recorded before
 * the binder is checked, so reconnect can replay them once connectDistribution has an
 * IAppDistribution from the worker service. The registration calls return -102 when no binder is
 * held yet and -101 when the remote call throws.
 */
package com.alipay.iot.sdk.distribution;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alipay.iot.api.appdistribution.IAppDistribution;
import com.alipay.iot.service.WorkerService;
import com.alipay.iot.sdk.IotSdk;
import com.alipay.iot.sdk.config.ConfigChangeListener;
import com.alipay.iot.sdk.util.ClientLog;
import com.alipay.iot.util.VersionUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 注册小程序
 */

public class AppRegistry implements TinyAppRegistrar {
    private Context context = null;
    private IAppDistribution distributionApi = null;
    private Map<String, TinyAppCallbackStub> tinyAppCallbacks = new HashMap<>();
    private Map<String, NativeAppCallbackStub> nativeAppCallbacks = new HashMap<>();
    private Map<String, ConfigChangeListener> configCallbacks = new HashMap<>();
    private final static String TAG = AppRegistry.class.getSimpleName();
    Map<Integer, Object> pendingRequests = Collections.synchronizedMap(new HashMap<Integer, Object>());
    volatile Integer requestId = 0;

    @Override
    public int registerTinyApp(@NonNull String appId, @NonNull TinyAppCallbackStub callback) {
        int result = -1;
        try {
            // Recorded first, so a registration made while disconnected is replayed by reconnect.
            tinyAppCallbacks.put(appId, callback);
            if (distributionApi == null) {
                return -102;
            }
            return distributionApi.checkPermission(appId, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = -101;
        }
        return result;
    }

    public int registerNativeApp(@NonNull String appId, @NonNull NativeAppCallbackStub callback) {
        int result = -1;
        try {
            nativeAppCallbacks.put(appId, callback);
            if (distributionApi == null) {
                return -102;
            }
            return distributionApi.registerNativeAppCallback(appId, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = -101;
        }
        return result;
    }

    public void registerConfigListener(@NonNull String appId, ConfigChangeListener callback) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        String version = IotSdk.getInstance().getDeviceInfo().getVersion();
        if (TextUtils.isEmpty(version)) {
            return;
        }

        // The comparison is strict: "3.3.1" uses the distribution service, while "3.3.0" and older
        // use the SDK config module, and those listeners are not recorded here.
        if (VersionUtil.compareVersion(version, "3.3.0") > 0) {
            try {
                configCallbacks.put(appId, callback);
                // Without a binder, the listener is still recorded and gets registered on the next
                // reconnect.
                if(distributionApi != null) {
                    distributionApi.registerServiceCallback(appId, new DistributionListenerStub() {
                        @Override
                        public void onConfigChanged(String key, String value) {
                            ClientLog.printDebug(" onConfigChanged key : " + key + " value: " + value);
                            // The listener is looked up by the appId it was registered under.
                            ConfigChangeListener listener = configCallbacks.get(appId);
                            if(listener != null) {
                                listener.onChanged(key, value);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            IotSdk.getInstance().getConfig().registerListener(appId, callback);
        }
    }

    @Override
    public void initialize(Context context, String packageName) {
        // Only stores the context; the binder is obtained later by reconnect.
        this.context = context;
    }

    /**
     * Succeeds only when the worker service returns a binder that converts to a non-null
     * interface; any exception counts as failure.
     */
    private boolean connectDistribution(WorkerService service) {
        boolean connected = false;
        try {
            ClientLog.info(TAG, "connectAppDistribution");
            IBinder iBinder = service.getServiceBinder(1000);
            distributionApi = IAppDistribution.Stub.asInterface(iBinder);
            if (distributionApi != null) {
                connected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connected;
    }

    /**
     * Makes up to 10 connection attempts, sleeping 500 ms after each failure, for at most about 5
     * seconds of sleep. It then replays config, tiny app and native app registrations in that
     * order, even if every attempt failed. Replays only put keys already present, which replaces
     * values, so looping over the entry sets is not disturbed. An interrupt during the sleep ends
     * the method in the outer catch and skips all replays.
     */
    public void reconnect(WorkerService service) {
        int result = 0;
        try {
            for (; result < 10; result++) {
                if (connectDistribution(service)) {
                    ClientLog.info(TAG, "reconnect success ");
                    break;
                }
                Thread.sleep(500);
            }

            if (!configCallbacks.isEmpty()) {
                ClientLog.debug(TAG, "registerReconnect distribution config");
                for (Map.Entry<String, ConfigChangeListener> config : configCallbacks.entrySet()) {
                    registerConfigListener(config.getKey(), config.getValue());
                }
            }

            if (!tinyAppCallbacks.isEmpty()) {
                ClientLog.debug(TAG, "registerReconnect tiny apps");
                for (Map.Entry<String, TinyAppCallbackStub> tinyApp : tinyAppCallbacks.entrySet()) {
                    registerTinyApp(tinyApp.getKey(), tinyApp.getValue());
                }
            }

            if (!nativeAppCallbacks.isEmpty()) {
                ClientLog.debug(TAG, "registerReconnect native apps");
                for (Map.Entry<String, NativeAppCallbackStub> nativeApp : nativeAppCallbacks.entrySet()) {
                    registerNativeApp(nativeApp.getKey(), nativeApp.getValue());
                }
            }
        } catch (Exception e) {
        }
    }
}
