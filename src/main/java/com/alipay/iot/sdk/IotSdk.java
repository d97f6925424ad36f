/*
 * Singleton that starts the SDK. A message with what == 3 on the main-looper messageHandler calls
 * startSdkService, which initializes every module with the context and app key and then binds the
 * remote worker service. Once connected, a background thread polls the device id every 4 s,
 * re-registers the OTA and native-app handlers, and posts the result to initCallback on the main
 * thread. If the service disconnects, or a bind fails, scheduleRebind retries on the one-thread
 * scheduler every second. Other message types show an alert or a toast, or schedule a
 * detection-level update.
 */
package com.alipay.iot.sdk;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.alipay.iot.util.VersionUtil;
import com.alipay.iot.sdk.tinyapp.AppListener;
import com.alipay.iot.sdk.tinyapp.EmptyAppListener;
import com.alipay.iot.sdk.tinyapp.NativeAppDispatcher;
import com.alipay.iot.sdk.tinyapp.TinyAppTypes;
import com.alipay.iot.sdk.appconfig.AppConfigManager;
import com.alipay.iot.sdk.appconfig.ConfigListener;
import com.alipay.iot.sdk.coll.CollectionApi;
import com.alipay.iot.sdk.coll.DefaultCollector;
import com.alipay.iot.sdk.distribution.AppRegistry;
import com.alipay.iot.sdk.distribution.TinyAppRegistrar;
import com.alipay.iot.sdk.e.ConfigApi;
import com.alipay.iot.sdk.e.ConfigApiImpl;
import com.alipay.iot.sdk.f.UpgradeApi;
import com.alipay.iot.sdk.f.UpgradeApiImpl;
import com.alipay.iot.sdk.firmware.FirmwareApi;
import com.alipay.iot.sdk.firmware.FirmwareApiImpl;
import com.alipay.iot.sdk.g.DeviceInfoApi;
import com.alipay.iot.sdk.g.DeviceInfoImpl;
import com.alipay.iot.sdk.h.HardwareApi;
import com.alipay.iot.sdk.h.HardwareApiImpl;
import com.alipay.iot.sdk.i.TrackerApi;
import com.alipay.iot.sdk.i.TrackerApiImpl;
import com.alipay.iot.sdk.ipc.IpcClientAPI;
import com.alipay.iot.sdk.ipc.IpcClientAPIImpl;
import com.alipay.iot.sdk.lifecycle.LifecycleListener;
import com.alipay.iot.sdk.lifecycle.LifecycleListenerImpl;
import com.alipay.iot.sdk.startup.StartupListener;
import com.alipay.iot.sdk.startup.StartupListenerImpl;
import com.alipay.iot.sdk.ota.OtaApi;
import com.alipay.iot.sdk.ota.OtaApiImpl;
import com.alipay.iot.sdk.config.NetworkApi;
import com.alipay.iot.sdk.config.NetworkApiImpl;
import com.alipay.iot.sdk.storage.StorageListener;
import com.alipay.iot.sdk.storage.StorageListenerImpl;
import com.alipay.iot.sdk.soundbank.SoundBankApi;
import com.alipay.iot.sdk.soundbank.SoundBankApiImpl;
import com.alipay.iot.sdk.plugin.PluginApi;
import com.alipay.iot.sdk.plugin.PluginImpl;
import com.alipay.iot.sdk.util.AccessibilityGuide;
import com.alipay.iot.sdk.util.ClientLog;
import com.alipay.iot.sdk.util.SdkConfigStore;
import com.alipay.iot.sdk.util.SdkInfo;
import com.alipay.iot.sdk.adapter.AdapterApi;
import com.alipay.iot.sdk.adapter.AdapterImpl;
import com.alipay.iot.service.WorkerService;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class IotSdk {

    private static final String TAG = IotSdk.class.getSimpleName();
    /**
     * Null until onServiceConnected and reset on disconnect; connectToService uses it to skip a
     * second bind.
     */
    private WorkerService iotService;
    /**
     * Run from binderDied on the thread that delivers the death notice, if non-null.
     */
    private Runnable deathCallback;

    static {
        // Runs once when the class loads; a failure is only logged, so later native calls can
        // throw UnsatisfiedLinkError, which the init thread and initSdkModules catch.
        try {
            System.loadLibrary("IoTSdkClientJni");
            Log.d(TAG, "load library");
        } catch (UnsatisfiedLinkError err) {
            err.printStackTrace();
            Log.e(TAG, "load library failed!");
        }
    }

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class.
     */
    private static class SingletonHolder {
        private static final IotSdk INSTANCE = new IotSdk();
    }

    /**
     * Caught by message type 3, which then reports failure through initCallback.
     */
    public static class ApiInitException extends Exception {
    }

    /**
     * Needed before any message is handled: bindService, the dialog builder, toasts and
     * AccessibilityGuide all use it.
     */
    private Context context;

    private String appKey;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared by every scheduled detection-level task; each task resets it to 0 before its loop.
     */
    private int retryCount = 0;

    /**
     * Created lazily by the first handled message and reused, so button and message changes in
     * showAlert apply to one dialog.
     */
    private AlertDialog alertDialog = null;

    private ExecutorService singleThreadExecutor = new ThreadPoolExecutor(1, 1,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadPoolExecutor.AbortPolicy());

    /**
     * Single thread, so bind retries and detection-level tasks run one after another, never in
     * parallel.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Set by the init thread when a non-empty device id appears; cleared on disconnect.
     */
    private boolean initSuccess = false;
    private int reconnectCount = 0;
    private int maxInitRetries = 3;

    /**
     * Checked on every poll of the init thread, so setting it true ends the wait at the next 4 s
     * step; reset on each new connection.
     */
    volatile boolean stopInit = false;

    private final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // 服务进程意外断开
            ClientLog.info(TAG, "IoT SDK Service died.");

            if (IotSdk.this.deathCallback != null) {
                IotSdk.this.deathCallback.run();
            }
        }
    };

    /**
     * Connection callbacks arrive on the main thread; the heavy device-id wait is moved to
     * initThread so the main thread is not blocked.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, final IBinder binder) {
            ClientLog.info(TAG, "IoT SDK Service connected.");
            // Wraps the raw binder in the worker-service interface used by the registry reconnect
            // below.
            iotService = WorkerService.Stub.asInterface(binder);
            try {
                // Lets binderDied fire if the service process dies; if registration fails, only
                // the disconnect callback will report the loss.
                binder.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e1) {
                ClientLog.info(TAG, "register ota linkToDeath listener failed.");
            }

            stopInit = false;

            // A new thread per connection. It waits for a device id, re-registers listeners, then
            // reports the result.
            initThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    int count = 0;
                    do {
                        try {
                            // Stops after 60 polls of 4 s each, so about 240 s at most, or at once
                            // when stopInit is set or deviceInfo is null; initSuccess then stays
                            // false.
                            if (count < 60 && !stopInit && deviceInfo != null) {

                                final String deviceId = deviceInfo.getDeviceId();
                                if (deviceId != null && deviceId.length() > 0) {
                                    initSuccess = true;
                                    break;
                                }

                                // An interrupt during this sleep is caught below and still counts
                                // as one poll.
                                Thread.sleep(4000);
                            } else {
                                break;
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (UnsatisfiedLinkError error) {
                            error.printStackTrace();
                            logError(error.getMessage());
                        }
                        ++count;
                    } while (true);

                    // Runs even if the wait timed out, so re-registration is attempted whatever
                    // initSuccess is.
                    try {
                    ((OtaApiImpl) lifecycleModule).reregisterPending();
                    ((NativeAppDispatcher) initializerModule).reregisterAll();

                    String firmareVersion = IotSdk.getInstance().getDeviceInfo().getVersion();
                    if (!TextUtils.isEmpty(firmareVersion)) {
                        // compareVersion >= 0 means the firmware is 2.7.1 or later; e.g. "2.7.0"
                        // skips the registry reconnect and "2.8.0" runs it.
                        if (VersionUtil.compareVersion(firmareVersion, "2.7.1") >= 0) {
                            ((AppRegistry) registrar).reconnect(iotService);
                        }
                    }
                    ClientLog.info(TAG, "sdk init finished, result = " + initSuccess);
                    ClientLog.info(TAG, "sdk init finished, deviceid = " + deviceInfo.getDeviceId() + ", status = " + deviceInfo.getStatus());
                    } catch (UnsatisfiedLinkError error) {
                        logError(error.getMessage());
                    }
                    // Copied into a final local so the main-thread Runnable reads the value as it
                    // was at this point.
                    final boolean success = initSuccess;

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (initCallback != null) {
                                initCallback.onInitFinished(success);
                                // Cleared after the call so a callback fires at most once, even
                                // when the service reconnects later.
                                initCallback = null;
                            }
                        }
                    });
                }
            });
            initThread.start();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            iotService = null;
            initSuccess = false;
            ClientLog.info(TAG, "IoT SDK Service disconnected.");
            // Rebind goes through tryConnect, which waits until a device id exists.
            scheduleRebind();
        }
    };
    InitCallback initCallback;
    Thread initThread;

    /**
     * Runs on the main thread. The dialog is built before the switch for every message type, so a
     * failure there (e.g. a null context) skips the whole message and is only logged.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                Log.d(TAG, "recv msg = " + msg.toString() + ", type = " + msg.what);

                if (alertDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("").setMessage("IoT SDK");

                    alertDialog = builder.create();
                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                    // A system-alert window lets the dialog show without an Activity.
                    alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }

                switch (msg.what) {
                    case 1:
                        // msg.obj must be an Integer; any other type throws ClassCastException,
                        // which the outer catch logs.
                        int version = (int) msg.obj;
                        showAlert(1, SdkInfo.getVersionString(version));
                        break;
                    case 2:
                        // Type 2 goes to showAlert's non-1 branch, whose button opens
                        // accessibility settings.
                        showAlert(2, "辅助功能授权");
                        break;
                    case 3:
                        try {
                            // Starts the whole init sequence; a later connection reports its
                            // result through initCallback.
                            startSdkService();
                        } catch (ApiInitException e) {
                            Log.d(TAG, "APIInitException = " + e.toString());
                            // Posting keeps callback delivery on the main thread, the same as the
                            // success path in initThread.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (initCallback != null) {
                                        initCallback.onInitFinished(false);
                                        initCallback = null;
                                    }
                                }
                            });
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        String content = (String) msg.obj;
                        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        // Task starts 1 s later on the scheduler thread, off the main thread,
                        // since it sleeps between tries.
                        final int level = (int) msg.obj;
                        // Retries every 10 ms until setDetectionLevel returns 0, at most 3 tries;
                        // retryCount is reset for each level message, so every message gets the
                        // same number of tries.
                        scheduler.schedule(new Runnable() {
                            @Override
                            public void run() {
                                retryCount = 0;
                                while (SdkConfigStore.setDetectionLevel(level) != 0) {
                                    retryCount++;
                                    try {
                                        Thread.sleep(10);
                                    } catch (Exception e) {

                                    }
                                    if (retryCount >= 3) {
                                        break;
                                    }
                                }
                            }
                        }, 1, TimeUnit.SECONDS);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                ClientLog.error(TAG, " Create dialog error " + e.getMessage());
            }
        }
    };

    private Map<Class, ModuleInitializer> serviceMap = new HashMap<>();

    private StartupListener storageModule = new StartupListenerImpl();
    private LifecycleListener policyModule = new LifecycleListenerImpl();
    private NetworkApi networkModule = new NetworkApiImpl();
    private IpcClientAPI ipcClient = new IpcClientAPIImpl(); // IPC 接口
    private HardwareApi hardwareModule = new HardwareApiImpl();
    private SoundBankApi deviceModule = new SoundBankApiImpl();
    private DeviceInfoApi deviceInfo = new DeviceInfoImpl(); // 设备信息获取
    private AppListener bootstrapModule = new EmptyAppListener();
    private CollectionApi collector = new DefaultCollector();
    private StorageListener monitorModule = new StorageListenerImpl();
    private PluginApi pluginModule = new PluginImpl();
    /**
     * Must stay an OtaApiImpl; initThread casts it to call reregisterPending.
     */
    private OtaApi lifecycleModule = new OtaApiImpl();
    private AdapterApi receiverModule = new AdapterImpl();
    private ConfigApi configModule = new ConfigApiImpl();
    private FirmwareApi firmwareModule = new FirmwareApiImpl();
    private ConfigListener reporterModule = new AppConfigManager();
    private UpgradeApi upgradeModule = new UpgradeApiImpl();
    /**
     * Must stay a NativeAppDispatcher; initThread casts it to call reregisterAll.
     */
    private TinyAppTypes initializerModule = new NativeAppDispatcher();
    /**
     * Must stay an AppRegistry; initThread casts it to call reconnect.
     */
    private TinyAppRegistrar registrar = new AppRegistry();
    private TrackerApi trackerModule = new TrackerApiImpl();

    private IotSdk() {
    }

    public synchronized static IotSdk getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public IpcClientAPI getIpcClient() {
        return ipcClient;
    }

    public DeviceInfoApi getDeviceInfo() {
        return deviceInfo;
    }

    public CollectionApi getCollector() {
        return collector;
    }

    public ConfigApi getConfig() {
        return configModule;
    }

    public TinyAppRegistrar getRegistrar() {
        return registrar;
    }

    /**
     * Modules are initialized before binding, because the init thread started on connection reads
     * deviceInfo and calls the re-register methods.
     */
    private void startSdkService() throws ApiInitException {
        Log.d(TAG, "startSdkService");
        initSdkModules(context, appKey);
        connectToService();
    }

    /**
     * Used by the retry path. Unlike connectToService, it binds only once deviceInfo reports a
     * non-empty id; otherwise it schedules another try, so it keeps retrying every second until
     * the id appears.
     */
    private void tryConnect() {
        Intent intent = new Intent();
        intent.setAction("com.alipay.iot.service");
        intent.setPackage("com.alipay.iot.service");
        try {
            if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getDeviceId())) {
                if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                    scheduleRebind();
                }
            } else {
                scheduleRebind();
            }
        } catch (Exception e) {
            ClientLog.error(TAG, "startService failed", e);
            scheduleRebind();
        }
    }

    // Retries the bind after one second.
    private void scheduleRebind() {
        // Each call queues one delayed task; a failed tryConnect queues the next, forming a
        // one-second retry chain.
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                tryConnect();
            }
        }, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Requires context to be set. Binds at once without the device-id check; only when bindService
     * returns false does it fall back to the retry chain.
     */
    public void connectToService() throws ApiInitException {
        if (iotService != null) {
            ClientLog.info(TAG, "iot service is already connected.");
        } else {
            Intent intent = new Intent();
            intent.setAction("com.alipay.iot.service");
            intent.setPackage("com.alipay.iot.service");

            boolean ret = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            if (!ret) {
                scheduleRebind();
            }
        }
    }

    /**
     * Order matters only as far as modules depend on each other; if any call throws
     * UnsatisfiedLinkError, the rest of the list is skipped.
     */
    private void initSdkModules(Context context, String appKey) {
        try {
            Log.d(TAG, "sdkInitialize start");
            networkModule.initialize(context, appKey);
            ipcClient.initialize(context, appKey);
            hardwareModule.initialize(context, appKey);
            deviceModule.initialize(context, appKey);
            deviceInfo.initialize(context, appKey);
            bootstrapModule.initialize(context, appKey);
            pluginModule.initialize(context, appKey);
            lifecycleModule.initialize(context, appKey);
            receiverModule.initialize(context, appKey);
            configModule.initialize(context, appKey);
            firmwareModule.initialize(context, appKey);
            reporterModule.initialize(context, appKey);
            initializerModule.initialize(context, appKey);
            registrar.initialize(context, appKey);
            trackerModule.initialize(context, appKey);
            Log.d(TAG, "sdkInitialize end");
        } catch (UnsatisfiedLinkError initErr) {

            //IoTSdkClientJni reload,
            try {
                // Fallback: reloads the native library, then re-initializes only these five
                // modules; the others keep whatever state they reached.
                logError("sdkInitialize IoTSdkClientJni start to reload");
                System.loadLibrary("IoTSdkClientJni");
                lifecycleModule.initialize(context, appKey);
                configModule.initialize(context, appKey);
                reporterModule.initialize(context, appKey);
                initializerModule.initialize(context, appKey);
                registrar.initialize(context, appKey);
            } catch (Exception e) {
                logError("sdkInitialize IoTSdkClientJni load failed error msg: " + e.getMessage());
            }
        }
    }

    /**
     * Does nothing while the dialog is already showing, so a second alert is dropped, not queued.
     */
    private void showAlert(int type, String message) {
        try {
            if (!alertDialog.isShowing()) {
                // Type 1 gets a close button with an empty handler; any other type gets a confirm
                // button that opens accessibility settings.
                if (type == 1) {
                    // getButton returns non-null only after the dialog has been shown once;
                    // setButton then replaces the handler for the next show.
                    if (alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText("关闭");
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    } else {
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    }
                } else {
                    if (alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText("确定");
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AccessibilityGuide.openSettings(context);
                            }
                        });
                    } else {
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AccessibilityGuide.openSettings(context);
                            }
                        });
                    }
                }
                alertDialog.setMessage(message);
                alertDialog.show();
            }
        } catch (Exception e) {
            // If the dialog cannot be shown, the same text is shown as a short toast instead.
            ClientLog.error(TAG, "Alert dialog error msg " + message);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up a logging class by reflection; if the class or method is missing, the message is
     * silently dropped.
     */
    private void logError(String msg) {
        try {
            Class<?> bioLog = Class.forName("com.alipay.mobile.security.bio.utils.BioLog");
            Method em = bioLog.getMethod("e", String.class, String.class);
            // Static method, so invoke gets a null target; the tag is fixed and msg is the text.
            em.invoke(null, "IOTSDK", msg);
        } catch (Exception e) {
        }
    }
}
