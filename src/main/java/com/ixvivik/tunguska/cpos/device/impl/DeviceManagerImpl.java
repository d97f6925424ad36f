/*
 * Connects an Android app to a device-manager service and hands out device objects, an SSL object
 * and an EMV interface once the caller's permissions pass. The service is either a separate server
 * package bound through an Intent or, when that package is absent, an in-process core loaded by
 * reflection. start() creates a handler thread and requests the binding. The ServiceConnection
 * callbacks post status codes to that thread, which registers this client, informs the listener
 * and, on loss, closes all devices and binds again. The manager's own monitor guards the service
 * reference, the connection and the device maps, while the permission cache is locked separately.
 */
package com.ixvivik.tunguska.cpos.device.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.ixvivik.tunguska.cpos.device.CPosEmvInterface;
import com.ixvivik.tunguska.cpos.device.CposSsl;
import com.ixvivik.tunguska.cpos.device.Device;
import com.ixvivik.tunguska.cpos.device.DeviceManager;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IDeviceManagerService;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IDeviceManagerServiceListener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;

public class DeviceManagerImpl extends DeviceManager {

    private static final String TAG = "CPos" + DeviceManagerImpl.class.getSimpleName();
    /**
     * Message codes for ServiceHandler; MSG_SERVICE_STATUS carries the status code in arg1.
     */
    private static final int MSG_SERVICE_STATUS = 0;
    private static final int MSG_DEVICE_STATUS = 1;
    private static final int MSG_QUIT = 2;

    /**
     * getCPosSsl accepts any one of these three permissions, so the two deprecated names are still
     * checked alongside the current one.
     */
    @Deprecated
    private static final String PERMISSION_READONLY_HWSECURITYMANAGER_OLD = "android.permission.CLOUDPOS_SAFE_MODULE_READONLY";
    @Deprecated
    private static final String PERMISSION_READONLY_HWSECURITYMANAGER_OLD2 = "android.permission.WIZARPOS_SAFE_MODULE_READONLY";
    private static final String PERMISSION_READONLY_HWSECURITYMANAGER = "android.permission.CLOUDPOS_READ_ HWSECURITYMANAGER";

    private Context mContext;
    /**
     * Maps a device type to the devices already handed out by getDeviceByType; later calls return
     * the same Device instances until the maps are cleared.
     */
    private HashMap<Integer, HashSet<Device>> mAccessedDevices;
    /**
     * Maps a device type to devices reported as plugged in; getDeviceByType merges these into the
     * accessed set on every call after the first one for that type.
     */
    private HashMap<Integer, HashSet<Device>> mPluggedInDevices;
    /**
     * Created lazily by getCPosSsl and dropped by stop(), so a call after a restart builds a new
     * instance.
     */
    private CposSsl mCposSslSingleInstance;
    private CPosEmvInterface mCPosEmvInterface;
    private String mpkgName;
    /**
     * Set to true by checkServerPkgExist when the server package is missing; nothing here resets
     * it, so this instance keeps using the in-process core afterwards.
     */
    private boolean mbWorkLonely = false;
    /**
     * Volatile because getEmvKernelInterface and getDeviceBinderByType read it without taking the
     * lock; null means not connected, which start() and getDeviceByType test.
     */
    private volatile IDeviceManagerService mService = null;
    /**
     * Binder passed to the service on registration; stop() clears it and start() makes a new one.
     */
    private MyCPosClient mCPosClient ;
    private int mServiceStatus = -1;
    /**
     * Receives status codes from the handler thread; set by start() and cleared by stop().
     */
    private DeviceManagerListener mListener = null;
    private HandlerThread mHandlerThread = null;
    private ServiceHandler mServiceHandler;
    /**
     * Names of permissions already found granted, guarded by the set's own monitor rather than the
     * manager's; stop() sets it to null and start() recreates it.
     */
    private HashSet<String> mgrantedPermissions;

    private ServiceConnection mConnection = null;

