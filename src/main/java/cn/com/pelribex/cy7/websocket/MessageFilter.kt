/*
 * Decides which incoming text messages a WebSocketClient passes on.
 */
package cn.com.pelribex.cy7.websocket

interface MessageFilter {
    fun matches(message: String): Boolean
}
