package com.alipay.iot.bpaas.api.connection;

/**
 * Work handed to an IpcScheduler: takes requests to send to the remote service.
 */
public interface IpcTask {
    void onResult(IpcFeature<?> request);

    void enqueueRequest(IpcFeature<?> request);
}
