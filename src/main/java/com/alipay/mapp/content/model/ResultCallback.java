/*
 * Reports a success flag together with a token string.
 */
package com.alipay.mapp.content.model;

/**
 * 结果回调接口
 * 
 */
public interface ResultCallback {
    void onResult(boolean success, String token);
}
