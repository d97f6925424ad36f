/*
 * Keeps one client reference per push stream (online orders, table status, channel pushes and
 * trade state) in a singleton. Each listen call builds a new client from a factory, connects it
 * with a listener, and stores it so that the matching stop call can disconnect it. A stop call
 * reaches only the client stored by the most recent listen call for that stream. The listeners
 * parse each message with Gson, route it by its method name to the caller's consumers, and catch
 * and log any failure so that a bad message is dropped instead of being thrown.
 */
package cn.com.pelribex.cy7.websocket

import cn.com.pelribex.cy7.bean.PointDeleteData
import cn.com.pelribex.cy7.bean.PushResponse
import cn.com.pelribex.cy7.bean.PushWuuOrder
import cn.com.pelribex.cy7.bean.SocketPayResponse
import cn.com.pelribex.cy7.bean.TableStatusData
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.websocket.channel.ChannelSocketClient
import cn.com.pelribex.cy7.websocket.channel.WebSocketClientFactory
import com.dhh.websocket.Config
import com.dhh.websocket.RxWebSocket
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * websocket 链接以及监听
 */
object WebSocketManager {
    /**
     * Used by the table-status listener; the trade-state listener keeps its own reference.
     */
    private var socket: WebSocketClient? = null
    /**
     * Set by listenTradeState and disconnected by stopTradeState; stays null until the first
     * listen call.
     */
    private var tradeStateSocket: WebSocketClient? = null
    /**
     * Set by both listenOnlineOrder overloads, so the later call replaces the earlier reference.
     */
    private var onlineOrderSocket: WebSocketClient? = null
    /**
     * Set only by listenChannel, which uses a different client type from the other three streams.
     */
    private var channelSocket: ChannelSocketClient? = null
    /**
     * Only ChannelPushListener uses this shared instance; the other two listeners create a new
     * Gson for each message.
     */
    private val gson = Gson()

    init {
        // Runs once, on first access to the object, and sets the library-wide RxWebSocket config:
        // logging off and a 10 second reconnect interval.
        RxWebSocket.setConfig(Config.Builder()
                .setShowLog(false)
                .setReconnectInterval(10, TimeUnit.SECONDS)
                .build())
    }

    /**
     * 监听在线订单
     */
    fun listenOnlineOrder(consumer: Consumer<String>, onError: Consumer<Throwable>? = null) {
        // The raw message string goes straight to consumer without routing by method name; the
        // client is built with OnlineOrderFilter attached.
        onlineOrderSocket = WebSocketUrlFactory().createOnlineOrderSocket()
                .connect(consumer, onError)
    }

    /**
     * 监听在线订单及菜单变更
     */
    fun listenOnlineOrder(onlineOrder: Consumer<String>, shopMenuChange: Consumer<String>, onError: Consumer<Throwable>? = null) {
        // OnlineOrderListener parses each message again and splits the stream between the two
        // consumers.
        onlineOrderSocket = WebSocketUrlFactory().createOnlineOrderSocket()
                .connect(OnlineOrderListener(onlineOrder, shopMenuChange), onError)
    }

    fun stopOnlineOrder() {
        LoggerUtils.logAndReport("[WebSocket]stopOnlineOrder")
        // If no listen call has run, the field is null and only the log line is written.
        onlineOrderSocket?.disconnect()
    }

    /**
     * 监听餐台状态改变
     */
    fun listenTableStatus(consumer: Consumer<String>, onError: Consumer<Throwable>? = null) {
        // This uses the POS-specific channel path and is stored in socket, not in channelSocket,
        // so stopChannel does not affect it.
        socket = WebSocketUrlFactory().createChannelSocket()
                .connect(consumer, onError)
    }

    fun stopTableStatus() {
        LoggerUtils.logAndReport("[WebSocket]stopTableStatus")
        socket?.disconnect()
    }

    fun stopChannel() {
        LoggerUtils.logAndReport("[WebSocket]stopChannel")
        channelSocket?.disconnect()
    }

