/*
 * Client-side entry point that keeps one IPC channel to the BPaaS service, registers apps through
 * init and sends service requests through startService. init records each app's AppInfo and either
 * creates and connects the channel or reuses it, and startService refuses any appId that init has
 * not recorded. Every service request goes through sendToChannel, which queues it at once when the
 * channel is connected or parks it per appId until then. Connection callbacks from the channel
 * drive reconnection: disconnects and failures post a delayed message 1 to a main-thread Handler
 * using the next backoff delay, and a successful connection cancels that message and resets the
 * backoff.
 */
package com.alipay.iot.bpaas.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.connection.IpcFeature;
import com.alipay.iot.bpaas.api.connection.IpcResult;
import com.alipay.iot.bpaas.api.connection.IpcScheduler;
import com.alipay.iot.bpaas.api.connection.IpcTask;
import com.alipay.iot.bpaas.api.ipc.BPaaSIpcChannel;
import com.alipay.iot.bpaas.api.ipc.BPaaSRequest;
import com.alipay.iot.bpaas.api.ipc.InitRequest;
import com.alipay.iot.bpaas.api.logging.BpaaSLog;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.ResponseListener;
import com.alipay.iot.bpaas.api.utils.CyclicIntSequence;
import com.alipay.iot.bpaas.api.utils.SessionIdGenerator;
import com.alipay.iot.bpaas.api.utils.largeChannel.LargeChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class BPaaSClient {

    public static final String TAG = BPaaSClient.class.getSimpleName();
    private final Context context;
    private LargeChannel largeChannel;
    /**
     * AppInfo per appId as recorded by init; a later init with the same appId replaces the entry,
     * and startService rejects appIds missing here.
     */
    private final Map<String, AppInfo> appInfos = new HashMap<>();
    /**
     * Created by the first init and reused afterwards; while it is still null, startService
     * answers with E69008.
     */
    private BPaaSIpcChannel channel;
    /**
     * Reconnect delays in milliseconds, passed to sendEmptyMessageDelayed; next() is taken on each
     * disconnect or failure, and reset() is called on a successful connect.
     */
    private final CyclicIntSequence backoff = new CyclicIntSequence(200, 1000, 2000, 5000, 10000,
        15000);

    /**
     * Runs on the main looper, so reconnect attempts happen on the main thread; what=1 is the only
     * message handled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: // reconnect the channel
                    BpaaSLog.info(TAG, "reconnect MSG_START_INIT");
                    if (channel != null) {
                        channel.connect();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Registered on the channel in init; the three methods are logged as onConnected,
     * onDisconnected and onConnectionFailed, and the task argument is ignored by each.
     */
    private final IpcScheduler connectionListener = new IpcScheduler() {
        @Override
        public void enqueue(IpcTask task) {
            BpaaSLog.info(TAG, "onConnected");
            // Cancels any pending message 1 so no queued reconnect calls connect() after the
            // connection is up, and resets the delay so the next outage starts from the first
            // backoff value.
            handler.removeMessages(1);
            backoff.reset();
            channel.onResult(null);
        }

        @Override
        public void remove(IpcTask task) {
            // Schedules a reconnect after the next backoff delay; position() is logged as the
            // attempt count.
            int next = backoff.next();
            BpaaSLog.info(TAG, "onDisconnected, count=" + backoff.position());
            handler.sendEmptyMessageDelayed(1, next);
        }

        @Override
        public void execute(IpcTask task) {
            // Same reconnect scheduling as remove.
            int next = backoff.next();
            BpaaSLog.info(TAG, "onConnectionFailed, count=" + backoff.position());
            handler.sendEmptyMessageDelayed(1, next);
        }
    };
    /**
     * Per-client request id used only to tag startService log lines; it is not put into the
     * request.
     */
    private final AtomicInteger requestCounter = new AtomicInteger();

    public BPaaSClient(Context context) {
        this.context = context.getApplicationContext();
    }




    /**
     * Records appInfo under appId and sends an init request whose outcome reaches callback through
     * success, failure or timeout. The timeout timer starts before the channel is chosen, so time
     * spent connecting counts against timeoutMillis.
     */
    public void init(String appId, final AppInfo appInfo, Bundle initParams, long timeoutMillis, InitCallback callback) {
        appInfos.put(appId, appInfo);
        InitRequest request = new InitRequest(initParams, timeoutMillis, handler, callback, new IpcFeature.IpcListener<Void>() {
            @Override
            public void onResult(IpcFeature<Void> task) {
                IpcResult result = task.peekResult();
                if (result != null) {
                    // On success the parked init request for appId is dropped from the channel
                    // before the caller is told.
                    if (result.success)
                    {
                        if (channel != null) {
                            channel.removeInitRequest(appId);
                        }
                        if (callback != null) {
                            callback.onInitSuccess();
                        }
                    } else {
                        // On failure the caller gets the service's error message, and requests
                        // waiting on this appId are failed with the same message through
                        // failWaitRequests.
                        BpaaSLog.error(TAG, "init fail, " + "code=" + result.errorCode + "; msg=" + result.errorMessage);
                        if (callback != null) {
                            callback.onInitFailure(result.errorMessage);
                        }
                        if (channel != null) {
                            channel.failWaitRequests(appId, result.errorMessage);
                        }
                    }
                } else {
                    // A null result counts as failure with code E69006, both for the caller and
                    // for the waiting requests.
                    BpaaSLog.error(TAG, "init fail response null");
                    if (callback != null) {
                        callback.onInitFailure("E69006");
                    }
                    if (channel != null) {
                        channel.failWaitRequests(appId, "E69006");
                    }
                }
            }

            @Override
            public void onTimeout(IpcFeature<Void> task) {
                // On timeout the caller gets E69007, and the channel is told through onInitTimeout
                // instead of failing the waiting requests.
                BpaaSLog.error(TAG, "init fail response timeout, count=" + backoff.position());
                if (callback != null) {
                    callback.onInitFailure("E69007");
                }
                if (channel != null) {
                    channel.onInitTimeout(appId);
                }
            }
            @Override
            public void onEvent(String eventId, String msg, Bundle args) {

            }
        });
        request.startTimeoutTimer();
        // First init: the channel is created, given the reconnect listener and connected, and the
        // request is parked under appId instead of being handed over directly.
        if (channel == null) {
            BpaaSLog.info(TAG, "init channel:" + this);
            channel = new BPaaSIpcChannel(context);
            channel.addListener(connectionListener);
            channel.connect();
            channel.putInitRequest(appId, request);
        } else {
            // An existing channel that is connected or connecting takes the request through
            // onResult; a dropped channel is reconnected and the request parked as on first init.
            if (channel.isConnected() || channel.isConnecting()) {
                BpaaSLog.info(TAG, "init start");
                channel.onResult(request);
            } else {
                BpaaSLog.info(TAG, "init reconnect");
                channel.connect();
                channel.putInitRequest(appId, request);
            }
        }
    }

    /**
     * Validates the call, tags params with a new session id and sends a BPaaSRequest; returns that
     * session id, or an empty string after listener has already received a 1001 response whose
     * sub-code names the failed check. Checks run in order, so an empty appId that was never
     * passed to init reports E69009, not E69003.
     */
    public String startService(String appId, final String serviceId, Bundle params, final ResponseListener listener) {
        final int id = requestCounter.incrementAndGet();
        BpaaSLog.info(TAG, "startService appId=" + appId + ",serviceId=" + serviceId + ",params=" + params + ",id=" + id + ",callback=" + listener);
        AppInfo appInfo = appInfos.get(appId);
        if (appInfo == null) {
            BpaaSLog.error(TAG, "startService fail, BPaaSService should init first");
            handleException(1001, "E69009", listener);
            return "";
        }
        if (channel == null) {
            BpaaSLog.error(TAG, "startService fail, BPaaSService not init, id=" + id);
            handleException(1001, "E69008", listener);
            return "";
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(serviceId)) {
            BpaaSLog.error(TAG, "startService fail, appId and serviceCode can not null!! id=" + id);
            handleException(1001, "E69003", listener);
            return "";
        }
        // A channel that is only connecting is accepted; sendToChannel then parks the request
        // until the connection is up.
        if (!channel.isConnected() && !channel.isConnecting()) {
            BpaaSLog.error(TAG, "startService fail, BPaaSService not connected, id=" + id);
            handleException(1001, "E69010", listener);
            return "";
        }
        final String sessionId = SessionIdGenerator.generateSessionId(appId, serviceId);
        Bundle extInfo = new Bundle();
        extInfo.putString("bpaasSessionId", sessionId);
        if (params == null) {
            params = new Bundle();
        }
        // params is modified in place: the caller's Bundle gains a nested __bpaas_extInfo Bundle
        // holding the session id under bpaasSessionId.
        Bundle extInfoBundle = params;
        extInfoBundle.putBundle("__bpaas_extInfo", extInfo);
        final BPaaSRequest request = new BPaaSRequest(appId, serviceId, appInfo, params, sessionId, handler, new IpcFeature.IpcListener<BPaaSResponse>() {
            @Override
            public void onResult(IpcFeature<BPaaSResponse> task) {
                // With a null listener nothing happens here, the retry check included.
                if (listener != null) {
                    IpcResult result = task.peekResult();
                    if (result != null) {
                        if (result.success) {
                            BPaaSRequest request = (BPaaSRequest) task;
                            BPaaSResponse response = (BPaaSResponse) result.value;
                            if (response != null) {
                                BpaaSLog.info(TAG, "startService response success, result code=" + response.getCode() + "; subCode=" + response.getSubCode() + "; count=" + request.sendCount + "; id=" + id);
                            } else {
                                BpaaSLog.info(TAG, "startService response success, result null");
                            }
                            // A retry reuses the same request object and session id after reset(),
                            // and sendToChannel starts its timer again.
                            if (shouldRetry(request, response)) {
                                BpaaSLog.debug(TAG, "retry");
                                request.reset();
                                sendToChannel(appId, request);
                            } else {
                                listener.onResponse((BPaaSResponse) result.value);
                            }
                        } else {
                            BpaaSLog.error(TAG, "startService fail, code=" + result.errorCode + "; subCode=" + result.errorMessage + "; id=" + id);
                            // Channel-level failures pass the IpcResult error code and message
                            // straight through as response code and sub-code.
                            handleException(result.errorCode, result.errorMessage, listener);
                        }
                    } else {
                        BpaaSLog.error(TAG, "startService fail response null, id=" + id);
                        handleException(1001, "E69001", listener);
                    }
                }
            }

            @Override
            public void onTimeout(IpcFeature<BPaaSResponse> task) {
                BpaaSLog.error(TAG, "startService fail response timeout, id=" + id);
                if (listener != null) {
                    // A timeout yields the same 1001/E69001 response as a null result, built here
                    // without going through handleException.
                    BPaaSResponse response = new BPaaSResponse(1001, "E69001", null, null);
                    listener.onResponse(response);
                }
            }

            @Override
            public void onEvent(String eventId, String msg, Bundle args) {
                BpaaSLog.info(TAG, "onEvent eventId=" + eventId + ",data=" + msg + ",extra");
                if (listener != null) {
                    handleLargeChannel(eventId, msg, args, listener);
                }
            }
        });
        // Default IPC timeout is 120000 ms.
        long timeout = 120 * 1000;
        // __bpaas_ipc_timeout__ in params overrides it and may be a String, Integer or Long; any
        // other type or an unparsable string leaves 120000, which is still applied. Example: the
        // String "30000" gives a 30000 ms timeout.
        if (params != null && params.containsKey("__bpaas_ipc_timeout__")) {
            try {
                Object value = params.get("__bpaas_ipc_timeout__");
                if (value instanceof String) {
                    timeout = Long.parseLong((String) value);
                } else if (value instanceof Integer) {
                    timeout = (Integer) value;
                } else if (value instanceof Long) {
                    timeout = (Long) value;
                }
            } catch (Exception e) {
                BpaaSLog.info(TAG, e);
            }
            request.setTimeoutMillis(timeout);
            BpaaSLog.info(TAG, "custom timeout " + timeout);
        }
        sendToChannel(appId, request);
        return sessionId;
    }

    /**
     * Maps the service's large-channel event codes to listener events. Only the most recent
     * LargeChannel is kept in the field, so a new init stops the older one and replaces it.
     */
    private void handleLargeChannel(String eventId, String msg, Bundle args, ResponseListener responseListener) {
        BpaaSLog.info(TAG, "start handleLargeChannelWrap" + eventId + ",data=" + msg + ",extra");
        // msg must be non-null, since a switch on a null String throws NullPointerException.
        switch (msg) {
            // Needs both args and a listener; any running LargeChannel is stopped before a new one
            // keyed by eventId reads args and reports to the listener.
            case "20001":
                BpaaSLog.info(TAG, "handleLargeChannelWrap init");
                if (args != null && responseListener != null) {
                    BpaaSLog.info(TAG, "extra!=null && callback != null");
                    if (largeChannel != null) {
                        largeChannel.stop();
                    }
                    largeChannel = new LargeChannel(eventId);
                    largeChannel.read(args, responseListener);
                    return;
                }
                if (args == null) {
                    BpaaSLog.info(TAG, "extra == null");
                }
                if (responseListener == null) {
                    BpaaSLog.info(TAG, "callback == null");
                }
                return;
            // Forwarded to the listener as event code 10003 with args unchanged.
            case "20002":
                BpaaSLog.info(TAG, "handleLargeChannelWrap SMILE_CAMERA_ERROR_MSG");
                if (responseListener != null) {
                    responseListener.onEvent(eventId, "10003", args);
                    return;
                }
                return;
            // Stops the current LargeChannel, which stays in the field, then forwards the event as
            // 10004.
            case "20003":
                BpaaSLog.info(TAG, "handleLargeChannelWrap SMILE_CAMERA_RELEASE");
                if (responseListener != null) {
                    if (largeChannel != null) {
                        largeChannel.stop();
                    }
                    responseListener.onEvent(eventId, "10004", args);
                    return;
                }
                return;
            // Any other code reaches the listener unchanged.
            default:
                BpaaSLog.info(TAG, "handleLargeChannelWrap default");
                BpaaSLog.info(TAG, "onEvent eventId=" + eventId + ",data=" + msg + ",extra");
                if (responseListener != null) {
                    responseListener.onEvent(eventId, msg, args);
                    return;
                }
                return;
        }
    }

    /**
     * Decides whether a successful IPC round trip is sent again. Worked cases: a sendCount of 3
     * never retries; a sendCount of 1 with a null response retries; a 1001 response with sub-code
     * E69002 or E60002 retries only while a network is connected; any other code or sub-code goes
     * to the listener.
     */
    private boolean shouldRetry(BPaaSRequest request, BPaaSResponse response) {
        if (request == null) {
            return false;
        }
        if (request.sendCount > 2) {
            return false;
        }
        if (response == null) {
            return true;
        }
        if (response.getCode() != 1001) {
            return false;
        }
        String subCode = response.getSubCode();
        if (("E69002".equals(subCode) || "E60002".equals(subCode)) && isNetworkConnected(context)) {
            return true;
        }
        return false;
    }

    @SuppressLint({"MissingPermission"})
    private static boolean isNetworkConnected(Context context) {
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts the request's timeout timer on every send, retries included, then queues the request
     * if connected; otherwise, even while connecting, it is parked under appId.
     */
    private void sendToChannel(String appId, IpcFeature t) {
        // With no channel the request is dropped without a callback; startService rules this out
        // before a first send.
        if (channel == null || t == null) {
            return;
        }
        t.startTimeoutTimer();
        if (channel.isConnected()) {
            channel.enqueueRequest(t);
        } else {
            channel.addWaitRequest(appId, t);
        }
    }

    /**
     * The response carries only code and sub-code; with a null listener the error is only logged.
     */
    private void handleException(int responseStatusCode, String responseSubCode, ResponseListener responseListener) {
        BpaaSLog.info(TAG, "handleException code=" + responseStatusCode + ",subCode=" + responseSubCode + ",callback=" + responseListener);
        if (responseListener != null) {
            BPaaSResponse response = new BPaaSResponse(responseStatusCode, responseSubCode, null, null);
            responseListener.onResponse(response);
        }
    }
}
