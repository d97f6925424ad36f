/*
 * Sends an init Bundle to IBPaaSService as a queued IpcFeature with no result value. The
 * constructor applies the given timeout to the feature and passes no business error code to the
 * parent. On either remote callback, the channel's completion listener runs first so the channel
 * stops tracking the request. The feature then completes as a success or as a failure with code
 * 1001 and the remote sub-code.
 */
package com.alipay.iot.bpaas.api.ipc;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;

import com.alipay.iot.bpaas.api.IBPaaSService;
import com.alipay.iot.bpaas.api.InitCallback;
import com.alipay.iot.bpaas.api.connection.IpcFeature;
import com.alipay.iot.bpaas.api.logging.BpaaSLog;
import com.alipay.iot.bpaas.api.service.IInitCallback;

public class InitRequest extends IpcFeature<Void> {
    private final Bundle bundle;
    private final InitCallback callback;

    public InitRequest(Bundle bundle, long timeout, Handler handler,
                       InitCallback callback, IpcListener<Void> listener) {
        super(null, handler, listener);
        this.bundle = bundle;
        this.callback = callback;
        // The timeout belongs to the feature itself and is separate from the channel's 10-second
        // connect timeout.
        setTimeoutMillis(timeout);
    }

    @Override
    public void execute(IInterface service, final IpcCompletion completion) throws Throwable {
        if (service instanceof IBPaaSService) {
            final long startTime = SystemClock.elapsedRealtime();
            ((IBPaaSService) service).init(bundle,
                    new IInitCallback.Stub() {
                        @Override
                        public void onInitialized() throws RemoteException {
                            BpaaSLog.info("IpcFeature", "init onSuccess, use time:" + (SystemClock.elapsedRealtime() - startTime));
                            if (completion != null) {
                                completion.onFinished(InitRequest.this);
                            }
                            // Success carries a null value because the result type is Void.
                            complete(buildSuccess(null));
                        }

                        @Override
                        public void onInitError(String code, String message) throws RemoteException {
                            BpaaSLog.error("IpcFeature", "init onFail subCode=" + code + ",message=" + message
                                    + ", use time=" + (SystemClock.elapsedRealtime() - startTime));
                            if (completion != null) {
                                completion.onFinished(InitRequest.this);
                            }
                            // Uses the remote sub-code unchanged, paired with code 1001, the same
                            // code the channel uses when it fails parked requests.
                            complete(buildFailure(1001, code));
                        }
                    }
            );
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
