package com.dhh.websocket;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for RxWebSocket's settings (library not served): log switch and the wait before a
 * dropped socket is opened again.
 */
public class Config {
    boolean showLog;
    long reconnectIntervalMillis = 1000;

    public static class Builder {
        private final Config config = new Config();

        public Builder setShowLog(boolean showLog) {
            config.showLog = showLog;
            return this;
        }

        public Builder setReconnectInterval(long interval, TimeUnit unit) {
            config.reconnectIntervalMillis = unit.toMillis(interval);
            return this;
        }

        public Config build() {
            return config;
        }
    }
}
