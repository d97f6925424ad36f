/*
 * Keeps one process-wide binding to the remote content service and sends it JSON-string requests.
 * bindService starts the bind and queues callbacks in pendingTasks. The shared connection then
 * marks the client connected, stores the IContentService proxy and runs those callbacks. callSync
 * and callAsync serialise a BaseRequest2 subclass with fastjson, stamp its version, and parse the
 * reply into the given response class; they return or deliver null on any failure. On disconnect,
 * a delayed retry loop rebinds with the queued callbacks for up to 50 attempts. All state sits in
 * static fields that these methods share, so a bind must complete before calls return data.
 */
package com.alipay.mapp.content.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mapp.content.aidl.IContentService;
import com.alipay.mapp.content.aidl.IServiceCallback;
import com.alipay.mapp.content.client.model.BaseRequest2;
import com.alipay.mapp.content.client.model.BaseResponse2;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.util.ServiceUtil;
import com.alipay.mapp.content.util.ThreadPool;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材客户端
 * <p><b>注意:</b></p>
 * <p>使用前需先调用[bindService]进行绑定</p>
 */
public class ContentClient {

    public static final String TAG = "ClientServiceIPC";

    /**
     * Proxy set on connect. It is not cleared on disconnect, so the call methods also check
     * connected.
     */
    public static IContentService service;

    /**
     * True between onServiceConnected and onServiceDisconnected; callSync and callAsync send
     * nothing while it is false.
     */
    public static boolean connected;

    /**
     * Set while a bind made with the shared connection is outstanding, so a further bindService
     * does not start a second bind through it.
     */
    public static volatile boolean binding;

    /**
     * Application context stored by the bindService that starts a bind; the call methods give null
     * until it is set.
     */
    public static Context context;

    /**
     * Callbacks from bindService, run on every connect and re-submitted by the retry loop. Entries
     * are added even when already connected, and the list is emptied only inside the retry task.
     */
    public static List<Runnable> pendingTasks = new ArrayList<>();

    /**
     * Attempts made by the current retry loop; reset to 0 on connect and when the loop gives up at
     * 50.
     */
    public static int reconnectCount = 0;

