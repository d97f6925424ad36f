/*
 * Runs SDK initialization one run at a time. initialize validates the session, claims the
 * initializing flag, copies the session, binds the content service and, through initRunnable,
 * sends an "init" call. Callers that arrive while a run is in flight are queued in
 * pendingCallbacks and get the same outcome. notifyInitResult answers the caller that started the
 * run first, then drains the queue and clears initializing. On the first success startOnce does
 * one-time setup, and each success also refreshes PosterFeatureManager and turns on debug logging.
 */
package com.alipay.mapp.content.display3;

import com.alipay.mapp.content.model.AdConfig;
import com.alipay.mapp.content.model.AdSession;
import com.alipay.mapp.content.model.AdResource;
import com.alipay.mapp.content.model.ResultCallback;
import com.alipay.mapp.content.client.ContentClient;
import com.alipay.mapp.content.client.model.BaseRequest2;
import com.alipay.mapp.content.client.model.BaseResponse2;
import com.alipay.mapp.content.client.model.ContentQueryRequest;
import com.alipay.mapp.content.display.FeatureStarter;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.report.ReportBase;
import com.alipay.mapp.content.util.CallbackUtil;

import java.util.Vector;

public class ClientInitializer {

    public static final String TAG = "ClientInitializer";

    /**
     * Set by the first successful init and never cleared, so startOnce does its work once per
     * instance.
     */
    public volatile boolean started = false;
    /**
     * True from the moment a run is claimed until notifyInitResult finds the queue empty; it is
     * changed only inside synchronized(this).
     */
    public volatile boolean initializing = false;
    /**
     * Copy of the session for the run in progress; the result handling and createRequest read it.
     */
    public AdSession clientParams;
    public Vector<ResultCallback> pendingCallbacks = new Vector<ResultCallback>();
    public Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            requestInit();
        }
    };

    // 异步执行初始化逻辑
    public void initialize(AdSession params) {
        // An unready session is rejected before any state changes, so it neither blocks nor joins
        // a run.
        if (!params.isReady()) {
            Logger2.logDebugTagged(TAG, "param invalid");
            CallbackUtil.onResult(params.callback, false, ErrorCode.INVALID_PARAM.toString());
            return;
        }

        synchronized (this) {
            if (initializing) {
                // 已经在初始化即不能再初始化
                Logger2.logDebugTagged(TAG, "init onging");
                // This caller does not start its own run; it receives the result of the run
                // already in progress.
                pendingCallbacks.add(params.callback);
                return;
            }

            Logger2.logDebugTagged(TAG, "start to init");
            initializing = true;
        }

        // The copy happens outside the lock but after initializing is set, so a second caller
        // queues instead of overwriting clientParams.
        copyParams(params);
        // If binding fails, the run ends here and the queued callers receive the same
        // BIND_CONTENTSERVICE_FAIL text.
        if (!ContentClient.bindService(clientParams.context, initRunnable)) {
            notifyInitResult(false, ErrorCode.BIND_CONTENTSERVICE_FAIL.toString());
        }
    }

    private void copyParams(AdSession params) {
        if (params == null) {
            return;
        }

        this.clientParams = new AdSession();
        if (params.context != null) {
            // Only the application context is kept; a null context leaves clientParams.context
            // null.
            this.clientParams.context = params.context.getApplicationContext();
        }
        this.clientParams.resource = params.resource;
        this.clientParams.callback = params.callback;
        this.clientParams.sessionId = params.sessionId;
        this.clientParams.token = params.token;
    }

    private void notifyInitResult(boolean success, String error) {
        // 首先返回初始化结果
        Logger2.logDebugTagged(TAG, "init finish, success = %s, error = %s", String.valueOf(success), error);
        if (clientParams.callback != null) {
            CallbackUtil.onResult(clientParams.callback, success, error);
            clientParams.callback = null;   // 给出结果后释放callback
        }

        // 返回缓存中的初始化请求结果
        while (true) {
            Vector<ResultCallback> callbacks;
            // Copy-and-clear happens under the lock while the callbacks run outside it. Callbacks
            // queued in the meantime are picked up on the next pass, and initializing is cleared
            // only in the same locked block that finds the queue empty, so no queued caller is
            // left without an answer.
            synchronized (this) {
                if (pendingCallbacks.isEmpty()) {
                    initializing = false;
                    break;
                }
                callbacks = new Vector<ResultCallback>(pendingCallbacks);
                pendingCallbacks.clear();
            }
            for (ResultCallback callback : callbacks) {
                CallbackUtil.onResult(callback, success, error);
            }
        }
    }

    private void requestInit() {
        ContentClient.callAsync("init", BaseResponse2.class, new ContentClient.FuncRequestor<BaseRequest2, BaseResponse2>() {
            @Override
            public void onResult(BaseResponse2 result) {
                if (result == null || !result.success) {
                    // On failure, the error text is the response's requestId when a response
                    // arrived, and INVOKE_CONTENTSERVICE_FAIL otherwise.
                    notifyInitResult(false, result != null ? result.requestId : ErrorCode.INVOKE_CONTENTSERVICE_FAIL.toString());
                    return;
                }
                startOnce();
                PosterFeatureManager.refresh(result);

                Logger2.setDebugEnabled(true);
                notifyInitResult(true, null);
            }

            @Override
            public BaseRequest2 createRequest() {
                ContentQueryRequest queryRequest = new ContentQueryRequest();
                // Reads clientParams.resource and clientParams.context without null checks, so the
                // session must have supplied both.
                AdResource res = clientParams.resource;
                queryRequest.appId = res.adId;
                queryRequest.userId = res.url;
                queryRequest.deviceId = res.localPath;
                queryRequest.sceneId = res.title;
                queryRequest.channel = res.resourceType;
                queryRequest.tags.addAll(res.getTrackingUrls());
                queryRequest.headers.putAll(res.getHeaders());
                queryRequest.token = clientParams.context.getPackageName();
                queryRequest.pageId = clientParams.token;

                AdConfig config = ClientConfigHolder.INS.getConfig();
                queryRequest.endTime = config.getRetryInterval();
                queryRequest.startTime = config.getCacheDuration();
                queryRequest.expireTime = config.getMaxCacheSize();
                return queryRequest;
            }
        });
    }

    // 只在首次初始化成功时执行一次
    private void startOnce() {
        if (started) {
            return;
        }
        started = true;

        // 上报设备信息，按配置启动功能模块
        ReportBase.setDeviceInfo(clientParams.context.getPackageName(), "8.1.0");
        if (ClientConfigHolder.INS.getConfig().isAutoPlay()) {
            FeatureStarter.start(clientParams.context);
        }
    }
}
