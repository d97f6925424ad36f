/*
 * Module contract that also holds the app-facing tiny app types. TinyAppInfo2 is the record
 * delivered to TinyAppCallback, and TinyAppState lists start and stop.
 */
package com.alipay.iot.sdk.tinyapp;

import com.alipay.iot.sdk.ModuleInitializer;

/**
 * 小程序状态
 */
public interface TinyAppTypes extends ModuleInitializer {
    /**
     * 小程序信息
     */
    class TinyAppInfo2 {
        /**
         * TinyAppAdapter's conversion does not fill this in, so it stays null there; toString
         * prints it as stateType.
         */
        public TinyAppState state;
        public String appId;
        public String version;
        public int status;
        public String message;

        @Override
        public String toString() {
            return "TinyAppInfo{" +
                    "stateType=" + state +
                    ", appId='" + appId + '\'' +
                    ", version='" + version + '\'' +
                    ", status=" + status +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

    /**
     * 状态类型
     */
    enum TinyAppState {
        START,
        STOP,
    }
}
