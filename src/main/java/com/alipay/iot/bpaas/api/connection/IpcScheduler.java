/*
 * Contract for a scheduler that queues, removes and runs IpcTask instances.
 */
package com.alipay.iot.bpaas.api.connection;

public interface IpcScheduler {
    void enqueue(IpcTask task);

    void remove(IpcTask task);

    void execute(IpcTask task);

}
