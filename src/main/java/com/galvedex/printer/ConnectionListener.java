/*
 * Callback pair reporting when the printer service link is established or lost.
 */
package com.galvedex.printer;

public interface ConnectionListener {
    /**
     * 连接成功
     */
    void onConnected();

    /**
     * 连接中断
     */
    void onDisconnected();
}
