package com.dhh.websocket;

import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Stand-in for RxWebSocket (library not served), on OkHttp's own WebSocket. get() opens the socket
 * for a URL and emits its events; when nothing arrives within the timeout, or the connection fails
 * or closes, it waits the configured interval, emits a reconnect event and opens it again. send()
 * writes to the open socket of that URL.
 */
public final class RxWebSocket {
    private static final String TAG = "RxWebSocket";
    private static final Map<String, WebSocket> openSockets = new ConcurrentHashMap<>();
    private static volatile Config config = new Config.Builder().build();
    private static final OkHttpClient client = new OkHttpClient();

    private RxWebSocket() {
    }

    public static void setConfig(Config newConfig) {
        config = newConfig;
    }

    public static Observable<WebSocketInfo> get(final String url, long timeout, TimeUnit unit) {
        final AtomicBoolean reconnecting = new AtomicBoolean(false);
        return Observable.<WebSocketInfo>create(emitter -> open(url, emitter, reconnecting.get()))
                .timeout(timeout, unit)
                .retryWhen(errors -> errors.flatMap(e -> {
                    log("reconnect " + url + ": " + e);
                    reconnecting.set(true);
                    return Observable.timer(config.reconnectIntervalMillis, TimeUnit.MILLISECONDS);
                }));
    }

    public static void send(String url, String msg) {
        WebSocket webSocket = openSockets.get(url);
        if (webSocket == null) {
            throw new IllegalStateException("The WebSocket is not open: " + url);
        }
        webSocket.send(msg);
    }

    private static void open(final String url, final ObservableEmitter<WebSocketInfo> emitter, boolean reconnect) {
        if (reconnect) {
            emitter.onNext(new WebSocketInfo(null, null, null, false, true));
        }
        final WebSocket webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                openSockets.put(url, webSocket);
                emitter.onNext(new WebSocketInfo(webSocket, null, null, true, false));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                emitter.onNext(new WebSocketInfo(webSocket, text, null, false, false));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                emitter.onNext(new WebSocketInfo(webSocket, null, bytes, false, false));
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                openSockets.remove(url, webSocket);
                emitter.tryOnError(new IOException("closed " + code + " " + reason));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                openSockets.remove(url, webSocket);
                emitter.tryOnError(t);
            }
        });
        emitter.setCancellable(() -> {
            openSockets.remove(url, webSocket);
            webSocket.close(1000, null);
        });
    }

    private static void log(String msg) {
        if (config.showLog) {
            Log.d(TAG, msg);
        }
    }
}
