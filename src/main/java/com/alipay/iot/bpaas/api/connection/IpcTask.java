package com.alipay.iot.bpaas.api.connection;

/**
 * Marker type for work handed to an IpcScheduler. It declares no methods.
 */
public interface IpcTask {
}
