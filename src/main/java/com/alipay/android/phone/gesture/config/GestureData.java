/*
 * Holds a single free-form string of gesture data.
 */
package com.alipay.android.phone.gesture.config;

/**
 * 手势相关数据信息
 */
public class GestureData {

    public String data;
}
