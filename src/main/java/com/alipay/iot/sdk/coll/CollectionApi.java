/*
 * Contract for collection modules, which take an event code, an event version and key/value pairs.
 * EventType gives each category the fixed int, from 1 to 7, that Collection passes to the native
 * writer.
 */
package com.alipay.iot.sdk.coll;

import com.alipay.iot.sdk.ModuleInitializer;

import java.util.Map;

/**
 * 从其他app收集过来的数据上传到云端
 */
public interface CollectionApi extends ModuleInitializer {
    void collectMap(String eventCode, String eventVersion, Map<String, String> pairs);

    enum EventType {
        PERFORMANCE(1),
        BEHAVIOR(2),
        NETWORK(3),
        CRASH(4),
        INSPECT(5),
        COUNTER(6),
        COMMON(7),
        ;
        private final int value;

        EventType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }
}
