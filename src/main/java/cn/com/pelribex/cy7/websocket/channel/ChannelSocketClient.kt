/*
 * Wraps a text WebSocket at a fixed url as an RxJava stream of parsed push messages. connect
 * subscribes to socket events on the io scheduler, turns each event into at most one parsed list
 * through the parser set earlier, and delivers results on the Android main thread. When the socket
 * opens, a ping starts every five seconds, and pong or keepAlive frames are dropped before
 * parsing. Call setMethodParser before connect. disconnect ends both the event subscription and
 * the ping subscription.
 */
package cn.com.pelribex.cy7.websocket.channel

import cn.com.pelribex.cy7.bean.PushResponse
import cn.com.pelribex.cy7.utils.LoggerUtils
import com.dhh.websocket.RxWebSocket
import com.dhh.websocket.WebSocketInfo
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChannelSocketClient(private val url: String) {

    /**
     * Stays null until setMethodParser is called. While it is null, every text frame is dropped
     * without notice.
     */
    private var methodParser: MessageParser? = null

    val getUrl: String
        get() = url

    private var pingDisposable: Disposable? = null
    private var connectDisposable: Disposable? = null

    fun setMethodParser(methodParser: MessageParser): ChannelSocketClient {
        this.methodParser = methodParser
        return this
    }


    fun connect(
        onMessage: Consumer<List<PushResponse<String>?>>,
        consumerThrowable: Consumer<Throwable>?
    ): ChannelSocketClient {
        // flatMap merges the one-shot observables made for each socket event into a single stream.
        // subscribeOn puts the subscription on the io scheduler, and observeOn moves delivery to
        // the main thread.
        connectDisposable = createSocketObservable()
            .flatMap { webSocketCallback ->
                createMessageObservable(
                    webSocketCallback
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(onMessage, consumerThrowable ?: ThrowableConsumer.instance)

        return this
    }

    private fun createSocketObservable(): Observable<WebSocketInfo> {
        LoggerUtils.logAndReport("socket: $url")
        return RxWebSocket.get(url, 10, TimeUnit.SECONDS)
    }


    /**
     * Heartbeat traffic is filtered out first. A frame that is exactly "pong", or any frame
     * containing the keepAlive method marker, never reaches the parser.
     */
    private fun dispatchMessage(message: String?, emitter: ObservableEmitter<List<PushResponse<String>?>>) {
        if (message == null) {
            return
        }
        if ("pong" == message) {
            LoggerUtils.logDebug("[WebSocket]dispatchMessage: pong")
            return
        } else if (message.contains("\"method\":\"keepAlive\"")) {
            LoggerUtils.logDebug("[WebSocket]dispatchMessage: { \"method\":\"keepAlive\"}")
            return
        }
        LoggerUtils.logAndReport("[WebSocket]dispatchMessage: $message")
        // A null parser or a null result emits nothing. A thrown exception goes to onError, which
        // ends the connect subscription and reaches the error consumer.
        try {
            methodParser?.parse(message)?.let {
                emitter.onNext(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emitter.onError(e)
            LoggerUtils.logAndReport("[WebSocket]errorMessage: $message")
        }
    }

    /**
     * Each socket event becomes an observable that emits at most one list and then completes. The
     * branches are checked in order, so an open event is never also dispatched as text.
     */
    private fun createMessageObservable(info: WebSocketInfo): Observable<List<PushResponse<String>?>> {
        return Observable.create {
            when {
                info.isOnOpen -> {
                    LoggerUtils.logAndReport("[WebSocket]onOpen")
                    startPing()
                }
                info.string != null -> {
                    dispatchMessage(info.string, it)
                }
                info.byteString == null && info.isOnReconnect -> {
                    LoggerUtils.logAndReport("[WebSocket]isOnReconnect")
                }
            }
            it.onComplete()
        }

    }

    private fun startPing() {
        // The previous timer is disposed first so a reopened socket does not run two ping loops.
        // The first ping goes out after one second, then one every five seconds.
        pingDisposable?.dispose()
        pingDisposable =
            Observable.interval(1, 5, TimeUnit.SECONDS).subscribe {
                try {
                    // Catching here keeps a failed send from ending the interval subscription.
                    RxWebSocket.send(url, "ping")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
    }

    /**
     * Disposing connectDisposable tears down the flatMap chain. The ping timer is a separate
     * subscription, so it needs its own dispose.
     */
    fun disconnect() {
        connectDisposable?.dispose()
        pingDisposable?.dispose()
    }

    /**
     * The fallback error consumer used when connect is given none. The single shared instance only
     * prints the stack trace.
     */
    private class ThrowableConsumer<T : Throwable> : Consumer<T> {
        override fun accept(t: T) {
            t.printStackTrace()
        }

        companion object {
            val instance: ThrowableConsumer<Throwable> = ThrowableConsumer()
        }
    }
}
