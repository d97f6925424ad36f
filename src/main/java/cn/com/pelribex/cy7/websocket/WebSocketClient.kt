/*
 * Opens a websocket to url through RxWebSocket and turns each socket event into a short stream of
 * text messages, which reach the caller's consumer on the Android main thread. Every open restarts
 * a timer that sends "ping". Pong and keepAlive replies are only logged, and other text is
 * forwarded only when the MessageFilter accepts it. Call setMethodParser before connect, because
 * with no parser nothing is forwarded. disconnect disposes both the message subscription and the
 * ping timer.
 */
package cn.com.pelribex.cy7.websocket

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

class WebSocketClient(val url: String) {
    private var pingDisposable: Disposable? = null
    private var messageDisposable: Disposable? = null
    private var methodParser: MessageFilter? = null

    fun setMethodParser(methodParser: MessageFilter): WebSocketClient {
        this.methodParser = methodParser
        return this
    }

    /**
     * Socket work is subscribed on the IO scheduler and results are observed on the main thread.
     * Errors go to disconnect if one is given, otherwise to ErrorConsumer, which only prints the
     * stack trace.
     */
    fun connect(consumer: Consumer<String>, disconnect: Consumer<Throwable>?):WebSocketClient {
        val errorConsumer = disconnect ?: ErrorConsumer

        messageDisposable = openSocket().flatMap { createMessageObservable(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(consumer, errorConsumer)

        return this
    }

    private fun openSocket(): Observable<WebSocketInfo> {
        LoggerUtils.logAndReport("socket: $url")
        return RxWebSocket.get(url, 10, TimeUnit.SECONDS)
    }

    // Heartbeat replies are only logged; other messages are emitted when the parser accepts them
    private fun dispatchMessage(socket: String?, emitter: ObservableEmitter<String>) {
        if (socket != null) {
            if ("pong" == socket) {
                LoggerUtils.logDebug("[WebSocket]dispatchMessage: pong")
            } else if (socket.contains("\"method\":\"keepAlive\"")) {
                LoggerUtils.logDebug("[WebSocket]dispatchMessage: { \"method\":\"keepAlive\"}")
            } else {
                LoggerUtils.logAndReport("[WebSocket]dispatchMessage: $socket")

                try {
                    methodParser?.let {
                        if (it.matches(socket))
                            emitter.onNext(socket)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A parser exception ends this message stream without an error, so the
                    // socket subscription keeps running.
                    emitter.onComplete()

                    LoggerUtils.logAndReport("[WebSocket]errorMessage: $socket")
                }
            }
        }
    }

    /**
     * Each socket event becomes its own observable that emits at most one string and then
     * completes. Under flatMap, that completion ends only this inner stream, not the connection.
     */
    private fun createMessageObservable(socketMessage: WebSocketInfo): Observable<String> {
        return Observable.create { emitter ->
            when {
                socketMessage.isOnOpen -> {
                    LoggerUtils.logAndReport("[WebSocket]onOpen")
                    restartPing()
                }
                socketMessage.string != null -> dispatchMessage(socketMessage.string, emitter)
                // A reconnect event that carries no text or bytes is logged and nothing more.
                socketMessage.byteString == null && socketMessage.isOnReconnect -> {
                    LoggerUtils.logAndReport("[WebSocket]isOnReconnect")
                }
            }
            emitter.onComplete()
        }
    }

    // Sends "ping" every 5 seconds, starting after 1 second
    private fun restartPing() {
        // The old timer is disposed before a new one starts, so repeated opens after reconnects
        // never leave several ping timers running.
        pingDisposable?.dispose()
        pingDisposable = Observable.interval(1, 5, TimeUnit.SECONDS)
                .subscribe {
                    try {
                        RxWebSocket.send(url, "ping")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
    }

    fun disconnect() {
        messageDisposable?.dispose()
        pingDisposable?.dispose()
    }

    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }
}
