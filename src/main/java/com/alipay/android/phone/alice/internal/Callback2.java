/*
 * Receives events as an integer type plus a string of event details.
 */
package com.alipay.android.phone.alice.internal;

/**
 * 2D 交互事件回调接口，由宿主应用实现
 */
public interface Callback2 {

    void onEvent(int type , String eventInfo);
}
