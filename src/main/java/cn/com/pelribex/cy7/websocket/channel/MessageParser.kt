/*
 * Turns one raw socket text frame into push responses; nulls are allowed.
 */
package cn.com.pelribex.cy7.websocket.channel

import cn.com.pelribex.cy7.bean.PushResponse

interface MessageParser {
    fun parse(msg: String): List<PushResponse<String>?>?
}