    /**
     * Reads a system property through reflection on the hidden
     * android.os.SystemProperties.get(key, def); any failure, such as the class or method being
     * unavailable, yields def.
     */
    public static String getSystemProperty(String key, String def) {
        String ret = def;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method m = clazz.getDeclaredMethod("get", String.class, String.class);
            ret = (String) m.invoke(null, key, def);
        } catch (Exception e) {
            // fall back to the default value
        }
        return ret;
    }

    /**
     * Only stores the context and allocates state; nothing is bound until start() is called.
     */
    public DeviceManagerImpl(Context context) {
        mContext = context;
        mAccessedDevices = new HashMap<Integer, HashSet<Device>>();
        mPluggedInDevices = new HashMap<Integer, HashSet<Device>>();
        mCPosClient = new MyCPosClient();
        mpkgName = mContext.getPackageName();
        mgrantedPermissions = new HashSet<String>();
    }

    /**
     * Binder object registered with the service so the service can call back into this client.
     */
    private class MyCPosClient extends IDeviceManagerServiceListener.Stub {
        public MyCPosClient(){
        }

        @Override
        public void notifyFromServer() throws RemoteException {

        }

    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Called from the handler thread when the service is lost, so it takes the lock itself before
     * closing devices.
     */
    private void releaseAllDevices() {
        synchronized(this) {
            clearDevicesLocked();
        }
    }

    /**
     * Caller must hold the lock. Returns true when binding was requested or the in-process core
     * attached; in the bound case the connection arrives later on MyServiceConnection, so true
     * does not mean connected. An existing connection object is reused.
     */
    private boolean bindServiceLocked() {
        try {
            if (mConnection == null) {
                mConnection = new MyServiceConnection();
            }
            if (!mbWorkLonely) {
                ComponentName name = new ComponentName("com.ixvivik.tunguska.cpos.device.server",
                        "com.ixvivik.tunguska.cpos.device.server." + "DeviceManagerService");
                Intent serviceIntent = new Intent();

                serviceIntent.setComponent(name);
                // Starting the service as well as binding keeps it alive apart from this binding;
                // unbindServiceLocked pairs it with stopService.
                mContext.startService(serviceIntent);
                mContext.bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
                return true;
            }
            // no server package installed: run the device core inside this process
            String version = "4.0.0";
            // The app's own versionName is passed to the core; if the lookup fails the default
            // above is used.
            try {
                // Only versionName is used from the result.
                version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
            } catch (Exception e) {
                // keep the default version
            }
            try {
                // Loads the core by name, gets its instance for this context and version, and asks
                // it for a binder as a bound service would; any failure here returns false, so
                // start() reports -1.
                Class<?> coreClass = Class.forName("com.ixvivik.tunguska.cpos.device.core.DeviceManagerCore");
                Object core = coreClass.getDeclaredMethod("getInstance", Context.class, String.class).invoke(null, mContext, version);
                Object binder = coreClass.getDeclaredMethod("onBind", Intent.class).invoke(core, new Intent());
                // The binder is fed straight into the connection callback with no ComponentName,
                // so the same version check and status message follow as for a real binding. This
                // runs synchronously inside start(), which is why the handler must already exist.
                mConnection.onServiceConnected(null, (IBinder) binder);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "bindServicLocked " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    private boolean bindSevice() {
        synchronized(this) {
            return bindServiceLocked();
        }
    }

    private boolean registerMySelf() {
        synchronized(this) {
            return registerMySelfLocked();
        }
    }

    /**
     * Registers the client binder under this package name; any exception, including one from a
     * null service, is logged and reported as false, which the handler turns into status 1.
     */
    private boolean registerMySelfLocked() {
        try {
            Log.e(TAG, "registerMySelf!");
            mService.registerClient(mCPosClient, mContext.getPackageName());
            return true;
        } catch (Exception e) {
            Log.e(TAG, "registerMySelf failed:" + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    private void unregisterMySelf() {
        synchronized(this) {
            unregisterMySelfLocked();
        }
    }

    /**
     * Failures, such as the service already being gone, are only logged so that stop() can
     * continue.
     */
    private void unregisterMySelfLocked() {
        try {
            mService.unregisterClient();
        } catch (Exception e) {
            Log.e(TAG, "unregisterMySelf failed:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void unbindService() {
        synchronized(this) {
            unbindServiceLocked();
        }
    }

    /**
     * Creates a thread only when no handler exists, so repeated start() calls reuse the running
     * one; quitHandlerThreadLocked sets the handler back to null so the next start() creates a
     * fresh thread.
     */
    private void createHandlerThreadLocked(){
        if (mServiceHandler == null) {
            mHandlerThread = new HandlerThread("impl-handler");
            mHandlerThread.start();
            mServiceHandler = new ServiceHandler(mHandlerThread.getLooper());
        }
    }

    /**
     * Closes every device in both maps and then empties them; each close failure is logged and
     * skipped, so one faulty device does not leave the others open. Callers must hold the lock.
     */
    private void clearDevicesLocked() {
        for (final HashSet<Device> hash : mAccessedDevices.values()) {
            if (hash != null && hash.size() != 0) {
                for (Device d : hash) {
                    try {
                        d.close();
                    } catch (Exception e) {
                        Log.e(TAG, "clear Accessed Device :" + d + " " + e.getMessage());
                        e.printStackTrace();
                    }
                    mPluggedInDevices.remove(d);
                }
            }
        }
        mAccessedDevices.clear();

        for (final HashSet<Device> hash : mPluggedInDevices.values()) {
            if (hash != null && hash.size() != 0) {
                for (Device d : hash) {
                    try {
                        d.close();
                    } catch (Exception e) {
                        Log.e(TAG, "clear plugged in Device :" + d + " " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }
        mPluggedInDevices.clear();
    }


    /**
     * Posts MSG_QUIT at the front of the queue so it runs before any pending status message, then
     * waits for the thread to end. Errors, such as no handler existing, are logged, and both
     * fields are reset regardless.
     */
    private void quitHandlerThreadLocked(){
        try {
            mServiceHandler.sendMessageAtFrontOfQueue(mServiceHandler.obtainMessage(MSG_QUIT));
            mHandlerThread.join();
        } catch (Exception e) {
            Log.e(TAG, "quitHandlerThread " + e.getMessage());
            e.printStackTrace();
        }

        mHandlerThread = null;
        mServiceHandler = null;
    }

    /**
     * Runs on the impl-handler thread without the manager lock; the helpers it calls each take the
     * lock themselves, while the connection callbacks holding the lock only post messages and
     * never wait for this handler.
     */
    private class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SERVICE_STATUS:
                    // status: 0 = normal, 1 = service lost, 2 = incompatible
                    int sstatus = msg.arg1;
                    // Incompatible version: the binding is dropped, 2 is still reported to the
                    // listener, and no reconnect follows.
                    if (sstatus == 2) {
                        unbindService();
                    }
                    if(sstatus == 0) {
                        if (!registerMySelf()) {
                            // Register myself failed, so unbind the Service
                            unbindService();
                            // Reported as a lost service so the code below closes devices and
                            // binds again.
                            sstatus = 1;
                        }
                    }
                    Log.e(TAG, "call listener's serviceEventNotify:" + sstatus);

                    mListener.serviceEventNotify(sstatus);
                    // On loss the devices are closed and the maps emptied before rebinding, so
                    // later getDeviceByType calls create fresh device objects. Example:
                    // registration fails on status 0, so the listener hears 1 and a new bind is
                    // requested.
                    if (sstatus == 1) {
                        releaseAllDevices();
                        Log.e(TAG, "Service is disconnected, try to reconnect it...");
                        bindSevice();
                    }
                    break;
                case MSG_DEVICE_STATUS:
                    break;
                case MSG_QUIT:
                    // Quitting the looper ends the thread, which lets the join in
                    // quitHandlerThreadLocked return.
                    if (mHandlerThread != null) {
                        mHandlerThread.getLooper().quit();
                    }
                    break;
            }
        }
    };

    /**
     * Stops and unbinds the server service, then clears the connection and service references.
     * Exceptions are logged and the fields are still cleared, so the next bindServiceLocked builds
     * a new connection. Callers must hold the lock.
     */
    private void unbindServiceLocked() {
        try {
            ComponentName name = new ComponentName("com.ixvivik.tunguska.cpos.device.server",
                    "com.ixvivik.tunguska.cpos.device.server." + "DeviceManagerService");
            Intent serviceIntent = new Intent();

            serviceIntent.setComponent(name);
            mContext.stopService(serviceIntent);
            mContext.unbindService(mConnection);
        } catch (Exception e) {
            Log.e(TAG, "unbindServiceLocked " + e.getMessage());
            e.printStackTrace();
        }
        mConnection = null;
        mService = null;
    }

    /*
     * The versions are compatible when every part of the server's version number
     * is less than or equal to the matching part of the sdk's version number.
     */
    private boolean isSDKCompatable(String serverVersion, String sdkVersion) {
        // Only the server's parts drive the loop, so extra sdk parts are ignored: "1.2" against
        // "1.2.5" passes, while "1.3.0" against "1.2.9" fails at the second part since 3 > 2. A
        // sdk string with fewer parts, or any non-numeric part, throws inside the try and gives
        // false.
        try {
            String[] serverV = serverVersion.split("\\.");
            String[] sdkV = sdkVersion.split("\\.");
            for (int i = 0; i < serverV.length; i++) {
                if (Integer.parseInt(serverV[i]) > Integer.parseInt(sdkV[i])) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "isSDKCompatable failed:" + e.getMessage());
        }
        return false;
    }

    /**
     * Hands the status to the handler thread in arg1; needs the handler to exist, which start()
     * ensures before binding.
     */
    private void notifyServiceStatus(int serviceStatus) {
        Message m = mServiceHandler.obtainMessage(MSG_SERVICE_STATUS, serviceStatus, 0);
        mServiceHandler.sendMessage(m);
    }

    /**
     * Called by the system for a real binding, or directly by bindServiceLocked for the in-process
     * core; both callbacks only update the reference and post a message while holding the lock.
     */
    private class MyServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (DeviceManagerImpl.this) {
                mService = IDeviceManagerService.Stub.asInterface(service);
                try {
                    String serverVersion = mService.getServerVersion();
                    String sdkVersion = getSDKVersion();
                    boolean bComparable = isSDKCompatable(serverVersion, sdkVersion);
                    Log.e(TAG, "service connected: version:" + serverVersion + " sdk version:" + sdkVersion + " compatable?"+bComparable);
                    // Posts 0 when compatible and 2 when not; a RemoteException while asking for
                    // the version is also treated as incompatible.
                    notifyServiceStatus(bComparable? 0 : 2);
                } catch (RemoteException rm) {
                    Log.e(TAG, "onServiceConnected " + rm.getMessage());
                    rm.printStackTrace();
                    notifyServiceStatus(2);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (DeviceManagerImpl.this) {
                // Clearing the reference makes getDeviceByType return null until a new connection
                // arrives; status 1 triggers the reconnect on the handler thread.
                mService = null;
                notifyServiceStatus(1);
            }
        }
    }

    /**
     * Tears down in a fixed order: the handler thread first, then, under the lock, devices are
     * closed, the client unregisters and the binding is dropped. Afterwards the listener is null,
     * so start() must be called again with a listener before further use.
     */
    @Override
    public void stop() {
        // Joined without holding the manager lock, since a status message being handled may need it.
        quitHandlerThreadLocked();
        synchronized(this) {
            clearDevicesLocked();
            unregisterMySelfLocked();
            unbindServiceLocked();
            mgrantedPermissions.clear();
            mgrantedPermissions = null;
            mCposSslSingleInstance = null;
            mCPosClient = null;
            mListener = null;
        }
    }

    /**
     * Parses the comma-separated cloudpos.supported.devices property into type codes; with the
     * default "0,1,2,3,5" the result is {0,1,2,3,5}. An entry that is not a plain integer throws
     * NumberFormatException to the caller.
     */
    @Override
    public int[] getSupportedDevicesType() {
        String types = getSystemProperty("cloudpos.supported.devices", "0,1,2,3,5");
        String[] names = types.split(",");
        int[] index = null;
        if (names.length == 0) {
            index = null;
        } else {
            index = new int[names.length];
            for (int i=0; i < names.length; i++) {
                index[i] = Integer.parseInt(names[i]);
            }
        }

        return index;
    }

    /**
     * Maps a type code to a new device object; codes 7 and 8, and any code outside the listed
     * cases, give null.
     */
    private Device createDeviceByType(int type) {
        switch (type) {
            case 0:
                return new ContactlessCardReaderImpl(this);
            case 1:
                return new MagStripeCardReaderImpl(this);
            case 2:
                return new PrinterImpl(this);
            case 3:
                return new SmartCardReaderImpl(this);
            case 4:
                return new SerialPortDeviceImpl(this);
            case 5:
                return new PinPadImpl(this);
            case 6:
                return new ScannerImpl(this);
            case 9:
                return new MoneyBoxImpl(this);
        }
        return null;
    }

    /**
     * Locks the set itself, so permission checks do not contend with the manager lock.
     */
    private boolean isPermssionGranted(String permssionName) {
        synchronized (mgrantedPermissions) {
            return mgrantedPermissions.contains(permssionName);
        }
    }

    private void addGrantedPermissionToCache(String permssionName) {
        synchronized (mgrantedPermissions) {
            mgrantedPermissions.add(permssionName);
        }
    }

    /**
     * With isAndRelation false, returns true at the first name that is cached or that the package
     * manager reports granted, caching it. With true, returns false at the first uncached name
     * reported denied, and caches all names only when every one passes. No names means true; any
     * exception means false. Example: an OR check of A (denied) and B (granted) looks up A, then
     * B, caches B and returns true; the next call skips the lookup for B.
     */
    public boolean checkPermssions(boolean isAndRelation, String...args) {
        if (args == null || args.length == 0) {
            return true;
        }
        /*here we cache granted permissions in order to improve performance*/
        for (String pn : args) {
            if (isPermssionGranted(pn)) {
                if (!isAndRelation) {
                    return true;
                }
            } else {
                try {
                    final PackageManager pm = mContext.getPackageManager();
                    if (isAndRelation) {
                        if (pm.checkPermission(pn, mpkgName) == PackageManager.PERMISSION_DENIED) {
                            return false;
                        }
                    } else {
                        if (pm.checkPermission(pn, mpkgName) == PackageManager.PERMISSION_GRANTED) {
                            addGrantedPermissionToCache(pn);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        if (isAndRelation) {
            for (String pn : args) {
                addGrantedPermissionToCache(pn);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Types 5, 6 and 8 need no permission and pass, while type 7 and any other unlisted code fall
     * to the default and fail, so getDeviceByType(7) throws SecurityException. Each listed type
     * accepts either of its two permission names.
     */
    private boolean checkPermissions(int deviceType) {
        boolean bPermssionOk = true;
        String pkgName = mContext.getPackageName();
        try {
            PackageManager pm = mContext.getPackageManager();
            switch (deviceType) {
                case 0:
                    bPermssionOk = checkPermssions(false, "android.permission.CLOUDPOS_CONTACTLESS_CARD", "android.permission.CLOUDPOS_ACCESS_CONTACTLESSCARDREADER");
                    break;
                case 1:
                    bPermssionOk = checkPermssions(false, "android.permission.CLOUDPOS_MSR", "android.permission.CLOUDPOS_ACCESS_MAGNETICSTRIPCARDREADER");
                    break;
                case 2:
                    bPermssionOk = checkPermssions(false, "android.permission.CLOUDPOS_PRINTER", "android.permission.CLOUDPOS_ACCESS_PRINTER");
                    break;
                case 3:
                    bPermssionOk = checkPermssions(false, "android.permission.CLOUDPOS_SMARTCARD", "android.permission.CLOUDPOS_ACCESS_SMARTCARDREADER");
                    break;
                case 4:
                    bPermssionOk = checkPermssions(false, "android.permission.CLOUDPOS_SERIAL", "android.permission.CLOUDPOS_ACCESS_SERIALPORTDEVICE");
                    break;
                case 5:
                case 6:
                case 8:
                    break;
                case 9:
                    bPermssionOk = checkPermssions(false, "android.permission.CLOUDPOS_MONEYBOX", "android.permission.CLOUDPOS_ACCESS_MONEYBOX");
                    break;
                default:
                    bPermssionOk = false;
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkPermissions failed: " + pkgName + ":"+ Device.DEVICE_NAME[deviceType] + " " + e.getMessage());
            bPermssionOk = false;
        }
        return bPermssionOk;

    }
    /**
     * The permission is checked before the lock is taken, and a denial throws SecurityException; a
     * disconnected service, a type outside 0 to 9, or no device all give null rather than an
     * exception.
     */
    @Override
    public Device[] getDeviceByType(int deviceType) {
        Device [] devices = null;
        if (deviceType > -1 && deviceType < 10) {
            if (!checkPermissions(deviceType)) {
                String errmsg = String.format("Calling pkg:%s has no permission to access device:%s", getContext().getPackageName(), Device.DEVICE_NAME[deviceType]);
                Log.e(TAG, errmsg);
                throw new SecurityException(errmsg);
            }

            synchronized(this) {
                if (mService == null) {
                    Log.e(TAG, "Service is not connected");
                    return null;
                }

                Integer key = new Integer(deviceType);
                HashSet<Device> hash = mAccessedDevices.get(key);
                if (hash == null) {
                    hash = new HashSet<Device>();
                    mAccessedDevices.put(key, hash);
                }

                // The first request for a type creates one device; later requests return the same
                // set plus any plugged-in ones. Example: type 8 passes the permission check but
                // creates nothing, so the empty set gives null below.
                if (hash.isEmpty()) {
                    Log.w(TAG, "Not any " + Device.DEVICE_NAME[deviceType] + "device is accessed before");
                    Device device = createDeviceByType(deviceType);
                    if (device != null) {
                        hash.add(device);
                    }
                } else {
                    /* check if some new Device is plugged in, if so, we add it into hash */
                    HashSet<Device> pluggedhs = mPluggedInDevices.get(key);
                    if (pluggedhs != null) {
                        for (Device d : pluggedhs) {
                            if (!hash.contains(d)) {
                                Log.w(TAG, "add a newly pluggedin device:" + Device.DEVICE_NAME[deviceType]);
                                hash.add(d);
                            }
                        }
                    }
                }
                if (hash.size() == 0) {
                    Log.w(TAG, "not any " + Device.DEVICE_NAME[deviceType] + " exists");
                    return null;
                }
                // The array is a snapshot in HashSet order, which is not stable across calls.
                devices = new Device[hash.size()];
                int idx = 0;
                for (Device d : hash) {
                    devices[idx++] = d;
                }
            }
        } else {
            Log.e(TAG, "Device type not supported:" + deviceType);
            return null;
        }
        return devices;
    }

    /**
     * Any one of the three permissions is enough. The SecurityException thrown inside the try is
     * caught by the catch below, logged and thrown again with the same message, and so is any
     * package manager failure.
     */
    @Override
    public CposSsl getCPosSsl() {
        final String pkgName = mContext.getPackageName();
        try {
            PackageManager pm = mContext.getPackageManager();
            if ( pm.checkPermission(PERMISSION_READONLY_HWSECURITYMANAGER_OLD, pkgName) == PackageManager.PERMISSION_DENIED
                    &&  pm.checkPermission(PERMISSION_READONLY_HWSECURITYMANAGER_OLD2, pkgName) == PackageManager.PERMISSION_DENIED
                    && pm.checkPermission(PERMISSION_READONLY_HWSECURITYMANAGER, pkgName) == PackageManager.PERMISSION_DENIED) {
                throw new SecurityException("No permission to use CPosSsl");
            }
        } catch (Exception e) {
            final String errmsg = "getCPosSsl failed: " + pkgName + ":" + e.getMessage();
            Log.e(TAG, errmsg);
            throw new SecurityException("No permission to use CPosSsl");
        }
        // Creates one instance lazily under the manager lock and returns it until stop() clears
        // it.
        synchronized (this) {
            if (mCposSslSingleInstance == null) {
                mCposSslSingleInstance = new CPosSslImpl(this);
            }
            return mCposSslSingleInstance;
        }
    }

    private void downloadServerApk(String apkPath) {

    }

    /**
     * Only a missing server package changes the flag; when the package exists, the flag is left as
     * it was.
     */
    private void checkServerPkgExist() {
        try {
            final PackageManager pm = mContext.getPackageManager();
            pm.getPackageInfo("com.ixvivik.tunguska.cpos.device.server", PackageManager.GET_SERVICES);
        }  catch (PackageManager.NameNotFoundException ne) {
            Log.e(TAG, "Unnable to find DeviceServerApk, work lonely!!");
            mbWorkLonely = true;
        }
    }

    /**
     * Returns -1 for a null listener or a failed bind and 0 otherwise; if a service is already
     * connected it returns 0 without touching the listener. The permission cache and client are
     * rebuilt because stop() sets them to null. The handler thread is created before binding
     * because the in-process path posts a status message during bindServiceLocked.
     */
    @Override
    public int start(DeviceManagerListener listener) {
        if (listener == null) {
            Log.e(TAG, "listener cannot be null");
            return -1;
        }

        synchronized(this) {
            if (mService != null) {
                return 0;
            }
            checkServerPkgExist();

            if (mgrantedPermissions == null) {
                mgrantedPermissions = new HashSet<String>();
            }
            if (mCPosClient == null) {
                mCPosClient = new MyCPosClient();
            }
            mListener = listener;
            createHandlerThreadLocked();
            if (!bindServiceLocked()) {
                return -1;
            }
        }

        return 0;
    }

    /**
     * Reads the service without the lock; only a RemoteException becomes null, so callers need a
     * connected service.
     */
    public IBinder getEmvKernelInterface() {
        try {
            return mService.getEmvKernelInterface();
        } catch (RemoteException e) {
            Log.e(TAG, "getEmvKernelInterface error for device");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same pattern as getEmvKernelInterface; deviceType is also used as an index when building the
     * error message.
     */
    public IBinder getDeviceBinderByType(int deviceType) {
        try {
            return mService.getDeviceBinderByType(deviceType);
        } catch (RemoteException e) {
            Log.e(TAG, "getCposImpl error for device: " + Device.DEVICE_NAME[deviceType] + " " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Passes if the caller may use either the smart card reader or the contactless reader; the
     * instance is created once under the lock and reused, and stop() does not clear it.
     */
    @Override
    public CPosEmvInterface getCPosEmvInterface() {
        String pkgName = mContext.getPackageName();
        // smart card reader, then contactless card reader
        if (!checkPermissions(3) && !checkPermissions(0)) {
            String errmsg = String.format("Calling pkg:%s has no permission to access device:%s", pkgName, "EMV");
            Log.e(TAG, errmsg);
            throw new SecurityException(errmsg);
        }
        synchronized (this) {
            if (mCPosEmvInterface == null) {
                mCPosEmvInterface = new CPosEmvInterfaceImpl(this);
            }
            return mCPosEmvInterface;
        }
    }
}
