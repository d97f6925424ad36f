/*
 * One key/value entry of collected data, handed to the native writer.
 */
package com.alipay.iot.sdk.coll;

/**
 * 收集的数据
 */
public class CollectionPair {
    public String key;
    public String value;
}
