/*
 * Keeps one binding to a remote IBPaaSService and hands it IpcFeature requests one at a time.
 * enqueueRequest puts requests in pendingRequests and calls scheduleExecute, which posts one
 * message to the main-thread handler. Its doExecute reconnects if needed, polls one request, runs
 * it on a private HandlerThread and then reschedules. Sent requests stay in runningRequests until
 * their completion callback removes them, and requests parked per scene wait in waitingRequests or
 * initWaitingRequests until handleWaitRequests or onResult releases them. Disconnects, bind
 * failures and the 10-second connect timeout fail running and parked requests with a sub-code and
 * notify the IpcScheduler listeners on the main thread.
 */
package com.alipay.iot.bpaas.api.ipc;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.TransactionTooLargeException;

import com.alipay.iot.bpaas.api.IBPaaSService;
import com.alipay.iot.bpaas.api.connection.IpcFeature;
import com.alipay.iot.bpaas.api.connection.IpcScheduler;
import com.alipay.iot.bpaas.api.connection.IpcTask;
import com.alipay.iot.bpaas.api.logging.BpaaSLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class BPaaSIpcChannel implements IpcTask {
    /**
     * A copy-on-write list, so the notify runnables can iterate over it on the main thread while
     * addListener appends from elsewhere.
     */
    private final List<IpcScheduler> listeners = new CopyOnWriteArrayList<IpcScheduler>();
    /**
     * A concurrent queue because enqueueRequest may offer from any thread, while only doExecute,
     * on the main looper, polls it.
     */
    private final Queue<IpcFeature<?>> pendingRequests = new ConcurrentLinkedQueue<IpcFeature<?>>();
    /**
     * A plain list, so every access is guarded by synchronizing on the list itself. doExecute adds
     * to it, and requestFinishListener, a failed execute or clearTasks removes from it.
     */
    private final List<IpcFeature<?>> runningRequests = new ArrayList<IpcFeature<?>>();
    /**
     * Holds one list per scene. Lists are emptied by handleWaitRequests and failWaitRequests but
     * never removed from the map.
     */
    private final Map<String, List<IpcFeature<?>>> waitingRequests = new ConcurrentHashMap<String, List<IpcFeature<?>>>();
    /**
     * Holds at most one request per scene, because putInitRequest overwrites any earlier entry for
     * the same scene.
     */
    private final Map<String, IpcFeature<?>> initWaitingRequests = new ConcurrentHashMap<String, IpcFeature<?>>();
    private ServiceConnection serviceConnection;
    private IBinder.DeathRecipient deathRecipient;
    /**
     * Set on the main thread in doExecute and cleared on the worker thread after execute, hence
     * volatile. While it is true, doExecute dispatches nothing, which keeps dispatch to one
     * request at a time.
     */
    private volatile boolean executing;

    private final Context context;
    private IBPaaSService service;
    /**
     * True from the start of connect() until a service callback, the timeout or a failure path
     * resets it. It stops a second bind from starting meanwhile.
     */
    private boolean connecting = false;
    private BroadcastReceiver packageReceiver = null;
    /**
     * Static, so the value the constructor assigns is shared by every instance. It is both the
     * target package of the service intent and the package the receiver watches.
     */
    private static String appPackage = "com.alipay.iot.bpaas.app";
    private IBinder binder;
    /**
     * When true, connect and enqueueRequest return early and do nothing.
     */
    private boolean stopped;

    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * Every dispatch and timeout runs on the main looper. Because of this, doExecute and
     * onConnectTimeout never run at the same time as each other or as themselves.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    doExecute();
                    break;
                case 2:
                    onConnectTimeout();
                    break;
                default:
                    break;
            }
        }
    };

    private long connectStartTime;
    /**
     * Passed to each request's execute. The request calls it when the remote side answers, which
     * drops it from runningRequests so a later clearTasks does not fail an already answered
     * request.
     */
    private final IpcFeature.IpcCompletion requestFinishListener = new IpcFeature.IpcCompletion() {
        @Override
        public void onFinished(IpcFeature<?> request) {
            synchronized (runningRequests) {
                runningRequests.remove(request);
            }
        }
    };

    public BPaaSIpcChannel(Context context) {
        this.context = context;
        appPackage = "com.alipay.zoloz.smile";
        // Acts only while service is non-null, so a death that follows onServiceDisconnected
        // (which already cleared service) does not disconnect or notify twice.
        deathRecipient = new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                BpaaSLog.info("BPaaSIpcChannel", "binderDied");
                if (service != null) {
                    disconnect();
                    notifyDisconnected();
                }
            }
        };
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                BpaaSLog.info("BPaaSIpcChannel", "onServiceConnected, useTime:" + +(SystemClock.elapsedRealtime() - connectStartTime));
                // Cancels the pending connect timeout (what 2) so it cannot fail the tasks of a
                // live connection.
                mainHandler.removeMessages(2);
                try {
                    service = IBPaaSService.Stub.asInterface(binder);
                    // The binder field must be set before linkToDeath, which reads it.
                    BPaaSIpcChannel.this.binder = binder;
                    linkToDeath();
                    connecting = false;
                    notifyConnected();
                    // Drains the requests that were queued while the bind was in progress.
                    scheduleExecute();
                } catch (Throwable e) {
                    BpaaSLog.exception("BPaaSIpcChannel", "onServiceConnected error", e);
                    //启动失败,停止后续所有任务
                    disconnect();
                    failAllTasks("E69014");
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                BpaaSLog.info("BPaaSIpcChannel", "onServiceDisconnected, liveTime:" + (SystemClock.elapsedRealtime() - connectStartTime));
                // A disconnect also ends any pending connect timeout. Teardown happens only if a
                // service had actually been bound.
                mainHandler.removeMessages(2);
                connecting = false;
                if (service != null) {
                    disconnect();
                    notifyDisconnected();
                }
            }
        };
    }

    public void addListener(IpcScheduler listener) {
        // Null and duplicate listeners are ignored, so each listener is notified at most once per
        // event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void putInitRequest(String scene, IpcFeature request) {
        initWaitingRequests.put(scene, request);
    }

    public void removeInitRequest(String scene) {
        initWaitingRequests.remove(scene);
    }

    /**
     * Init for this appId timed out: its parked init request is dropped and the requests waiting
     * on it fail with the same code the init callback got.
     */
    public void onInitTimeout(String scene) {
        removeInitRequest(scene);
        failWaitRequests(scene, "E69007");
    }

    @Override
    public void onResult(IpcFeature<?> request) {
        // Enqueues the given request first, then every parked init request that is not yet done,
        // so the given request is dispatched ahead of them. The init map is emptied either way.
        BpaaSLog.info("BPaaSIpcChannel", "startInitRequest request=" + request);
        if (request != null) {
            enqueueRequest(request);
        }
        // Synchronizes on the same map monitor as clearTasks, so a concurrent clear cannot fail a
        // job while it is being enqueued here.
        synchronized (initWaitingRequests) {
            if (!initWaitingRequests.isEmpty()) {
                for (Iterator<IpcFeature<?>> iterator = initWaitingRequests.values().iterator(); iterator.hasNext(); ) {
                    IpcFeature job = iterator.next();
                    if (job != null) {
                        if (!job.isDone()) {
                            enqueueRequest(job);
                        } else {
                            BpaaSLog.info("BPaaSIpcChannel", "handle waiting job ignore, already done");
                        }
                    }
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Creates the scene's list lazily and appends without checking for duplicates, so a request
     * added twice is enqueued twice.
     */
    public void addWaitRequest(String scene, IpcFeature request) {
        List<IpcFeature<?>> jobs = waitingRequests.get(scene);
        if (jobs == null) {
            jobs = new ArrayList<IpcFeature<?>>();
            waitingRequests.put(scene, jobs);
        }
        jobs.add(request);
    }

    public void handleWaitRequests(String scene) {
        // Moves the scene's jobs to pendingRequests in insertion order, skipping ones already
        // done. For example, jobs [A(done), B] enqueue only B and leave the list empty.
        List<IpcFeature<?>> jobs = waitingRequests.get(scene);
        BpaaSLog.info("BPaaSIpcChannel", "handleWaitRequests appId=" + scene + ",requests=" + jobs);
        if (jobs != null) {
            synchronized (jobs) {
                if (!jobs.isEmpty()) {
                    for (Iterator<IpcFeature<?>> iterator = jobs.iterator(); iterator.hasNext(); ) {
                        IpcFeature job = iterator.next();
                        if (job != null) {
                            if (!job.isDone()) {
                                enqueueRequest(job);
                            } else {
                                BpaaSLog.info("BPaaSIpcChannel", "handle waiting job ignore, already done");
                            }
                        }
                        iterator.remove();
                    }
                }
            }
        }
    }

    public void failWaitRequests(String scene, String subCode) {
        // Fails every parked job of the scene with code 1001 and the given subCode, then empties
        // the list. Unknown scenes are only logged.
        List<IpcFeature<?>> jobs = waitingRequests.get(scene);
        BpaaSLog.info("BPaaSIpcChannel", "failWaitRequests appId=" + scene + ", subCode=" + subCode + ", requests=" + jobs);
        if (jobs != null) {
            synchronized (jobs) {
                if (!jobs.isEmpty()) {
                    for (Iterator<IpcFeature<?>> iterator = jobs.iterator(); iterator.hasNext(); ) {
                        IpcFeature job = iterator.next();
                        if (job != null) {
                            job.fail(1001, subCode);
                        }
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public void enqueueRequest(final IpcFeature<?> request) {
        // A request enqueued while disconnected still goes into the queue. The doExecute this
        // triggers sees there is no service and starts connect().
        if (stopped) {
            BpaaSLog.warn("BPaaSIpcChannel", "write ignore , already stop");
            return;
        }
        if (request == null) {
            BpaaSLog.warn("BPaaSIpcChannel", "write ignore , request is null");
            return;
        }
        pendingRequests.offer(request);
        scheduleExecute();
    }

    public void connect() {
        // Returns early when the channel is stopped, already bound or already binding. This makes
        // repeated calls from doExecute and the package receiver harmless.
        if (stopped) {
            BpaaSLog.warn("BPaaSIpcChannel", "start connect fail, channel stop");
            return;
        }

        if (service != null) {
            BpaaSLog.warn("BPaaSIpcChannel", "start connect fail, already connected");
            return;
        }

        if (connecting) {
            BpaaSLog.warn("BPaaSIpcChannel", "start connect fail, connecting");
            return;
        }

        // The worker thread is created once and reused across reconnects, so handler stays
        // non-null from the first connect onward.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("BPaaSIpcChannel");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }

        BpaaSLog.info("BPaaSIpcChannel", "start connect:" + this);
        connectStartTime = SystemClock.elapsedRealtime();
        connecting = true;
        registerPackageReceiver();
        //10秒未初始化成功,认为失败，停止后续所有任务
        mainHandler.removeMessages(2);
        // Arms a 10 000 ms timeout (what 2). The service callbacks and every failure path below
        // remove it.
        mainHandler.sendEmptyMessageDelayed(2, 10 * 1000);
        try {
            try {
                Intent intent = new Intent("com.alipay.iot.bpaas.api.BPaaSService2");
                intent.setPackage(appPackage);
                ComponentName componentName = context.startService(intent);
                BpaaSLog.info("BPaaSIpcChannel", "startService componentName=" + componentName);
                // A null component means no matching service was found. The request is not bound
                // at all; every task fails with E69015 instead.
                if (componentName == null) {
                    //启动失败
                    mainHandler.removeMessages(2);
                    connecting = false;
                    failAllTasks("E69015");
                    return;
                }
            } catch (Throwable e) {
                // Exceptions from startService are only logged; binding is still attempted.
                BpaaSLog.exception("BPaaSIpcChannel", "startService error", e);
            }
            Intent intent = new Intent("com.alipay.iot.bpaas.api.BPaaSService2");
            intent.setPackage(appPackage);
            boolean result = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            // A true result means the outcome arrives later through serviceConnection or the
            // timeout.
            if (result) {
                return;
            }
            BpaaSLog.warn("BPaaSIpcChannel", "connect result fail");
        } catch (Exception e) {
            BpaaSLog.exception("BPaaSIpcChannel", "connect error", e);
        }
        //启动失败
        mainHandler.removeMessages(2);
        connecting = false;
        failAllTasks("E69014");
    }

    /**
     * Synchronized so two concurrent connects cannot both create and register a receiver.
     */
    private synchronized void registerPackageReceiver() {
        if (packageReceiver == null) {
            packageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (context == null || intent == null) {
                        return;
                    }
                    // The data string has the form "package:com.example"; stripping the prefix
                    // leaves "com.example" to compare with appPackage.
                    String packageName = intent.getDataString();
                    if (packageName != null) {
                        packageName = packageName.replace("package:", "");
                    }
                    if (appPackage != null && appPackage.equals(packageName)) {
                        BpaaSLog.info("BPaaSIpcChannel", "bpaas package event " + intent.getAction());
                        // Installing or replacing the service package triggers a reconnect
                        // attempt. connect returns early if already bound or binding.
                        connect();
                    }
                }
            };
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
                intentFilter.addDataScheme("package");
                context.registerReceiver(packageReceiver, intentFilter);
                BpaaSLog.info("BPaaSIpcChannel", "registerPackageEvent");
            } catch (Throwable e) {
                // Cleared on failure so the next connect tries to register again.
                packageReceiver = null;
                BpaaSLog.exception("BPaaSIpcChannel", "registerPackageEvent error", e);
            }
        }
    }

    private void linkToDeath() {
        if (binder != null) {
            try {
                binder.linkToDeath(deathRecipient, 0);
            } catch (Exception e) {
                BpaaSLog.exception("BPaaSIpcChannel", "linkToDeath error", e);
            }
        }

    }

    private void unlinkFromDeath() {
        if (binder != null) {
            try {
                binder.unlinkToDeath(deathRecipient, 0);
            } catch (Exception e) {
                BpaaSLog.exception("BPaaSIpcChannel", "unlinkToDeath error", e);
            }
        }
    }

    /**
     * Runs 10 seconds after connect if no service callback arrived. It does not unbind; it resets
     * connecting and fails every task with E69014.
     */
    private void onConnectTimeout() {
        BpaaSLog.info("BPaaSIpcChannel", "connect timeout");
        connecting = false;
        failAllTasks("E69014");
    }

    private void doExecute() {
        // The polled request is not touched here. It stays queued, and onServiceConnected's
        // scheduleExecute will pick it up after the reconnect.
        if (!isConnected()) {
            BpaaSLog.info("BPaaSIpcChannel", "doExecute ignore, not connect");
            //重新发起连接
            connect();
            return;
        }
        if (pendingRequests.isEmpty()) {
            BpaaSLog.info("BPaaSIpcChannel", "doExecute ignore, no tasks");
            return;
        }
        if (executing) {
            BpaaSLog.info("BPaaSIpcChannel", "doExecute ignore, executing");
            return;
        }
        //取出执行的任务
        final IpcFeature<?> request = pendingRequests.poll();
        // When poll yields null, another dispatch is scheduled instead of giving up on the queue.
        if (request == null) {
            BpaaSLog.info("BPaaSIpcChannel", "doExecute fail, request is null");
            scheduleExecute();
            return;
        }
        if (handler != null) {
            // The flag and the running entry are set before posting, so a doExecute that arrives
            // before the worker runs sees executing and returns.
            executing = true;
            BpaaSLog.info("BPaaSIpcChannel", "start doExecute");
            synchronized (runningRequests) {
                runningRequests.add(request);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs on the worker thread. Only the send is awaited here; the response
                        // later goes through requestFinishListener. Clearing executing and
                        // rescheduling then lets the next request go out.
                        request.execute(service, requestFinishListener);
                        executing = false;
                        BpaaSLog.info("BPaaSIpcChannel", "doExecute success");
                        scheduleExecute();
                    } catch (Throwable e) {
                        BpaaSLog.exception("BPaaSIpcChannel", "ipc startService error", e);
                        synchronized (runningRequests) {
                            runningRequests.remove(request);
                        }
                        executing = false;
                        // An oversized transaction fails only this request with E69011. The
                        // connection is kept and the queue keeps draining.
                        if (e instanceof TransactionTooLargeException) {
                            //数据超限
                            request.fail(1001, "E69011");
                            scheduleExecute();
                        } else {
                            //其他异常，连接已断开
                            request.fail(1001, "E69012");
                            disconnect();
                            failAllTasks("E69014");
                        }
                    }
                }
            });
        } else {
            BpaaSLog.info("BPaaSIpcChannel", "doExecute fail, ipc handler is null");
        }
    }

    /**
     * Coalesces wake-ups. Three enqueueRequest calls made before the main looper runs post one
     * message, and each resulting doExecute sends one request and reschedules itself.
     */
    private void scheduleExecute() {
        if (!mainHandler.hasMessages(1)) {
            mainHandler.sendEmptyMessage(1);
        } else {
            BpaaSLog.info("BPaaSIpcChannel", "has msg, ignore");
        }
    }

    /**
     * Unbinds only if a service was bound. It fails running and parked requests with E69013 but
     * leaves pendingRequests queued for a later connection.
     */
    private void disconnect() {
        BpaaSLog.info("BPaaSIpcChannel", "disconnect");
        connecting = false;
        unlinkFromDeath();
        binder = null;
        if (service != null) {
            try {
                context.unbindService(serviceConnection);
            } catch (Exception e) {
                BpaaSLog.exception("BPaaSIpcChannel", "disconnect error", e);
            }
        }
        service = null;
        clearTasks("E69013");
    }

    public boolean isConnected() {
        return service != null;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * Fails the running, per-scene waiting and init-waiting requests with code 1001 and subCode,
     * removing each one. pendingRequests is not touched.
     */
    private void clearTasks(String subCode) {
        BpaaSLog.info("BPaaSIpcChannel", "clearTasks subCode=" + subCode);
        synchronized (runningRequests) {
            BpaaSLog.info("BPaaSIpcChannel", "clearTasks:" + runningRequests.size());
            if (!runningRequests.isEmpty()) {
                for (Iterator<IpcFeature<?>> iterator = runningRequests.iterator(); iterator.hasNext(); ) {
                    IpcFeature job = iterator.next();
                    if (job != null) {
                        job.fail(1001, subCode);
                    }
                    iterator.remove();
                }
            }
        }
        synchronized (waitingRequests) {
            BpaaSLog.info("BPaaSIpcChannel", "mWaitingRequest:" + waitingRequests.size());
            if (!waitingRequests.isEmpty()) {
                // Only the lists are changed inside failWaitRequests, not the map's keys, so
                // iterating the key set here is unaffected.
                for (String scene : waitingRequests.keySet()) {
                    failWaitRequests(scene, subCode);
                }
            }
        }
        synchronized (initWaitingRequests) {
            BpaaSLog.info("BPaaSIpcChannel", "mInitWaitingRequest:" + initWaitingRequests.size());
            if (!initWaitingRequests.isEmpty()) {
                for (Iterator<IpcFeature<?>> iterator = initWaitingRequests.values().iterator(); iterator.hasNext(); ) {
                    IpcFeature job = iterator.next();
                    if (job != null) {
                        job.fail(1001, subCode);
                    }
                    iterator.remove();
                }
            }
        }
    }

    private void notifyConnected() {
        // Posted to the main looper so listeners are called on the same thread as dispatch, even
        // when the connect callback arrives elsewhere.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IpcScheduler listener : listeners) {
                    if (listener != null) {
                        listener.enqueue(BPaaSIpcChannel.this);
                    }
                }
            }
        });
    }

    private void notifyDisconnected() {
        // Listeners get remove(this) on the main looper after a death or a service disconnect.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IpcScheduler listener : listeners) {
                    if (listener != null) {
                        listener.remove(BPaaSIpcChannel.this);
                    }
                }
            }
        });
    }

    private void failAllTasks(final String subCode) {
        // Parked and running requests are failed synchronously. Only the listener execute calls
        // are deferred to the main looper.
        clearTasks(subCode);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IpcScheduler listener : listeners) {
                    if (listener != null) {
                        listener.execute(BPaaSIpcChannel.this);
                    }
                }
            }
        });
    }

}
