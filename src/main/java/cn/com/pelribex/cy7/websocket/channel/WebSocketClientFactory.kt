/*
 * Builds the channel WebSocket client for this device's POS id. It derives a socket URL from the
 * stored server address or a configured extranet domain. It then attaches a Gson-based parser that
 * keeps only point and pointdelete pushes and re-encodes their data as JSON strings. The returned
 * client still needs connect.
 */
package cn.com.pelribex.cy7.websocket.channel

import android.text.TextUtils
import cn.com.pelribex.cy7.bean.PushResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NetworkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WebSocketClientFactory {

    /**
     * One Gson instance is shared by the parsers of all clients this factory creates.
     */
    val gson = Gson()


    /**
     * The host comes from the stored IP or the extranet domain; the path follows "/cy7/".
     */
    private fun resolveSocketUrl(path: String): String {
        var webSocketUrl = if (AppPrefs.getIp().startsWith("https://")) {
            AppPrefs.getIp().split("https://")[1]
        } else if (NetworkUtils.isIpAddress(AppPrefs.getIp())) {
            "${AppPrefs.getIp()}:7001"
        } else if (AppPrefs.getIp().startsWith("http://") && NetworkUtils.isIpAddress(AppPrefs.getIp().split("http://")[1])) {
            "${AppPrefs.getIp().split("http://")[1]}:7001"
        } else {
            "${AppPrefs.getIp().removePrefix("http://")}"
        }

        webSocketUrl =
            if(TextUtils.isEmpty(AppPrefs.getExtranetDomin())){
                "ws://${webSocketUrl}/cy7/$path"
            }else{
                "${AppPrefs.getExtranetDomin()}/cy7/$path"
            }
        return webSocketUrl
    }


    fun createClient(): ChannelSocketClient {
        val posId = ConfigStore.getPosId()
        // posId fills both trailing path segments.
        val url = resolveSocketUrl("websocket/channel/${posId}/${posId}")
        return ChannelSocketClient(url)
            .setMethodParser(object : MessageParser {
                override fun parse(msg: String): MutableList<PushResponse<String>?> {
                    val list = mutableListOf<PushResponse<String>?>()
                    try {
                        val pushResponse:
                                List<PushResponse<Any>>? =
                            gson.fromJson(msg, PushResponseListToken().type)

                        // Only point and pointdelete entries keep their data, re-serialized to a
                        // JSON string. Other method names add a null, so the output keeps one slot
                        // per input entry.
                        pushResponse?.forEach {
                            when (it.methodName) {
                                "point", "pointdelete" -> {
                                    val pushRespon =
                                        PushResponse(
                                            data = gson.toJson(it.data),
                                            isExistsPos = it.isExistsPos,
                                            methodName = it.methodName
                                        )
                                    list.add(pushRespon)
                                }
                                else -> {
                                    list.add(null)
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // Errors stop here and return the entries collected so far, which is an
                        // empty list when the JSON itself fails to parse. They never reach the
                        // client's onError path.
                        e.printStackTrace()
                    }
                    return list
                }

            })

    }

    /**
     * This subclass captures the full generic type so Gson can build List<PushResponse<Any>> at
     * runtime, with data decoded as generic JSON values.
     */
    private class PushResponseListToken : TypeToken<List<PushResponse<Any>>>()
}
