/*
 * Writes collected event data to native code on a fixed pool of six threads, so collect returns
 * before the write happens. Behavior events without an event id are logged and dropped, and
 * exceptions from the native write are discarded.
 */
package com.alipay.iot.sdk.coll;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Collection {
    private static ExecutorService executor = Executors.newFixedThreadPool(6);

    /**
     * 通用数据收集
     */
     public static void collect(CollectionApi.EventType type, String eventName, final String eventId, final CollectionPair[] pairs){
        if(type == CollectionApi.EventType.BEHAVIOR) {
            if(null == eventId || eventId.isEmpty()) {
                Log.e("collection", "eventid is empty");
                return;
            }
        }

        // The pairs array is read later on a pool thread, so changes the caller makes after
        // collect returns can reach the write.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    Collection.nativeWritePairs(type.getValue(), eventName, eventId, pairs);
                }catch(Exception e){
                }
            }
        });
     }

    private static native void nativeWritePairs(int type, String eventName, String eventId, CollectionPair[] pairs);
}
