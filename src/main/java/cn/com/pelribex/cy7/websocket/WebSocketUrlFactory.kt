/*
 * Builds WebSocket clients for the online-order, table-status and trade-state pushes. Each create
 * method turns a path into a full URL through buildSocketUrl and attaches the MessageFilter for
 * that stream. buildSocketUrl derives the host from the stored server address and, if set, lets
 * the external domain replace the whole prefix. Every filter parses messages with Gson and returns
 * false when parsing fails. OnlineOrderFilter keeps per-instance state, so each client created
 * here has its own duplicate window.
 */
package cn.com.pelribex.cy7.websocket

import android.text.TextUtils
import cn.com.pelribex.cy7.bean.PushTableStatus
import cn.com.pelribex.cy7.bean.PushWuuOrder
import cn.com.pelribex.cy7.bean.SocketPayResponse
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NetworkUtils
import cn.com.pelribex.cy7.utils.AppPrefs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 创建不同推送消息的WebSocketUrl
 */
class WebSocketUrlFactory {

    fun createOnlineOrderSocket(): WebSocketClient {
        val webSocketUrl = buildSocketUrl("websocket/onlinearchive")
        return WebSocketClient(webSocketUrl).setMethodParser(OnlineOrderFilter())
    }

    fun createChannelSocket(): WebSocketClient {
        val posId = ConfigStore.getPosId()
        // The POS id appears twice in the path; for example, id 12 gives websocket/channel/12/12.
        return WebSocketClient(buildSocketUrl("websocket/channel/$posId/$posId"))
                .setMethodParser(TableStatusFilter())
    }

    fun createTradeStateSocket(): WebSocketClient {
        val webSocketUrl = buildSocketUrl("websocket/onlinepay")
        return WebSocketClient(webSocketUrl).setMethodParser(TradeStateFilter())
    }

    /**
     * 纯IP地址时补上默认端口7001；设置了外网域名时优先使用外网域名
     */
    private fun buildSocketUrl(socketPath: String): String {
        // The https check comes first, so an https address keeps only the text after the prefix
        // and gets no default port.
        val ip = if (AppPrefs.getIp().startsWith("https://")) {
            val split = AppPrefs.getIp().split("https://")
            split[1]
        } else if (NetworkUtils.isIpAddress(AppPrefs.getIp())) {
            // A bare IP gets ":7001" appended.
            AppPrefs.getIp() + ":7001"
        } else if (AppPrefs.getIp().startsWith("http://")
                && NetworkUtils.isIpAddress(AppPrefs.getIp().split("http://")[1])) {
            val url = AppPrefs.getIp().split("http://")[1]
            val port = "7001"
            "$url:$port"
        } else {
            AppPrefs.getIp().removePrefix("http://")
        }
        // When an external domain is set, the computed ip is unused and no scheme is added, so the
        // stored domain string starts the URL as it is.
        return if (TextUtils.isEmpty(AppPrefs.getExtranetDomin())) {
            "ws://$ip/cy7/$socketPath"
        } else {
            "${AppPrefs.getExtranetDomin()}/cy7/$socketPath"
        }
    }

    /**
     * 过滤除 query_trade_state 的其他推送消息
     */
    class TradeStateFilter : MessageFilter {

        override fun matches(msg: String): Boolean {
            try {
                val transferResponse = Gson().fromJson(msg, SocketPayResponse::class.java)
                // The filter returns true only for query_trade_state and false for any other
                // method or any message that cannot be parsed.
                return (transferResponse.method == "query_trade_state")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }

    /**
     * 过滤除 point/pointdelete 的其他推送消息
     */
    class TableStatusFilter : MessageFilter {
        override fun matches(msg: String): Boolean {
            try {
                val type = object : TypeToken<List<PushTableStatus>>() {}.type
                // The message must be a JSON array; a JSON object throws and yields false.
                val tables: List<PushTableStatus> = Gson().fromJson(msg, type)
                // Only the first element's method is checked, and an empty array gives null here,
                // so the result is false.
                return (tables.firstOrNull()?.methodName == "point" || tables.firstOrNull()?.methodName == "pointdelete")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }

    /**
     * 过滤除 homewuuorder/shopMenuChange 的其他推送消息，2秒内的重复消息也被过滤
     */
    class OnlineOrderFilter : MessageFilter {

        private var lastMsg: String? = null
        /**
         * Zero means the first accepted message always passes the time check.
         */
        private var lastTime = 0L

        override fun matches(msg: String): Boolean {
            try {
                val (_, methodName) = Gson().fromJson(msg, PushWuuOrder::class.java)
                if (methodName == "homewuuorder" || methodName == "shopMenuChange") {
                    // Only a message identical to the last accepted one within 2000 ms is suppressed.
                    val now = System.currentTimeMillis()
                    // A rejected duplicate does not update lastTime, so the window counts from the
                    // last accepted copy; for example, copies at 1000, 2500 and 3000 ms give true,
                    // false, true.
                    if (msg != lastMsg || now - lastTime >= 2000) {
                        lastMsg = msg
                        lastTime = now
                        return true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }
}