    /**
     * Shared connection used for the main bind; its callbacks keep the static state in step with
     * the service.
     */
    public static ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger2.logDebugTagged(getTag(), "content service connected");
            // Flags and the proxy are set before the queued callbacks run, so callbacks that call
            // callSync or callAsync find a usable service.
            setConnected(true);
            setBinding(false);
            setReconnectCount(0);
            setService(IContentService.Stub.asInterface(iBinder));
            onServiceReady();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger2.logDebugTagged(getTag(), "content service disconnect");
            setConnected(false);
            // Starts the delayed retry loop; service keeps the old proxy, but connected being
            // false now blocks calls.
            onServiceLost();
        }
    };

    public static String getTag() {
        return TAG;
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * 服务运行变量设置 - 重连接次数
     */
    public static int setReconnectCount(int count) {
        reconnectCount = count;
        return count;
    }

    /**
     * 服务运行变量 - 重连接次数
     */
    public static int getReconnectCount() {
        return reconnectCount;
    }

    /**
     * 服务运行变量设置 - 绑定服务中
     */
    public static boolean setBinding(boolean isBinding) {
        binding = isBinding;
        return binding;
    }

    /**
     * 服务运行变量设置 - 是否连接上
     */
    public static boolean setConnected(boolean isConnected) {
        connected = isConnected;
        return connected;
    }

    /**
     * 服务运行变量 - 重连接次数 - 自增
     */
    public static int incrementReconnectCount() {
        // Post-increment: returns the count before adding one, e.g. a count of 3 returns 3 and
        // leaves 4.
        return reconnectCount++;
    }

    /**
     * 服务运行变量设置 - IPC 代理
     */
    public static IContentService setService(IContentService contentService) {
        service = contentService;
        return service;
    }

    /**
     * 服务运行变量 - 等待执行的任务集合
     */
    public static List getPendingTasks() {
        // Returns the live list, not a copy, so changes by callers affect what runs on connect.
        return pendingTasks;
    }

    /**
     * 服务运行变量 - 上下文
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 服务准备就绪
     */
    public static void onServiceReady() {
        runPendingTasks();
    }

    /**
     * 服务断开
     */
    public static void onServiceLost() {
        scheduleReconnect();
    }

    /**
     * 运行任务
     */
    public static void runPendingTasks() {
        // Runs each queued callback in order on the calling thread, skipping null entries, which
        // bindService adds when given a null callback. The list is not emptied here, so the same
        // callbacks run again on a later connect.
        for (Runnable runnable : pendingTasks) {
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * 启动重连接任务 (重复50次后将放弃本次重连接请求)
     */
    public static void scheduleReconnect() {
        // Each attempt waits 10000L before running; if the client connected in the meantime, the
        // task does nothing.
        ThreadPool.INS.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isConnected()) {
                    Logger2.logDebugTagged(getTag(), "curReconnectCount = " + getReconnectCount());
                    boolean result = true;
                    // Runs that see counts 0 through 49 each try to rebind, so 50 attempts are
                    // made. The run that then finds 50 resets the count and schedules nothing
                    // more.
                    if (getReconnectCount() < 50) {
                        incrementReconnectCount();
                        // With no queued callbacks nothing is rebound and result stays true, so
                        // the loop ends after this attempt.
                        if (getPendingTasks().size() > 0) {
                            // Copies and clears first because bindService adds each callback back
                            // to pendingTasks; iterating the live list while it grows would throw
                            // ConcurrentModificationException.
                            List<Runnable> runnables = new ArrayList<>();
                            runnables.addAll(getPendingTasks());
                            getPendingTasks().clear();
                            for (Runnable r : runnables) {
                                boolean ok = ContentClient.bindService(getContext(), r);
                                // result ends false if any single bindService call returns false.
                                if (result && ok) {
                                    result = true;
                                } else {
                                    result = false;
                                }
                            }
                        }
                        Logger2.logDebugTagged(getTag(), "reconnect service success = " + result);
                        // A failed rebind schedules another delayed attempt, which counts toward
                        // the limit of 50.
                        if (!result) {
                            onServiceLost();
                        }
                    } else {
                        // Resetting lets a later onServiceLost start a fresh run of 50 attempts.
                        setReconnectCount(0);
                        Logger2.logDebugTagged(getTag(), "quit to reconnect service");
                    }
                }
            }
        }, 10000L);
    }

    /************************* 接口调用区域-Start (Json String通信) *************************/

    /**
     * <p>调用同步接口</p>
     *
     * @param funcName 接口名称, 对齐业务逻辑侧
     * @param request  请求数据
     * @param resClazz 解析类
     */
    public static <I extends BaseRequest2, O extends BaseResponse2>
    O callSync(String funcName, I request, Class<?> resClazz) {

        // Null here means not bound yet; callers cannot tell this from other failures, since every
        // failure path returns null.
        if (context == null || service == null) {
            return null;
        }

        if (TextUtils.isEmpty(funcName)) {
            Logger2.logErrorTagged(TAG, "funcName is null");
            return null;
        }

        if (request == null) {
            Logger2.logErrorTagged(TAG, "request is null");
            return null;
        }

        // Every request is stamped with the same fixed version string before serialising,
        // overwriting any value the caller set.
        String version = "8.1.0";
        request.version = version;

        // fastjson serialises the public fields of the request, including subclass fields such as
        // ConfigRequest.name.
        String requestStr = JSON.toJSONString(request);
        // Checked after serialising: with connected false the method falls through and returns
        // null even though service is non-null.
        if (connected) {
            String resStr;
            try {
                // Blocking IPC call on the caller's thread; any exception it throws is logged and
                // mapped to null.
                resStr = service.getContent(funcName, requestStr);
                Logger2.logDebugTagged(TAG, "request content is: " + resStr);
            } catch (Exception e) {
                Logger2.logErrorTagged(TAG, "invoke service interface %s error: %s", funcName, e.toString());
                return null;
            }
            // A null or empty reply yields null.
            if (!TextUtils.isEmpty(resStr)) {
                try {
                    JSONObject resObj = JSONObject.parseObject(resStr);
                    if (resObj != null) {
                        // resClazz should match O. The cast here checks only BaseResponse2, so a
                        // mismatch surfaces where the caller assigns the result.
                        return (O) resObj.toJavaObject(resClazz);
                    } else {
                        // Fallback used when parseObject yields no object, letting fastjson
                        // convert the text directly.
                        return (O) JSON.parseObject(resStr, resClazz);
                    }
                } catch (Exception e) {
                    // 解析失败时返回 null
                }
            }
        }

        return null;
    }

    /**
     * <p>调用异步接口</p>
     *
     * @param funcName 接口名称, 对齐业务逻辑侧
     * @param resClazz 解析类
     * @param <I>      请求类的类型,必须继承至BaseRequest2
     * @param <O>      响应类的类型,必须继承自BaseResponse2
     */
    public static <I extends BaseRequest2, O extends BaseResponse2>
    void callAsync(String funcName, final Class<?> resClazz, final FuncRequestor<I, O> requestor) {

        // Unlike the checks below, this case still notifies requestor, with null.
        if (context == null || service == null) {
            if (requestor != null) {
                requestor.onResult(null);
            }
            return;
        }

        // An empty funcName, a null requestor or a null request returns without calling onResult,
        // so no callback arrives.
        if (TextUtils.isEmpty(funcName)) {
            Logger2.logErrorTagged(TAG, "funcName is null");
            return;
        }

        if (requestor == null) {
            Logger2.logErrorTagged(TAG, "FuncRequestor is null");
            return;
        }

        // createRequest is called once per call, and only after the guards above pass.
        I request = requestor.createRequest();
        if (request == null) {
            Logger2.logErrorTagged(TAG, "FuncRequestor.param is null");
            return;
        }

        String version = "8.1.0";
        request.version = version;

        String requestStr = JSON.toJSONString(request);
        if (connected) {
            try {
                // The service replies through this stub with JSON text, which is parsed into
                // resClazz before requestor sees it.
                service.subscribe(funcName, requestStr, new IServiceCallback.Stub() {
                    @Override
                    public void onResult(String resStr) {
                        // Unchecked cast as in callSync; resClazz should match O.
                        Object pObj = JSON.parseObject(resStr, resClazz);
                        requestor.onResult((O) pObj);
                    }
                });
            } catch (Exception e) {
                Logger2.logErrorTagged(TAG, "invoke service interface %s error: %s", funcName, e.toString());
                // A failure to subscribe is reported once through onResult(null).
                requestor.onResult(null);
            }
        } else {
            requestor.onResult(null);
        }
    }
    /************************* 接口调用区域-终 (Json String 通信) *************************/

    /************************* 外部兼容区域-Start *************************/

    /**
     * <p>绑定远程服务</p>
     *
     * @param context  应用上下文
     * @param callback 服务绑定触发回调
     */
    public static boolean bindService(final Context context, Runnable callback) {
        // Returns true when already connected or when the bind request was accepted; returns false
        // for a null context.
        boolean result = false;
        if (context == null) {
            return result;
        }
        // When already connected, the callback runs at once on this thread and is also queued, so
        // it runs again after a reconnect.
        if (connected) {
            Logger2.logDebugTagged(TAG, "service already connected");
            result = true;
            if (callback != null) {
                callback.run();
            }
            pendingTasks.add(callback);
        } else {
            // Queued before binding so that onServiceConnected, which runs pendingTasks, also runs
            // this callback.
            pendingTasks.add(callback);
            if (!binding) {
                setBinding(true);
                Logger2.logDebugTagged(TAG, "bind content service");
                // Keeps the application context, which lives as long as the process, rather than
                // the context the caller passed.
                ContentClient.context = context.getApplicationContext();
                result = ServiceUtil.bindRemoteService(getContext(),
                        "com.alipay.mapp.content.service",
                        "com.alipay.mapp.content.service",
                        connection
                );
                // binding stays set until onServiceConnected fires; it is cleared here only when
                // the bind request fails.
                if (!result) {
                    setBinding(false);
                }
            } else {
                Logger2.logDebugTagged(TAG, "binding ongoing");
                // While the first bind is pending, a second bind is issued with a one-off
                // connection that unbinds itself once it connects. The queued callback still waits
                // for the shared connection.
                result = ServiceUtil.bindRemoteService(getContext(),
                        "com.alipay.mapp.content.service",
                        "com.alipay.mapp.content.service",
                        new ServiceConnection() {
                            @Override
                            public void onServiceConnected(ComponentName className, IBinder binder) {
                                // Unbinds this extra connection so only the shared connection
                                // stays bound.
                                getContext().unbindService(this);
                            }

                            @Override
                            public void onServiceDisconnected(ComponentName arg0) {
                            }
                        }
                );
            }
        }
        return result;
    }
    /************************* 外部兼容区域-终 *************************/

    /**
     * 接口请求回调接口
     *
     * @param <I> 请求类的类型,必须继承至BaseRequest2
     * @param <O> 响应类的类型,必须继承自BaseResponse2
     */
    public interface FuncRequestor<I extends BaseRequest2, O extends BaseResponse2> {
        /**
         * Receives the parsed response, or null when the call could not be made or failed.
         */
        void onResult(O response);

        /**
         * Builds the request to send; returning null aborts the call without any callback.
         */
        I createRequest();
    }
}
