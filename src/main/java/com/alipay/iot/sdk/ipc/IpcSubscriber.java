/*
 * Callback type passed to IpcClientAPI.subscribe; declares no methods itself.
 */
package com.alipay.iot.sdk.ipc;

public interface IpcSubscriber {
}