    fun listenChannel(pointConsumer: Consumer<List<TableStatusData>>? = null, pointDeleteConsumer: Consumer<List<PointDeleteData>>? = null, onError: Consumer<Throwable>? = null) {
        // Either consumer may be null; messages of that kind are still parsed but then dropped.
        channelSocket = WebSocketClientFactory().createClient()
                .connect(ChannelPushListener(pointConsumer, pointDeleteConsumer), onError)
    }

    /**
     * 监听交易状态
     */
    fun listenTradeState(consumer: Consumer<SocketPayResponse>, onError: Consumer<Throwable>? = null) {
        // TradeStateListener checks the method name again, even though the factory already
        // attaches TradeStateFilter to this client.
        tradeStateSocket = WebSocketUrlFactory().createTradeStateSocket()
                .connect(TradeStateListener(consumer), onError)
    }

    fun stopTradeState() {
        LoggerUtils.logAndReport("[WebSocket]stopTradeState")
        tradeStateSocket?.disconnect()
    }

    private class ChannelPushListener(
            private val pointConsumer: Consumer<List<TableStatusData>>?,
            private val pointDeleteConsumer: Consumer<List<PointDeleteData>>?
    ) : Consumer<List<PushResponse<String>?>> {

        fun handlePushList(list: List<PushResponse<String>?>) {
            // Null entries are skipped, and each entry has its own try, so a parse failure in one
            // entry does not stop the entries after it.
            list.filterNotNull()
                    .forEach {
                        try {
                            // Method names other than "point" and "pointdelete" are ignored
                            // without logging.
                            when (it.methodName) {
                                "point" -> {
                                    LoggerUtils.logAndReport("point changed")
                                    // The anonymous TypeToken subclass keeps the generic element
                                    // type, which a plain class literal cannot carry because of
                                    // type erasure.
                                    val type = object : TypeToken<List<TableStatusData>>() {}.type
                                    // The data field holds a JSON array string that is parsed
                                    // again into typed rows.
                                    val tables: List<TableStatusData> = gson.fromJson(it.data, type)
                                    pointConsumer?.accept(tables)
                                }
                                "pointdelete" -> {
                                    LoggerUtils.logAndReport("pointdelete changed")
                                    val type = object : TypeToken<List<PointDeleteData>>() {}.type
                                    val deletes: List<PointDeleteData> = gson.fromJson(it.data, type)
                                    pointDeleteConsumer?.accept(deletes)
                                }
                            }
                        } catch (e: Throwable) {
                            LoggerUtils.logAndReport("listenChannel failed: ${e.message}")
                            e.printStackTrace()
                        }
                    }
        }

        override fun accept(t: List<PushResponse<String>?>) = handlePushList(t)
    }

    private class TradeStateListener(private val consumer: Consumer<SocketPayResponse>) : Consumer<String> {
        override fun accept(t: String) {
            try {
                // Input that is not a JSON object throws here and is caught below.
                val socketPayResponse = Gson().fromJson(t, SocketPayResponse::class.java)
                // Only query_trade_state results are forwarded; every other method is dropped
                // silently.
                if (socketPayResponse.method == "query_trade_state") {
                    consumer.accept(socketPayResponse)
                }
            } catch (e: Throwable) {
                LoggerUtils.logAndReport("listenTradeState failed: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    private class OnlineOrderListener(private val onlineOrderConsumer: Consumer<String>,
                                      private val shopMenuChangeConsumer: Consumer<String>) : Consumer<String> {
        override fun accept(t: String) {
            try {
                // Destructuring binds the second component of PushWuuOrder, so this depends on the
                // order of that class's constructor properties.
                val (_, methodName) = Gson().fromJson(t, PushWuuOrder::class.java)
                if (methodName == "homewuuorder") {
                    // The original string is forwarded rather than the parsed object, so the
                    // consumer must parse it itself.
                    onlineOrderConsumer.accept(t)
                } else if (methodName == "shopMenuChange") {
                    shopMenuChangeConsumer.accept(t)
                }
            } catch (e: Throwable) {
                LoggerUtils.logAndReport("listenOnlineOrder failed: ${e.message}")
                e.printStackTrace()
            }
        }
    }
}
