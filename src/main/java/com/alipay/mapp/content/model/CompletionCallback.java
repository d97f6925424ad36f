/*
 * Single no-argument callback, invoked when an operation completes.
 */
package com.alipay.mapp.content.model;

/**
 * 完成回调接口
 * 
 */
public interface CompletionCallback {
    void onComplete();
}
