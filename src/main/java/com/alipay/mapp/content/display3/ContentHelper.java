package com.alipay.mapp.content.display3;

/**
 * Holds no state or behaviour.
 */
public class ContentHelper {

    public ContentHelper() {
    }
}
