/*
 * Default collector that flattens a map into a CollectionPair array and writes it as a COMMON
 * event. The empty-event-id check for behavior events therefore does not apply here.
 */
package com.alipay.iot.sdk.coll;

import android.content.Context;

import java.util.Map;

public class DefaultCollector implements CollectionApi {
    @Override
    public void collectMap(String eventCode, String eventVersion, Map<String, String> pairs) {
        // A null or empty map writes nothing. For {a=1, b=2}, a two-entry array is built in the
        // map's iteration order.
        if (pairs != null && !pairs.isEmpty()) {
            CollectionPair[] collectionPairs = new CollectionPair[pairs.size()];
            int count = 0;
            for (Map.Entry<String, String> entry : pairs.entrySet()) {
                CollectionPair pair = new CollectionPair();
                pair.key = entry.getKey();
                pair.value = entry.getValue();
                collectionPairs[count++] = pair;
            }
            collectPairs(eventCode, eventVersion, collectionPairs);
        }
    }

    public void collectPairs(String eventCode, String eventVersion, CollectionPair[] pairs) {
        // The event version is passed in the event id position.
        Collection.collect(EventType.COMMON, eventCode, eventVersion, pairs);
    }

    @Override
    public void initialize(Context context, String packageName) {

    }

}
