/*
 * Wraps one call to IBPaaSService.startService as a queued IpcFeature that yields a BPaaSResponse.
 * The channel calls execute on its worker thread with the bound service and its completion
 * listener. When the remote callback answers, it first releases the channel's tracking through
 * that listener and then completes the request with the response. Events sent meanwhile go to the
 * caller's listener.
 */
package com.alipay.iot.bpaas.api.ipc;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;

import com.alipay.iot.bpaas.api.IBPaaSService;
import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.connection.IpcFeature;
import com.alipay.iot.bpaas.api.logging.BpaaSLog;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.IServiceCallback;

public class BPaaSRequest extends IpcFeature<BPaaSResponse> {
    public final String appId;
    public final String scene;
    public final Bundle extras;
    public final AppInfo appInfo;
    /**
     * Incremented by each execute that reaches a valid IBPaaSService, so it counts dispatch
     * attempts, not responses.
     */
    public int sendCount;

    public BPaaSRequest(String appId, String scene, AppInfo appInfo, Bundle extras,
                        String bizErrorCode, Handler handler, IpcListener<BPaaSResponse> listener) {
        super(bizErrorCode, handler, listener);
        this.appId = appId;
        this.scene = scene;
        this.extras = extras;
        this.appInfo = appInfo;
    }

    @Override
    public void execute(IInterface service, final IpcCompletion completion) throws Throwable {
        if (service instanceof IBPaaSService) {
            // Counted before the remote call, so an attempt that throws in startService is still
            // counted.
            sendCount++;
            final long startTime = SystemClock.elapsedRealtime();
            ((IBPaaSService) service).startService(appId, scene, appInfo, extras, new IServiceCallback.Stub() {
                @Override
                public void onResponse(BPaaSResponse bPaaSResponse) throws RemoteException {
                    BpaaSLog.debug("IpcFeature", "send response, use time:" + (SystemClock.elapsedRealtime() - startTime));
                    if (completion != null) {
                        // The completion runs before complete, so the channel has already dropped
                        // the request from runningRequests when the caller sees the result.
                        completion.onFinished(BPaaSRequest.this);
                    }
                    complete(buildSuccess(bPaaSResponse));
                }

                @Override
                public void onEvent(String type, String from, Bundle extras) throws RemoteException {
                    // Events may arrive any number of times before onResponse and do not finish
                    // the request.
                    if (listener != null) {
                        listener.onEvent(type, from, extras);
                    }
                }
            });
        } else {
            BpaaSLog.warn("IpcFeature", "invalid service:" + service);
            // Given a service of the wrong type, only the channel's completion is signalled; no
            // result is produced here.
            if (completion != null) {
                completion.onFinished(this);
            }
        }
    }

}
