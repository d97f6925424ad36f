package com.alipay.android.phone.alice.internal;

/**
 * This interface named as "Marker" is just a mark, ignore it!!!
 */
public interface Marker{
}
